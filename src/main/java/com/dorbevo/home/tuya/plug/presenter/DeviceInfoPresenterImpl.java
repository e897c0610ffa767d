/*
 * Presenter for a device information screen. It gathers device details from three places: the
 * SDK's cached data, a named cloud request and the OTA model. Each result is pushed to the
 * IDeviceInfoView given at construction. OTA lookup, listener registration and upgrade start go
 * through a DeviceModelImpl built for the constructor's devId, while getDeviceIp and
 * loadDeviceInfo use the devId passed to each call. Results arrive in SDK callbacks, and each
 * callback checks the view for null before notifying it.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.bean.DeviceInfoBean;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoPresenterImpl implements IDeviceInfoPresenter {
    private IDeviceInfoView mDeviceInfoView;
    private IDeviceModel mDeviceModel;

    public DeviceInfoPresenterImpl(IDeviceInfoView deviceInfoView, String devId){
        mDeviceInfoView = deviceInfoView;
        // The model is bound to this devId for the presenter's lifetime, so the OTA methods below
        // never take another id.
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceIp(String devId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("devId", devId);

        // The request is made by API name and version with a one-entry parameter map holding the
        // device id; the reply comes back through the callback.
        ThingHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.get", "1.0", requestParams, new IRequestCallback() {
            @Override
            public void onFailure(String code, String error) {
                if (mDeviceInfoView != null) {
                    // Failure passes the error message to the view, not the code.
                    mDeviceInfoView.getDeviceIpFail(error);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The raw response is converted through its toString() form before the view null
                // check, so parsing runs even when no view is attached.
                DeviceInfoBean deviceInfoBean = DeviceHelper.convertDeviceInfoBean(o.toString());

                if (mDeviceInfoView != null) {
                    mDeviceInfoView.getDeviceIpSuccess(deviceInfoBean);
                }
            }
        });
    }

    @Override
    public void loadDeviceInfo(String devId) {
        // Synchronous lookup: the bean is returned directly and handed to the view in the same
        // call, with no callback.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceInfoView != null) {
            mDeviceInfoView.notifyLoadDeviceInfo(deviceBean);
        }
    }

    @Override
    public void release() {
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
    }

    @Override
    public void loadOtaInfo() {
        mDeviceModel.getOtaInfo(new IGetOtaInfoCallback(){
            @Override
            public void onFailure(String code, String error) {
                if (mDeviceInfoView != null) {
                    mDeviceInfoView.notifyLoadOtaInfoFailed(code);
                }
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                UpgradeInfoBean currentUpdateInfoBean = null;
                // With a null or empty list the view is not notified at all, neither success nor
                // failure.
                if (list != null && list.size() > 0) {
                    // The loop does not stop at the first match, so the last non-null entry with
                    // type 0 wins. For example, types [1, 0, 0] pick the third entry. If no entry
                    // has type 0, the view receives null.
                    for (UpgradeInfoBean upgradeInfoBean : list) {
                        if (upgradeInfoBean != null && upgradeInfoBean.getType() == 0) {
                            currentUpdateInfoBean = upgradeInfoBean;
                        }
                    }
                    if (mDeviceInfoView != null) {
                        mDeviceInfoView.notifyLoadOtaInfoSuccess(currentUpdateInfoBean);
                    }
                }
            }
        });
    }

    @Override
    public void queryShareDev(String devId) {
        ThingHomeSdk.getDeviceShareInstance().queryShareDevFromInfo(devId, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    @Override
    public void registerOtaListener(IOtaListener listener) {
        // Forwarded unchanged to the model bound to the constructor's devId.
        mDeviceModel.registerOtaListener(listener);
    }

    @Override
    public void startOta() {
        mDeviceModel.startOta();
    }
}
