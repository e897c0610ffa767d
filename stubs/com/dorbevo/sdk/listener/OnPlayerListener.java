// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): the events of its player view.
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public interface OnPlayerListener {
    void onVideoStart(DorbevoMediaPlayer player);

    void onVideoStop(DorbevoMediaPlayer player);

    void onAudioStart(DorbevoMediaPlayer player);

    void onAudioStop(DorbevoMediaPlayer player);

    void onSnapShot(DorbevoMediaPlayer player, boolean isSuccess, String path);

    void onRecordStart(DorbevoMediaPlayer player, boolean isSuccess, String path);

    void onRecordStop(DorbevoMediaPlayer player, boolean isSuccess, String path);

    void onRecordTimer(DorbevoMediaPlayer player, int time);

    void onBitrate(DorbevoMediaPlayer player, double bit);

    void onFps(DorbevoMediaPlayer player, int fps);

    void onPlayFinish(DorbevoMediaPlayer player);

    void onPlayOneFinish(DorbevoMediaPlayer player);

    void onPlayFileBad(DorbevoMediaPlayer player);

    void onBufferingStart(DorbevoMediaPlayer player);

    void onBufferingStop(DorbevoMediaPlayer player);

    void onTalkingStart(DorbevoMediaPlayer player);

    void onTalkingStop(DorbevoMediaPlayer player);
}
