// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public class RTCStats {
    private final Map<String, Object> members = new HashMap<>();

    public Map<String, Object> getMembers() {
        return members;
    }
}
