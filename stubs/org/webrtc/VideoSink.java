// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

/** Receives the frames of a track; the stand-in reports a frame by its RTP timestamp only. */
public interface VideoSink {
    void onFrame(long rtpTimestamp);
}
