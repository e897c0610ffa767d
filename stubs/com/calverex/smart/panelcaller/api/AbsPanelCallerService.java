// Stand-in for the cloud device SDK (com.calverex, not available): opens a device's panel.
package com.calverex.smart.panelcaller.api;

import android.app.Activity;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsPanelCallerService extends MicroService {
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId);
}
