package com.braderix.yrxipc.paring.util;

import com.braderix.yrxipc.YRXIPCManager;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;

/**
 * AP pairing: hands the home Wi-Fi and the account to the device over its hotspot (P2P SDK). The
 * device answers with its uuid (state 1 = taken). Stopping drops any answer still to come.
 */
public class ApHelper {

    public interface ApPairListener {
        void onAPPairResult(int state, int errorCode, String errorMsg);
    }

    public interface QueryApPairStatusListener {
        void onQueryAPPairStatus(int errorCode, APPairStatus status, String errMsg);
    }

    private boolean mParing;
    private boolean mQuerying;

    private DeviceCmdService service() {
        return DeviceCmdService.getInstance(YRXIPCManager.INSTANCE.getApplication());
    }

    public void tryStartAPPair(APNetCfg netCfg, boolean isFirstTime, ApPairListener listener) {
        mParing = true;
        service().startAPPair(netCfg, (code, uuid) -> {
            if (mParing && listener != null) {
                listener.onAPPairResult(code == DeviceCmdService.CODE_SUCCESS ? 1 : 0, code, uuid);
            }
        });
    }

    public void stopAPPair() {
        mParing = false;
        service().stopAPPair();
    }

    public void startQueryAPPairStatusTask(boolean isFirstTime, QueryApPairStatusListener listener) {
        mQuerying = true;
        service().queryAPPairStatus((code, status) -> {
            if (mQuerying && listener != null) {
                listener.onQueryAPPairStatus(code, status, status.uuid);
            }
        });
    }

    public void stopQueryAPPairStatusTask() {
        mQuerying = false;
    }
}
