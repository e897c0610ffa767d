/*
 * Handles broadcasts by logging each action and then acting on it. The gap-time action goes to a
 * presenter, and the login and logout global-data actions go to handleGlobalDataUpdate, which is
 * empty here. The receiver also serves as the presenter's listener, but its onShareDataUpdated
 * callback is empty.
 */
package com.dorbevo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.receiver.listener.IUpdateShareDataListener;
import com.dorbevo.sdk.receiver.presenter.IUpdateShareDataPresenter;
import com.dorbevo.sdk.receiver.presenter.UpdateShareDataPresenter;

public class UpdateShareDataReceiver extends BroadcastReceiver implements IUpdateShareDataListener {
    public IUpdateShareDataPresenter presenter;

    public UpdateShareDataReceiver() {
        // The receiver passes itself in, so the presenter reports back through onShareDataUpdated.
        presenter = new UpdateShareDataPresenter(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        DorbevoLog.d("-->> UpdateShareDataReceiver onReceive action=" + intent.getAction());
        // Actions here are matched ignoring case, unlike the exact matching in
        // NetworkManagerReceiver.
        if ("com.dorbevo.update_gap_time".equalsIgnoreCase(intent.getAction())) {
            // The presenter field is public and could be set to null, so it is checked before use.
            if (null != presenter) {
                presenter.updateGapTime();
            }
        } else if ("com.app.update_global_data_for_login".equalsIgnoreCase(intent.getAction()) || "com.app.update_global_data_for_logout".equalsIgnoreCase(intent.getAction())) {
            // Both login and logout arrive here, and the original action string is passed on so
            // the handler can tell them apart.
            handleGlobalDataUpdate(intent.getAction());
        }
    }

    @Override
    public void onShareDataUpdated(int code) {
    }

    public void handleGlobalDataUpdate(String action) {

    }
}
