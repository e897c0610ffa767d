/*
 * Routes three broadcast actions to public, empty hook methods that can be overridden: a changed
 * action calls a hook with no data, while the detected and operate actions pass on the intent's
 * extras.
 */
package com.dorbevo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NetworkManagerReceiver extends BroadcastReceiver {

    public NetworkManagerReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

         // Actions are compared exactly and case-sensitively, and any other action is ignored. The
         // extras passed to the two data hooks can be null when the sender attached none.
         if ("com.app.network_manager_on_changed".equals(intent.getAction())) {
            onNetworkChanged();
        } else if ("com.app.network_manager_on_detected".equals(intent.getAction())) {
            onNetworkDetected(intent.getExtras());
        } else if ("com.app.network_manager_on_operate".equals(intent.getAction())) {
            onNetworkOperate(intent.getExtras());
        }
    }

    public void onNetworkChanged() {

    }

    public void onNetworkDetected(Bundle data) {

    }

    public void onNetworkOperate(Bundle data) {

    }
}
