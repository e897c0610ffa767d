package com.dorbevo.common.detector;

import java.util.List;

/**
 * The servers to check, in order, and the time allowed for each in milliseconds.
 */
public class NetworkTrackerConfig {
    public List<String> servers;
    public int trackerOption;

    public List<String> getServers() {
        return servers;
    }

    public int getTrackerOption() {
        return trackerOption;
    }
}
