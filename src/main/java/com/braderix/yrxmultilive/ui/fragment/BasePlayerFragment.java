/*
 * Shared base for the single-camera screens. It takes every player callback as an empty default.
 * It keeps a recording flag and a mm:ss label in step, loads a thumbnail into an optional image
 * view, and passes loading and permission requests to the host. tvRecordTimeLand and ivThumbnail
 * are null in this class, and the timer and thumbnail methods do nothing while they are null. A
 * recording runs startRecordTimer, then updateRecordTimer with the elapsed seconds, then
 * stopRecordTimer, which leaves the last time on screen.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braderix.appcore.base.AppCoreManager;
import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.xplayer.util.PlayerFileUtil;
import com.braderix.yrxmultilive.util.MultiLiveMMKV;
import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the full-screen single-camera views: the player's events (subclasses override the ones
 * they show), the recording timer, the last recording's thumbnail, the auto-hide of the landscape
 * controls, permissions and the host's loading indicator.
 */
public class BasePlayerFragment extends BaseFragment implements OnPlayerListener {
    /**
     * Ready-made argument for requestPermission when the microphone is needed.
     */
    public static final String[] RECORD_AUDIO_PERMS = {Manifest.permission.RECORD_AUDIO};
    /**
     * Every request made through requestPermission shares this code (256), so a result handler can
     * tell requests apart only by the permissions it gets back.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x100;

    protected TextView tvRecordTimeLand;
    protected ImageView ivThumbnail;
    /**
     * Set by startRecordTimer and cleared by stopRecordTimer; nothing else in this class changes
     * it.
     */
    protected boolean mRecording;
    /** Recordings started and not yet reported stopped. */
    protected final List<String> mSaveRcecordFile = new ArrayList<>();

    /**
     * Hides the landscape controls with a duration of 500. hideActionViewLand is empty in this
     * class, so the worker does nothing unless a subclass overrides it.
     */
    protected final Runnable autoHideActionViewLandWorker = () -> hideActionViewLand(500);

    public void hideActionViewLand(int durationTime) {
    }

    protected void startRecordTimer() {
        mRecording = true;
        // Resets the label to 00:00 so a new recording doesn't show the time of the one before.
        updateRecordTimer(0);
    }

    protected void stopRecordTimer() {
        mRecording = false;
    }

    /** Shows the recorded time as mm:ss. */
    protected void updateRecordTimer(int time) {
        if (tvRecordTimeLand != null) {
            // Locale.ENGLISH keeps ASCII digits whatever the device locale. For example, 125 gives
            // 02:05, and from 6000 on the minutes take three digits (100:00).
            tvRecordTimeLand.setText(String.format(Locale.ENGLISH, "%02d:%02d", time / 60, time % 60));
        }
    }

    protected void showVideoThumbnail(String file, boolean isVideo) {
        // Skips the load when no view is bound or the fragment is already destroyed, so Glide
        // isn't started for a screen that is gone.
        if (ivThumbnail == null || isDestroyed()) {
            return;
        }
        ivThumbnail.setVisibility(View.VISIBLE);
        Glide.with(this).load(new File(file)).into(ivThumbnail);
    }

    protected void updateFileInMediaStore(String account, String path, String mimeType) {
        // Scans one path with its MIME type and no completion callback. It uses the context held
        // by AppCoreManager, so the fragment doesn't need to be attached.
        MediaScannerConnection.scanFile(AppCoreManager.instance.getContext(), new String[]{path}, new String[]{mimeType}, null);
    }

    protected void saveDevicePreviewFile(String deviceId, String file) {
        MultiLiveMMKV.INSTANCE.setDevicePreviewFile(file);
        // The covers read the newest .jpg of the device's private screenshot folder (get_preview_picture).
        FileUtil.copyFile(file, PlayerFileUtil.INSTANCE.getScreenshotPath(AppCoreManager.instance.getContext(), deviceId, true) + File.separator + PlayerFileUtil.INSTANCE.createTimeFileName("jpg"));
    }

    /** The player's own snapshot for the cover (FileUtil.getAutoSnapshotFilePath), not the user's. */
    protected boolean isAutoSnapShot(String file) {
        // The folder name must match a whole path segment: a path that runs through that folder
        // matches, but a file or folder whose name only starts with it doesn't. file must not be
        // null.
        return file.contains(File.separator + FileUtil.AUTO_SNAPSHOT_DIR + File.separator);
    }

    protected void requestPermission(String[] perms) {
        requestPermissions(perms, REQUEST_CODE_PERMISSION);
    }

    protected void showLoading() {
        // getActivity() is null once the fragment is detached, and instanceof is false for null,
        // so the call is a no-op then or under a host that isn't a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onSnapShot(DorbevoMediaPlayer player, boolean isSuccess, String path) {
    }

    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean isSuccess, String path) {
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean isSuccess, String path) {
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int time) {
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bit) {
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
    }

    @Override
    public void onPlayFinish(DorbevoMediaPlayer player) {
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
    }
}
