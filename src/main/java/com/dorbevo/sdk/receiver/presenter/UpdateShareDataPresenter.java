/*
 * Each updateGapTime call records the current wall-clock time and then reports SUCCESS to the
 * listener, if one was given.
 */
package com.dorbevo.sdk.receiver.presenter;

import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.receiver.listener.IUpdateShareDataListener;

/**
 * Keeps the time of the last share-data update and tells the listener about it.
 */
public class UpdateShareDataPresenter implements IUpdateShareDataPresenter {
    private final IUpdateShareDataListener listener;
    /**
     * Epoch milliseconds from System.currentTimeMillis; it stays 0 until the first update.
     */
    private long lastUpdateTime;

    public UpdateShareDataPresenter(IUpdateShareDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateGapTime() {
        // Set before notifying, so a listener that calls getLastUpdateTime sees the new time.
        lastUpdateTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onShareDataUpdated(StateCode.SUCCESS.code);
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
