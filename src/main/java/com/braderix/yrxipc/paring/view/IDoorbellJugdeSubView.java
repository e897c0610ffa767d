/*
 * View side of a doorbell sub-device check screen: its caller shows and hides loading dialogs,
 * reports gateway child lists and child-check results, feedback options and submission errors,
 * picture upload results, GIF step changes, and files copied to private storage.
 */
package com.braderix.yrxipc.paring.view;

import com.braderix.yrxipc.paring.bean.DorbevoFeedbackOption;

import java.util.List;
import java.util.Map;

public interface IDoorbellJugdeSubView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void notifyGetGatewayChildList(String gwId, List<? extends Map<String, ?>> mapList);

    void CheckChildFinish(int childCount, String devId);

    void checkChildFailed(String errMsg);

    void notifyFeedbackResult(String error);

    void onLoadFeedbackInfoSuccess(DorbevoFeedbackOption feedbackOption);

    void onLoadFeedbackInfoFailed(String errMsg);

    void notifyGif(int step);

    void notifyUploadPictureResult(String url, String localPath, String error);

    void onCopyFileToPrivateStorage(String fileName, String filePath);
}
