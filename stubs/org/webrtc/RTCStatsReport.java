// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public class RTCStatsReport {
    private final Map<String, RTCStats> statsMap = new HashMap<>();

    public Map<String, RTCStats> getStatsMap() {
        return statsMap;
    }
}
