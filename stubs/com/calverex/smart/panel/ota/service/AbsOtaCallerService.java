// Stand-in for the cloud device SDK (com.calverex, not available): firmware upgrade pages.
package com.calverex.smart.panel.ota.service;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsOtaCallerService extends MicroService {
    public abstract boolean isSupportUpgrade(String devId);

    public abstract void goFirmwareUpgrade(Context context, String devId);
}
