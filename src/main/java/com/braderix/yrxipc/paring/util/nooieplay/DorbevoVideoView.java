/*
 * Holds one MediaPlayer at a time: each startPlayVideo releases the previous player before making
 * a new one, and onDestroy releases the current one. The player is tied to the view's surface at
 * once if the surface already exists, else when it is first created. The host's lifecycle calls
 * map onto the player: onStart plays and onStop pauses a playing player.
 */
package com.braderix.yrxipc.paring.util.nooieplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import com.braderix.yrxipc.databinding.YrxipcCustomDorbevoVideoViewBinding;
import com.braderix.yrxipc.paring.util.nooieplay.listener.PlayerCallback;

/**
 * Plays a video file on a surface with MediaPlayer and reports the player's events to the
 * callback. startPlayVideo prepares the file; startPlay starts it once prepared.
 */
public class DorbevoVideoView extends RelativeLayout {

    private final YrxipcCustomDorbevoVideoViewBinding mBinding;
    private MediaPlayer mPlayer;
    private PlayerCallback mCallback;

    public DorbevoVideoView(Context context) {
        this(context, null);
    }

    public DorbevoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = YrxipcCustomDorbevoVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setSimplePlayerCallback(PlayerCallback callback) {
        mCallback = callback;
    }

    /**
     * The descriptor is only read here, not closed. A failure during setup is printed and leaves
     * the new, unprepared player in mPlayer.
     */
    public void startPlayVideo(AssetFileDescriptor afd) {
        release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            SurfaceHolder holder = mBinding.videoSurface.getHolder();
            // An existing, valid surface is attached now; otherwise attaching waits for
            // surfaceCreated.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                mPlayer.setDisplay(holder);
            } else {
                // Captures this player so that a later surfaceCreated doesn't attach a player that
                // has since been released and replaced. The callback removes itself after its
                // first call.
                final MediaPlayer player = mPlayer;
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder h) {
                        h.removeCallback(this);
                        if (player == mPlayer) {
                            player.setDisplay(h);
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder h) {
                    }
                });
            }
            // Listeners are set only if a callback was already set before this call; a callback
            // set later isn't seen by this player.
            if (mCallback != null) {
                mPlayer.setOnPreparedListener(mCallback::onPrepared);
                mPlayer.setOnCompletionListener(mCallback::onCompletion);
                // Returning true marks the error as handled, so MediaPlayer doesn't also call the
                // completion listener.
                mPlayer.setOnErrorListener((mp, what, extra) -> {
                    mCallback.onError(mp, what, extra);
                    return true;
                });
                mPlayer.setOnVideoSizeChangedListener(mCallback::onVideoSizeChanged);
            }
            // Returns at once; the player may be started only after onPrepared fires.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a prepared player; with no player this does nothing.
     */
    public void startPlay() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    /** A finished video goes back to its beginning, ready to play again. */
    public void onplayCompletion() {
        if (mPlayer != null) {
            mPlayer.seekTo(0);
        }
    }

    public void onStart() {
        startPlay();
    }

    public void onStop() {
        // isPlaying guards pause, so a player that is not playing is left as it is.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        if (mPlayer != null) {
            // Nulling after release keeps later calls off the released player, since every method
            // checks for null first.
            mPlayer.release();
            mPlayer = null;
        }
    }
}
