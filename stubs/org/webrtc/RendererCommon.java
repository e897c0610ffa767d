// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameInfo(String info);

        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);

        void onPlayTimeChanged(long rtpTimestamp);

        void onSaveJpeg();

        void onLoading();

        void onLoadFinesh();
    }
}
