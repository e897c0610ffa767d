/*
 * Carries out the sharing contract by sending each request to a backend model, the sharing SDK or
 * the home manager, and turning each reply into a call on the view. The account and uid lookups go
 * through Rx observables that run on the io scheduler and deliver on the Android main thread. The
 * other four methods use SDK-style callbacks. No state is kept between calls apart from the view
 * and two models fixed at construction, so the methods can be called in any order. Share and
 * remove outcomes are reported as the literal "SUCCESS" or as error text.
 */
package com.dorbevo.home.tuya.setting.presenter;

import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceShareUsersModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceShareUsersModel;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.setting.view.ITuyaCommonShareView;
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
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuyaCommonSharePresenterImpl implements ITuyaCommonSharePresenter {

    /**
     * Every callback checks this for null before calling it; nothing here sets it to null after
     * construction.
     */
    private ITuyaCommonShareView mDeviceShareUsersView;
    private IDeviceShareUsersModel mDeviceShareUsersMode;
    private IMemberModel mMemberModel;

    /**
     * Builds its own model instances rather than receiving them, so each presenter has separate
     * models.
     */
    public TuyaCommonSharePresenterImpl(ITuyaCommonShareView view) {
        mDeviceShareUsersView = view;
        mDeviceShareUsersMode = new DeviceShareUsersModelImpl();
        mMemberModel = new MemberModelImpl();
    }

    @Override
    public void getUidByAccount(String account) {
        // Maps the reply to one of three view calls: the uid on success with data, not-registered
        // on code 1055, otherwise a failure carrying the reply's code. Example: a success code
        // with null data skips the first two branches and is reported as a failure with the
        // success code as text.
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
                            // Any Throwable from the observable is reported with the fixed code
                            // "100" rather than a server code.
                            mDeviceShareUsersView.notifyGetUidFailed("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<UidResult> response) {
                        if ((response != null) && (response.getCode() == StateCode.SUCCESS.code) && (mDeviceShareUsersView != null) && (response.getData() != null)) {
                            mDeviceShareUsersView.notifyGetUidSuccess(response.getData().getUid());
                        } else if ((response != null) && (response.getCode() == 1055) && (mDeviceShareUsersView != null)) {
                            mDeviceShareUsersView.notifyUserNotRegister();
                        } else if (mDeviceShareUsersView != null) {
                            mDeviceShareUsersView.notifyGetUidFailed(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void getAccount(String uid, SharedUserInfoBean sharedUserInfoBean) {
        // Follows the same pattern as the uid lookup but has no not-registered branch; the
        // caller's sharedUserInfoBean is handed back to the view untouched, along with the answer.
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
                            mDeviceShareUsersView.notifyGetAccountFailed("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AccountOfTuyaResult> response) {
                        if ((response != null) && (response.getCode() == StateCode.SUCCESS.code) && (mDeviceShareUsersView != null) && (response.getData() != null)) {
                            // The value passed as the account is the getUid field of the result.
                            mDeviceShareUsersView.notifyGetAccountSuccess(response.getData().getUid(), sharedUserInfoBean);
                        } else if (mDeviceShareUsersView != null) {
                            mDeviceShareUsersView.notifyGetAccountFailed(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void shareDevices(long homeId, String countryCode, String uid, List<String> devIds) {
        // Logs every argument at error level before the request, with the device id list
        // serialized to JSON.
        DorbevoLog.error("-->> debug homeId " + homeId + " countryCode " + countryCode + " uid " + uid + " deviceIds " + new Gson().toJson(devIds));
        // The SDK shares the listed devices with the given user inside the given home; both
        // outcomes go to notifySharedDeviceState.
        ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, uid, devIds, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifySharedDeviceState("SUCCESS");
                }
            }

            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug SingleDeviceSharePresenterImpl code " + code + "  msg " + error);
                if (mDeviceShareUsersView != null) {
                    // A code containing "REG", or a message containing the fixed phrase checked
                    // here, is replaced by the localized different_region_can_not_sharing string;
                    // any other error message is shown as sent.
                    if (code.contains("REG") || error.contains("未注册")) {
                        mDeviceShareUsersView.notifySharedDeviceState(YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.different_region_can_not_sharing));
                    } else {
                        mDeviceShareUsersView.notifySharedDeviceState(error);
                    }
                }
            }
        });
    }

    @Override
    public void getHomeDetail(long homeId) {
        // Home loading goes through TyHomeManager; on failure the view gets the error message, not
        // the code, even though the view's parameter is named errorCode.
        TyHomeManager.INSTANCE.getHomeDetail(homeId, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifyGetHomeDetailSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifyGetHomeDetailFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void queryDevShareUserList(String devTuyaId) {
        // Unlike getHomeDetail, a failure here passes the error code rather than the message.
        mDeviceShareUsersMode.queryDevShareUserList(devTuyaId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> users) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.queryDevShareUserListSuccess(users);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.queryDevShareUserListError(errorCode);
                }
            }
        });
    }

    @Override
    public void removeMemberForSingleDevice(long uid, String devTuyaId) {
        // The SDK call takes the device id first and the user id second, the reverse of this
        // method's order; a failure passes the error message.
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(devTuyaId, uid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mDeviceShareUsersView != null) {
                    mDeviceShareUsersView.notifyRemoveMemberState(error);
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
