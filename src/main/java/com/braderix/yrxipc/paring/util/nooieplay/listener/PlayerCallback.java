/*
 * Receives MediaPlayer events (buffering percent, completion, error what/extra codes, prepared,
 * video size) plus a loading flag and integer state changes from a player wrapper.
 */
package com.braderix.yrxipc.paring.util.nooieplay.listener;

import android.media.MediaPlayer;

public interface PlayerCallback {
    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

    void onCompletion(MediaPlayer mediaPlayer);

    void onError(MediaPlayer mediaPlayer, int what, int extra);

    void onLoadingChanged(boolean isLoading);

    void onPrepared(MediaPlayer mediaPlayer);

    void onStateChanged(int state);

    void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height);
}
