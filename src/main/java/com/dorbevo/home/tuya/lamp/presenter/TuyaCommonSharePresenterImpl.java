/*
 * Presenter that links a device-sharing screen to member lookups, the cloud device-share API and
 * home details. Uid and account lookups are Rx observables that run on the io scheduler and report
 * on the main thread. Sharing, unsharing, listing share users and loading the home go through SDK
 * callbacks instead. Every callback checks that the view is non-null before reporting. Share and
 * remove results reach the view as one string: the literal "SUCCESS" or an error message.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.mivizo.base.utils.YRActivityManager;
import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceShareUsersModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceShareUsersModel;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.lamp.view.ITuyaCommonShareView;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.dorbevo.sdk.api.network.base.bean.entity.UidResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuyaCommonSharePresenterImpl implements ITuyaCommonSharePresenter {

    /**
     * Model that resolves uids and accounts; built in the constructor and used by getAccount and
     * getUidByAccount.
     */
    private IMemberModel mMemberModel;
    /**
     * View that receives every result; it is set once in the constructor and never replaced.
     */
    private ITuyaCommonShareView mDeviceShareUsersView;
    /**
     * Model that lists the users a device is shared with; it is used only by
     * queryDevShareUserList.
     */
    private IDeviceShareUsersModel mDeviceShareUsersMode;

    /**
     * Creates both models itself, so nothing beyond the view needs to be injected.
     */
    public TuyaCommonSharePresenterImpl(ITuyaCommonShareView view) {
        this.mDeviceShareUsersView = view;
        mDeviceShareUsersMode = new DeviceShareUsersModelImpl();
        mMemberModel = new MemberModelImpl();
    }

    /**
     * Resolves the account for a uid and passes the caller's sharedUserInfoBean back unchanged
     * with the answer, so the view can tell which shared user the result belongs to.
     */
    @Override
    public void getAccount(String uid, SharedUserInfoBean sharedUserInfoBean) {
        // The lookup runs on the io scheduler and reports on the main thread. Both onNext and
        // onError reach the view.
        mMemberModel.getAccountByUid(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AccountOfTuyaResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDeviceShareUsersView != null) {
                            // A thrown error carries no server code, so the fixed code "100" is
                            // reported instead.
                            mDeviceShareUsersView.notifyGetAccountFailed("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AccountOfTuyaResult> response) {
                        // Success needs the success state code and non-null data. A success code
                        // with null data falls to the failure branch and reports that code.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && mDeviceShareUsersView != null && response.getData() != null) {
                            mDeviceShareUsersView.notifyGetAccountSuccess(response.getData().getUid(), sharedUserInfoBean);
                        } else {
                            if (mDeviceShareUsersView != null) {
                                mDeviceShareUsersView.notifyGetAccountFailed(String.valueOf(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void getUidByAccount(String account) {
        // The dialog is shown before the request starts, but only the failure branches below hide
        // it.
        mDeviceShareUsersView.showLoadingDialog();
        mMemberModel.getUidByAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UidResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDeviceShareUsersView != null) {
                            mDeviceShareUsersView.hideLoadingDialog();
                            mDeviceShareUsersView.notifyGetUidFailed("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<UidResult> response) {
                        // Checks run in order: success, then code 1055, then any other code. For
                        // example, 1055 calls notifyUserNotRegister, while 500 calls
                        // notifyGetUidFailed("500").
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && mDeviceShareUsersView != null && response.getData() != null) {
                            mDeviceShareUsersView.notifyGetUidSuccess(response.getData().getUid());
                        } else if (response != null && response.getCode() == 1055 && mDeviceShareUsersView != null) {
                            // 1055: the account is not registered
                            mDeviceShareUsersView.hideLoadingDialog();
                            mDeviceShareUsersView.notifyUserNotRegister();
                        } else if (mDeviceShareUsersView != null) {
                            mDeviceShareUsersView.hideLoadingDialog();
                            mDeviceShareUsersView.notifyGetUidFailed(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void shareDevices(long homeId, String countryCode, String uid, List<String> deviceIds) {
        // Logs every argument, with deviceIds written as JSON so the whole list appears on one
        // line.
        DorbevoLog.error("-->> debug homeId " + homeId + " countryCode " + countryCode + " uid " + uid + " deviceIds " + new Gson().toJson(deviceIds));
        // Shares the listed devices of homeId with the user given by countryCode and uid. Both
        // outcomes hide the dialog and report through notifySharedDeviceState.
        ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, uid, deviceIds, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onError(String code, String msg) {
                DorbevoLog.error("-->> debug SingleDeviceSharePresenterImpl code " + code + "  msg " + msg);
                if (mDeviceShareUsersView != null) {
                    // An error whose code contains "REG", or whose message contains the given
                    // marker text, is shown as the localized different_region_can_not_sharing
                    // string from app resources. Any other error passes the SDK message through as
                    // is.
                    if (code.contains("REG") || msg.contains("未注册")) {
                        mDeviceShareUsersView.hideLoadingDialog();
                        mDeviceShareUsersView.notifySharedDeviceState(YRActivityManager.INSTANCE.getApplication().getResources().getString(R.string.different_region_can_not_sharing));
                    } else {
                        mDeviceShareUsersView.hideLoadingDialog();
                        mDeviceShareUsersView.notifySharedDeviceState(msg);
                    }
                }
            }

            @Override
            public void onSuccess(SharedUserInfoBean bean) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.hideLoadingDialog();
                    // The literal "SUCCESS" is what lets the view tell this outcome apart from the
                    // error-message strings sent through the same method.
                    mDeviceShareUsersView.notifySharedDeviceState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void getHomeDetail(long homeId) {
        // The request uses the home id that TyHomeManager reports as selected. On error only the
        // message text is passed on, not the code.
        TyHomeManager.INSTANCE.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId(), new IThingHomeResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceShareUsersView == null) {
                    return;
                }
                mDeviceShareUsersView.notifyGetHomeDetailFailed(error);
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                if (mDeviceShareUsersView == null) {
                    return;
                }
                mDeviceShareUsersView.notifyGetHomeDetailSuccess(homeBean);
            }
        });
    }

    @Override
    public void queryDevShareUserList(String devId) {
        // Passes the model's result straight through. On error the view receives only the code,
        // not the message.
        mDeviceShareUsersMode.queryDevShareUserList(devId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.queryDevShareUserListError(code);
                }
            }

            @Override
            public void onSuccess(List<SharedUserInfoBean> bean) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.queryDevShareUserListSuccess(bean);
                }
            }
        });
    }

    @Override
    public void removeMemberForSingleDevice(long homeId, String devId) {
        // Turns off sharing of devId in homeId and reports "SUCCESS" or the SDK message, the same
        // string convention that shareDevices uses.
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(devId, homeId, new IResultCallback() {
            @Override
            public void onError(String code, String msg) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifyRemoveMemberState(msg);
                }
            }

            @Override
            public void onSuccess() {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifyRemoveMemberState("SUCCESS");
                }
            }
        });
    }

}
