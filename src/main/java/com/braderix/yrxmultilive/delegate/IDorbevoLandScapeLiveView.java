package com.braderix.yrxmultilive.delegate;

import android.view.Window;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * The full-screen single-camera view that DorbevoLandscapeLivePlayerPresenterImpl drives.
 */
public interface IDorbevoLandScapeLiveView {
    /** The low-power camera's play time limit ran out ("SUCCESS") or its timer failed ("ERROR"). */
    void onLpCameraPlayFinish(String result, String deviceId, int lpCameraPlayType);

    Window getWindow();

    DorbevoMediaPlayer dorbevoPlayer();
}
