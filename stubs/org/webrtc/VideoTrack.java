// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

/** Renders nothing: each sink added gets one frame reported. */
public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id);
    }

    public void addSink(VideoSink sink) {
        if (sink != null && enabled()) {
            sink.onFrame(System.currentTimeMillis() * 90);
        }
    }

    public void removeSink(VideoSink sink) {
    }
}
