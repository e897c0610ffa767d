package com.braderix.yrxmultilive.ui.event;

/**
 * Tells the landscape player to stop (eventType 1) or, when it shows the device at positon, to start (eventType 0).
 */
public class DorbevoMultiLandscapePlayEvent {
    private final int eventType;
    private final int positon;

    public DorbevoMultiLandscapePlayEvent(int eventType, int positon) {
        this.eventType = eventType;
        this.positon = positon;
    }

    public int getEventType() {
        return eventType;
    }

    public int getPositon() {
        return positon;
    }
}
