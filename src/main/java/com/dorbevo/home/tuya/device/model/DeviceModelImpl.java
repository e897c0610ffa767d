/*
 * Serves one device, named by the id given to the constructor, through IDeviceModel. It holds a
 * device handle and an OTA handle from ThingHomeSdk, and each method forwards to one of them. When
 * a handle was not created, its methods do nothing and their callbacks are never invoked.
 * Data-point commands travel as a map serialized to JSON with Gson before they are published.
 * release destroys both handles but leaves the fields set.
 */
package com.dorbevo.home.tuya.device.model;

import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceModelImpl implements IDeviceModel {

    private IThingDevice mDevice;

    private IThingOta mOta;

    /**
     * Kept even when the SDK calls fail, so getDeviceId still returns it.
     */
    private String mDeviceId;

    public DeviceModelImpl(String devId) {
        mDeviceId = devId;
        // If newDeviceInstance throws, newOTAInstance is never attempted and both handles stay
        // null. If only newOTAInstance throws, mOta alone stays null.
        try {
            mDevice = ThingHomeSdk.newDeviceInstance(devId);
            mOta = ThingHomeSdk.newOTAInstance(devId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        try {
            if (mOta != null) {
                // The wrapper forwards both outcomes to the caller and tolerates a null callback.
                // An exception thrown by getOtaInfo itself is dropped, and no callback runs.
                mOta.getOtaInfo(new IGetOtaInfoCallback() {
                    @Override
                    public void onFailure(String code, String error) {
                        if (callback != null) {
                            callback.onFailure(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<UpgradeInfoBean> list) {
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void queryDeviceDp(String dpCode, IResultCallback callback) {
        try {
            if (mDevice != null) {
                mDevice.getDp(dpCode, callback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void queryDeviceDps(List<String> dpCodes, IResultCallback callback) {
        try {
            if (mDevice != null) {
                mDevice.getDpList(dpCodes, callback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void registerListener(IDevListener devListener) {
        try {
            if (mDevice != null) {
                // Exceptions are printed here and in unRegisterListener, sendCommands and the
                // constructor. The other methods ignore them.
                mDevice.registerDevListener(devListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerOtaListener(IOtaListener listener) {
        try {
            if (mOta != null) {
                mOta.setOtaListener(listener);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void release() {
        try {
            if (mDevice != null) {
                // The device handle is destroyed before the OTA handle. An exception from the
                // device call skips destroying the OTA handle, since both calls share one try.
                mDevice.onDestroy();
            }
            if (mOta != null) {
                mOta.onDestroy();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        try {
            if (mDevice != null) {
                mDevice.removeDevice(callback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        try {
            if (mDevice != null) {
                mDevice.resetFactory(callback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void sendCommand(String key, Object params, IResultCallback callback) {
        // params.toString() runs before any check and outside the try, so a null params throws
        // NullPointerException here. For example, key "switch" with value true is published as
        // {"switch":true}.
        DorbevoLog.debug("-->> debug sendCommand params " + params.toString());
        Map<String, Object> temp = new HashMap<>();
        temp.put(key, params);
        sendCommands(temp, callback);
    }

    @Override
    public void sendCommands(Map<String, Object> params, IResultCallback callback) {
        // The map is serialized twice, once for the log and once for the publish. Key order in the
        // JSON follows the map's own iteration order.
        DorbevoLog.debug("-->> debug sendCommands params " + new Gson().toJson(params));
        try {
            if (mDevice != null) {
                mDevice.publishDps(new Gson().toJson(params), callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startOta() {
        try {
            if (mOta != null) {
                mOta.startOta();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void unRegisterListener() {
        try {
            if (mDevice != null) {
                mDevice.unRegisterDevListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }
}
