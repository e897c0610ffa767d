/*
 * Presenter for a device settings screen. It reads device beans from the SDK cache. OTA lookup and
 * upgrade, device removal, factory reset and data-point writes run through a DeviceModelImpl bound
 * to the constructor's devId. Received shares are removed through the SDK share instance using the
 * devId passed in. Each outcome reaches the IDeviceSettingView as "SUCCESS" or a failure string:
 * the error code for removal, light and power reset, and the error message for factory reset and
 * child lock.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceSettingPresenterImpl implements IDeviceSettingPresenter {
    private IDeviceSettingView mDeviceSettingView;
    private IDeviceModel mDeviceModel;

    public DeviceSettingPresenterImpl(IDeviceSettingView deviceSettingView, String devId){
        mDeviceSettingView = deviceSettingView;
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceInfo(String devId) {
        // Synchronous lookup by the devId argument, which need not match the id the model was
        // built with.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceSettingView != null) {
            mDeviceSettingView.notifyLoadDeviceInfo(deviceBean);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceSettingView != null) {
            mDeviceSettingView.notifyOnDevInfoUpdateState(deviceBean);
        }
    }

    @Override
    public void loadOtaInfo() {
        mDeviceModel.getOtaInfo(new IGetOtaInfoCallback(){
            @Override
            public void onFailure(String code, String error) {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyLoadOtaInfoFailed(code);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                UpgradeInfoBean currentUpdateInfoBean = null;
                // A null or empty list leaves the view without any notification.
                if (list != null && list.size() > 0) {
                    // The last non-null entry with type 0 wins because the loop never breaks; with
                    // no such entry the view receives null.
                    for (UpgradeInfoBean upgradeInfoBean : list) {
                        if (upgradeInfoBean != null && upgradeInfoBean.getType() == 0) {
                            currentUpdateInfoBean = upgradeInfoBean;
                        }
                    }
                    if (mDeviceSettingView != null) {
                        mDeviceSettingView.notifyLoadOtaInfoSuccess(currentUpdateInfoBean);
                    }
                }
            }
        });
    }

    @Override
    public void registerOtaListener(IOtaListener listener) {
        mDeviceModel.registerOtaListener(listener);
    }

    @Override
    public void release() {
        mDeviceModel.release();
    }

    @Override
    public void removeDevice() {
        mDeviceModel.removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // removeDevice and removeShareDevice both report through notifyRemoveDeviceState,
                // so the result alone does not show which removal ran.
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyRemoveDeviceState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyRemoveDeviceState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void removeShareDevice(String devId) {
        // Works on the devId argument through the SDK share instance, not through the model's
        // bound device.
        ThingHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyRemoveDeviceState(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyRemoveDeviceState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void resetFactory() {
        mDeviceModel.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceSettingView != null) {
                    // Failure passes the error message, not the code.
                    mDeviceSettingView.notifyResetFactory(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyResetFactory("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setChildLockState(boolean open) {
        // The id from getChildLock_id is converted to a string key and the boolean is written
        // as-is; failure passes the error message.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getChildLock_id()), open, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDevcieChildLockState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDevcieChildLockState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setLightState(int selected) {
        // Any value outside 0 to 2 keeps this default. So 0, 1 and, for example, 5 all send 60,
        // and only 2 sends 180.
        int cmdData = 60;
        switch (selected) {
            case 0:
                cmdData = 60;
                break;
            case 1:
                cmdData = 60;
                break;
            case 2:
                cmdData = 180;
                break;
        }

        // The data-point key here is the fixed string "9" rather than one obtained from
        // DeviceHelper.
        mDeviceModel.sendCommand("9", cmdData, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDeviceLightState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDeviceLightState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setPowerResetState(int selectedPosition) {
        int cmdData = selectedPosition;
        // The position is sent as a string, so selectedPosition 2 becomes "2", to the id from
        // getRelayStatus_id. Both callbacks pass selectedPosition back to the view alongside the
        // result.
        mDeviceModel.sendCommand(String.valueOf(DeviceHelper.getInstance().getRelayStatus_id()), String.valueOf(cmdData), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Both outcomes are logged at error level before the view is notified.
                DorbevoLog.error("-->> debug setPowerResetState onError code " + code + "  msg " + error);
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDevicePowerResetState(code, selectedPosition);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("-->> debug setPowerResetState onSuccess ");
                if (mDeviceSettingView != null) {
                    mDeviceSettingView.notifyDevicePowerResetState("SUCCESS", selectedPosition);
                }
            }
        });
    }

    @Override
    public void startOta() {
        // No result callback is taken; the upgrade runs on the model's bound device.
        mDeviceModel.startOta();
    }
}
