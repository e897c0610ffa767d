package com.braderix.yrxipc.paring.bean.eventbus;

/**
 * What the feedback form hands to the judge screen over EventBus: the event type and, by type,
 * a picture path, or the feedback text, its type id and the contact e-mail.
 */
public class DoorbellIEvent {
    private final int eventType;
    private String imgPath;
    private String feedbackMsg;
    private int feedbackTypeId;
    private String email;

    public DoorbellIEvent(int eventType) {
        this.eventType = eventType;
    }

    public DoorbellIEvent(int eventType, String imgPath) {
        this.eventType = eventType;
        this.imgPath = imgPath;
    }

    public DoorbellIEvent(int eventType, String feedbackMsg, int feedbackTypeId, String email) {
        this.eventType = eventType;
        this.feedbackMsg = feedbackMsg;
        this.feedbackTypeId = feedbackTypeId;
        this.email = email;
    }

    public DoorbellIEvent(String email, int eventType) {
        this.eventType = eventType;
        this.email = email;
    }

    public int getEventType() {
        return eventType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public int getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public String getEmail() {
        return email;
    }
}
