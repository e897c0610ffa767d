package com.dorbevo.home.tuya.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a dps map through an Intent's extras.
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
