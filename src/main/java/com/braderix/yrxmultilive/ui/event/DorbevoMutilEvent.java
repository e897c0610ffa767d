package com.braderix.yrxmultilive.ui.event;

/**
 * Tells the multi-live pages to stop (eventType 1) or the page at positon to start (eventType 0).
 */
public class DorbevoMutilEvent {
    private final int eventType;
    private final int positon;

    public DorbevoMutilEvent(int eventType, int positon) {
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
