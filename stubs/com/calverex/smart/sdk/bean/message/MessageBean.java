// Stand-in for the cloud device SDK (com.calverex, not available): one message of the message centre.
package com.calverex.smart.sdk.bean.message;

public class MessageBean {
    private int alarmType;
    private String dateTime;
    private boolean isHasNotRead;
    private long homeId;
    private String icon;
    private String msgContent;
    private String id;
    private int msgType;
    private String msgTypeContent;
    private long time;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean getIsHasNotRead() {
        return isHasNotRead;
    }

    public void setIsHasNotRead(boolean isHasNotRead) {
        this.isHasNotRead = isHasNotRead;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public void setMsgTypeContent(String msgTypeContent) {
        this.msgTypeContent = msgTypeContent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
