// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

/** Draws nothing; a frame reported by a track raises the renderer events. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private RendererCommon.RendererEvents events;
    private SdkBuriedDataCallBack buriedDataCallBack;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    /**
     * Only keeps the events and ignores the shared EGL context, while the library uses that
     * context to set up GL rendering.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
    }

    public void setSdkBuriedDataCallBack(SdkBuriedDataCallBack callBack) {
        buriedDataCallBack = callBack;
    }

    public void resetFirstFrameRendered(int callMode, String callId) {
        firstFrameRendered = false;
    }

    @Override
    public void onFrame(long rtpTimestamp) {
        if (events == null) {
            return;
        }
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            events.onFirstFrameRendered();
        }
        events.onPlayTimeChanged(rtpTimestamp);
    }

    public void setSyncTimeStampNsAndPts(long pts) {
    }

    public void addFrameListener(FrameListener listener, float scale) {
        listener.onFrame(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
    }

    public void release() {
        events = null;
    }
}
