/*
 * Contract for a sub-device pairing step: GIF countdown start and stop, child-list lookup,
 * sub-device removal and check, feedback submission and loading, picture upload, and copying a
 * picked file into private storage.
 */
package com.braderix.yrxipc.paring.presenter;

import android.net.Uri;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDoorbellJudgeSubPresenter extends IBasePresenter {
    void startGifCountDown();
    void stopGifCountDown();
    void getGatewayChildList(String gatewayId, String deviceId, String deviceName);
    void removeSubDevice(String deviceId);
    void deviceCheckChild(String deviceId);
    void postFeedback(int feedbackActionId, int feedbackReportTypeId, String content, String deviceId, String deviceFeedbackUrl);
    void loadFeedbackInfo();
    void upLoadPicture(String upLoadPicturePath, String targetAddress, String baseUrl);
    void copyFileToPrivateStorage(Uri uri, String baseFilesPath);
}
