// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): its player view. It decodes
// nothing: a started stream reports video start and a bit rate, a snapshot writes a small JPEG, a
// recording an empty file, and talk and speaker only keep their state.
package com.dorbevo.sdk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorbevo.sdk.device.bean.PlaySpeed;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class DorbevoMediaPlayer extends FrameLayout {
    private OnPlayerListener listener;
    private boolean playing;
    private boolean waveout;
    private boolean talking;
    private String recordPath;
    private PlaySpeed speed = PlaySpeed.SPEED_1;
    private int position;

    public DorbevoMediaPlayer(Context context) {
        super(context);
    }

    public DorbevoMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    private void started(OnActionResultListener callback) {
        playing = true;
        if (listener != null) {
            listener.onVideoStart(this);
            listener.onBitrate(this, 512);
        }
        if (callback != null) callback.onResult(0);
    }

    public void startDorbevoLive(String deviceId, int channel, int modelType, int quality, OnActionResultListener callback) {
        started(callback);
    }

    public void startMhLive(String deviceId, int channel, int modelType, int quality, OnActionResultListener callback) {
        started(callback);
    }

    public void startDorbevoSDPlayback(String deviceId, int channel, int modelType, int startTime, OnActionResultListener callback) {
        position = startTime;
        started(callback);
    }

    public void startMhSDPlayback(String deviceId, int channel, int modelType, int startTime, OnActionResultListener callback) {
        startDorbevoSDPlayback(deviceId, channel, modelType, startTime, callback);
    }

    public void startTalk(OnActionResultListener callback) {
        talking = true;
        if (listener != null) listener.onTalkingStart(this);
        if (callback != null) callback.onResult(0);
    }

    public void stopTalk() {
        talking = false;
        if (listener != null) listener.onTalkingStop(this);
    }

    public boolean isTalking() {
        return talking;
    }

    /** True while a stream plays. */
    public boolean isPlayingng() {
        return playing;
    }

    /** A tap on the picture. */
    public void setPlayerClickListener(PlayerClickListener l) {
        setOnClickListener(v -> l.onClick(this));
    }

    /** Pan-tilt by drag on the picture; the stand-in has no motor, so it keeps nothing. */
    public void setPtzHorizontal(boolean enable) {
    }

    public void setPtzVertical(boolean enable) {
    }

    public void startDorbevoCloudPlayback(String deviceId, int modelType, List<RecordFragment> records, String uid,
                                          String ticket, String domain, int port, int bindType, long dayStart, int channel,
                                          int quality, int enableSSL, String secret, String phoneId, String sessionToken,
                                          String p2pAddress, String ipAndPort, int startSecond, String key, String phoneCode,
                                          String netType, OnActionResultListener callback) {
        position = startSecond;
        started(callback);
    }

    public void startMhCloudPlayback(String deviceId, int modelType, List<RecordFragment> records, String uid,
                                     String ticket, String domain, int port, int bindType, long dayStart, int channel,
                                     int quality, int enableSSL, String secret, String phoneId, String sessionToken,
                                     String p2pAddress, String ipAndPort, int startSecond, String key, String phoneCode,
                                     String netType, OnActionResultListener callback) {
        startDorbevoCloudPlayback(deviceId, modelType, records, uid, ticket, domain, port, bindType, dayStart, channel,
                quality, enableSSL, secret, phoneId, sessionToken, p2pAddress, ipAndPort, startSecond, key, phoneCode,
                netType, callback);
    }

    public void seek(int second) {
        position = second;
    }

    public void setSpeed(PlaySpeed speed) {
        this.speed = speed;
    }

    public void setWaveoutState(boolean on) {
        waveout = on;
    }

    public boolean isWaveout() {
        return waveout;
    }

    public void snapShot(String path) {
        boolean ok = false;
        File parent = new File(path).getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            ok = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception ignored) {
        }
        if (listener != null) listener.onSnapShot(this, ok, path);
    }

    public void startRecord(String path) {
        boolean ok;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs(); // the SDK makes the folder
            ok = file.exists() || file.createNewFile();
        } catch (Exception e) {
            ok = false;
        }
        recordPath = ok ? path : null;
        if (listener != null) listener.onRecordStart(this, ok, path);
    }

    public void stopRecord() {
        String path = recordPath;
        recordPath = null;
        if (listener != null) listener.onRecordStop(this, path != null, path);
    }

    /** 1 while recording, 2 when not. */
    public int isRecording() {
        return recordPath != null ? 1 : 2;
    }

    public void stop() {
        if (playing && listener != null) listener.onVideoStop(this);
        playing = false;
    }

    public void destroy() {
        stop();
        listener = null;
    }
}
