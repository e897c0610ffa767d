/*
 * Implements the pairing contract on the activator SDK. setAP or setEC builds one activator from
 * the SSID, password, token and listener, using the application context from the manager
 * singleton, and stores it in a shared field. start, cancel and destroy then act on that field. A
 * setup call must come first, or those three calls do nothing.
 */
package com.dorbevo.home.tuya.scan.model;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.enums.ActivatorModelEnum;
import com.braderix.yrxtuya.YRXTuyaManager;

public class TuyaDeviceScanModelImpl implements IThingDeviceScanModel {
    /**
     * Same timeout handed to the builder in both pairing modes.
     */
    private static final long CONFIG_TIME_OUT = 100;

    public static final String  STATUS_FAILURE_WITH_NETWORK_ERROR = "1001";
    public static final String  STATUS_FAILURE_WITH_BIND_GWIDS = "1002";
    public static final String  STATUS_FAILURE_WITH_BIND_GWIDS_1 = "1003";
    public static final String  STATUS_FAILURE_WITH_GET_TOKEN = "1004";
    public static final String  STATUS_FAILURE_WITH_CHECK_ONLINE_FAILURE = "1005";
    public static final String  STATUS_FAILURE_WITH_OUT_OF_TIME = "1006";
    public static final String  STATUS_DEV_CONFIG_ERROR_LIST = "1007";

    /**
     * Holds the activator from the latest setup call; each setAP or setEC overwrites it.
     */
    private IThingActivator mTuyaActivator;

    private ActivatorModelEnum mModelEnum;

    public TuyaDeviceScanModelImpl(){
    }

    @Override
    public void cancel() {
        // Null until a setup call stores an activator, so cancelling before setup is a no-op.
        if (null != mTuyaActivator){
            mTuyaActivator.stop();
        }
    }

    @Override
    public void destroy() {
        // Forwards to onDestroy but leaves the field set.
        if (null != mTuyaActivator){
            mTuyaActivator.onDestroy();
        }
    }

    @Override
    public void setAP(String name, String psd, String token, IThingSmartActivatorListener ml) {
        // AP mode builds through newActivator, while setEC builds through newMultiActivator.
        mModelEnum = ActivatorModelEnum.THING_AP;
        mTuyaActivator = ThingHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setSsid(name).setContext(YRXTuyaManager.INSTANCE.getApplication()).setPassword(psd).setActivatorModel(mModelEnum)
                .setTimeOut(CONFIG_TIME_OUT).setToken(token).setListener(ml));
    }

    @Override
    public void setEC( String name, String psd, String token, IThingSmartActivatorListener ml) {
        mModelEnum = ActivatorModelEnum.THING_EZ;
        // If the SDK throws a RuntimeException, the trace is printed and the field keeps its
        // earlier value, possibly null.
        try {
            mTuyaActivator = ThingHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                    .setSsid(name).setContext(YRXTuyaManager.INSTANCE.getApplication()).setPassword(psd).setActivatorModel(mModelEnum)
                    .setTimeOut(CONFIG_TIME_OUT).setToken(token).setListener(ml));
        } catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        // Without a prior setup call this does nothing, so the listener receives no events.
        if (null != mTuyaActivator){
            mTuyaActivator.start();
        }
    }
}
