/*
 * Collects the inputs of one cloud file download: the device, user and start time the file belongs
 * to, its file type and bind type, and a presigned URL, plus the folder and file name to write to.
 * getSaveFilePath joins the last two, and toLog renders a one-line summary.
 */
package com.dorbevo.sdk.bean;

import java.io.File;

/**
 * What to download from the cloud (a detection thumbnail) and where to save it.
 */
public class DownloadCloudFileParam {
    private String deviceId;
    private String userId;
    private long startTime;
    private String fileType;
    private int expiration;
    private int bindType;
    private String filePrefix;
    private String preSignUrl;
    private String savePath;
    private String saveFileName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public String getPreSignUrl() {
        return preSignUrl;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    /**
     * Plain concatenation with the platform separator: savePath "/sdcard/thumbs" and saveFileName
     * "a.jpg" give "/sdcard/thumbs/a.jpg". Nothing is checked, so an unset part appears as "null",
     * and a savePath that already ends in a separator yields a doubled one.
     */
    public String getSaveFilePath() {
        return savePath + File.separator + saveFileName;
    }

    /**
     * Leaves out expiration, filePrefix and preSignUrl, and prints the joined save path instead of
     * its two parts.
     */
    public String toLog() {
        return "deviceId=" + deviceId + " userId=" + userId + " startTime=" + startTime + " fileType=" + fileType
                + " bindType=" + bindType + " savePath=" + getSaveFilePath();
    }
}
