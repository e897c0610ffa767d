// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

public class AudioSource {
}
