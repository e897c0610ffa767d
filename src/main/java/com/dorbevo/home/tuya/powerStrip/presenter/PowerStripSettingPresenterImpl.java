/*
 * Presenter for a power strip's settings screen. It turns view requests into device-model calls or
 * direct SDK calls, then reports each outcome back to the view. Each instance owns one device
 * model, built from the device id given at construction. Several methods also take a device id and
 * use it to query the SDK's cached data, request layer or share manager. Callbacks check the view
 * for null, then pass it either an error code or message, or the literal "SUCCESS", so the view
 * tells outcomes apart by that string. release() only forwards to the model's release.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripSettingView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripSettingPresenterImpl implements IPowerStripSettingPresenter {

    /**
     * Receives every result. It is whatever the constructor was given, so each use checks it for
     * null first.
     */
    private IPowerStripSettingView mPowerStripSettingView;
    /**
     * Bound to the constructor's device id. Every model-based command targets that device,
     * whatever id other methods receive.
     */
    private IDeviceModel mDeviceModel;

    public PowerStripSettingPresenterImpl(IPowerStripSettingView powerStripSettingView, String devId) {
        this.mPowerStripSettingView = powerStripSettingView;
        this.mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceInfo(String devId) {
        // Synchronous lookup in the SDK's local device data. Whatever it returns, null included,
        // goes to the view unchanged.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripSettingView != null) {
            mPowerStripSettingView.notifyLoadDeviceInfo(deviceBean);
        }
    }

    @Override
    public void loadSwitchName(String devId) {
        Map<String, Object> map = new HashMap<>();
        // The same id is sent as both the gateway id and the device id for the named cloud API,
        // version "2.0".
        map.put("gwId", devId);
        map.put("devId", devId);
        ThingHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0", map, new IRequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyloadSwitchNameFail(code, msg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The raw result is converted with toString() and parsed by the helper into the
                // list of per-switch names handed to the view.
                List<PowerStripName> powerStripNames = PowerStripHelper.getInstance().convertPowerStripName(result.toString());
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyloadSwitchNameSuccess(powerStripNames);
                }
            }
        });
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripSettingView != null) {
            mPowerStripSettingView.notifyOnDevInfoUpdateState(deviceBean);
        }
    }

    @Override
    public void loadOtaInfo() {
        // Queries firmware upgrade info for the model's device. A failure passes only the code to
        // the view and drops the message.
        mDeviceModel.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onFailure(String code, String msg) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyLoadOtaInfoFailed(code);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                // A null or empty list reaches neither view call, so the view gets no success and
                // no failure in that case.
                if (upgradeInfoBeans != null && upgradeInfoBeans.size() > 0) {
                    UpgradeInfoBean upgradeInfo = null;
                    // The loop does not stop at the first match, so the last non-null entry with
                    // type 0 wins. For example, types [0, 1, 0] select the third entry, and [1, 1]
                    // leave upgradeInfo null, which is still passed to the view as a success.
                    for (UpgradeInfoBean upgradeInfoBean :
                            upgradeInfoBeans) {
                        if (upgradeInfoBean != null) {
                            if (upgradeInfoBean.getType() == 0) {
                                upgradeInfo = upgradeInfoBean;
                            }
                        }
                    }
                    if (mPowerStripSettingView != null) {
                        mPowerStripSettingView.notifyLoadOtaInfoSuccess(upgradeInfo);
                    }
                }
            }
        });
    }

    @Override
    public void registerOtaListener(IOtaListener iOtaListener) {
        // Only forwards the listener. Progress and results of startOta() come through it rather
        // than through the view.
        mDeviceModel.registerOtaListener(iOtaListener);

    }

    @Override
    public void release() {
        mDeviceModel.release();
    }

    @Override
    public void startOta() {
        mDeviceModel.startOta();
    }

    @Override
    public void removeDevice() {
        // The error code or "SUCCESS" is passed to notifyRemoveDeviceState. removeShareDevice uses
        // the same view call, so the view handles both kinds of removal alike.
        mDeviceModel.removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyRemoveDeviceState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyRemoveDeviceState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void removeShareDevice(String devId) {
        // Goes through the SDK's share manager with the passed id instead of through the model.
        ThingHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyRemoveDeviceState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyRemoveDeviceState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void resetFactory() {
        mDeviceModel.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (mPowerStripSettingView != null) {
                    // Unlike the removal paths, a failure here passes the error message to the
                    // view, not the code.
                    mPowerStripSettingView.notifyResetFactory(msg);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyResetFactory("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setChildLockState(boolean enabled) {
        // The child-lock dp id from the helper is turned into a string key, and the boolean is
        // sent as the value.
        mDeviceModel.sendCommand(String.valueOf(PowerStripHelper.getInstance().getChild_lock_id()), enabled, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyDevcieChildLockState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyDevcieChildLockState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setLightState(int colorLight) {
        // Maps the selection to a command value. 2 gives 180, while 0, 1 and any other input keep
        // the default of 60.
        int lightValue = 60;
        switch (colorLight) {
            case 0:
                lightValue = 60;
                break;
            case 1:
                lightValue = 60;
                break;
            case 2:
                lightValue = 180;
                break;
        }
        // The chosen value is sent as an int under the fixed dp key "9".
        mDeviceModel.sendCommand("9", lightValue, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyDeviceLightState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripSettingView != null) {
                    mPowerStripSettingView.notifyDeviceLightState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setPowerResetState(int selected) {
        // The relay-status dp receives the selection as a string, so 1 is sent as "1", unlike the
        // int value that setLightState sends.
        mDeviceModel.sendCommand(String.valueOf(PowerStripHelper.getInstance().getRelay_status_id()), String.valueOf(selected)
                , new IResultCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        DorbevoLog.error("------->>> setPowerResetState onError code " + code + "  msg " + msg);
                        if (mPowerStripSettingView != null) {
                            // selected goes back with both outcomes, so the view knows which
                            // option the result belongs to.
                            mPowerStripSettingView.notifyDevicePowerResetState(code, selected);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        DorbevoLog.error("------->>> setPowerResetState onSuccess ");
                        if (mPowerStripSettingView != null) {
                            mPowerStripSettingView.notifyDevicePowerResetState("SUCCESS", selected);
                        }
                    }
                });
    }
}
