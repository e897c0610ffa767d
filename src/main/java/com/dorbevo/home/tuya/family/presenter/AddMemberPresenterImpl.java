/*
 * Drives the add-member screen: it takes requests from the view, runs them against the account
 * lookup model or the home SDK's member and sharing calls, and reports each outcome back through
 * IAddMemberView. Account lookups are Rx streams subscribed on the io scheduler and observed on
 * the Android main thread, while member addition and guest listing use SDK callbacks. Every
 * callback checks the view reference for null before touching it. The view is held from
 * construction and the model is created internally; these two references are the presenter's only
 * state.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IAddMemberView;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.UidResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingMemberResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.braderix.yrxtuya.R;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMemberPresenterImpl implements IAddMemberPresenter {
    private IAddMemberView mAddMemberView;

    private IMemberModel mMemberModel;

    public AddMemberPresenterImpl(IAddMemberView addMemberView) {
        mAddMemberView = addMemberView;
        mMemberModel = new MemberModelImpl();
    }

    @Override
    public void getUidByAccount(String account) {
        if(mAddMemberView != null) {
            mAddMemberView.showLoadingDialog();
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the view calls
        // below can touch the UI directly. The subscription is not stored, so it cannot be
        // cancelled from here.
        mMemberModel.getUidByAccount(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UidResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error carries no response code, so the fixed code "100" is
                        // reported, with false as the second argument.
                        if(mAddMemberView != null) {
                            mAddMemberView.hideLoadingDialog();
                            mAddMemberView.notifyAddOwnerFailed("100", false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<UidResult> response) {
                        // Three outcomes follow. Success with data passes the uid on and leaves
                        // the loading dialog showing, since only the other two branches hide it.
                        // ACCOUNT_NOT_EXIST tells the view the user is not registered. Anything
                        // else falls through to the generic failure. If the view is null, nothing
                        // is reported.
                        if(response != null && response.getCode() == StateCode.SUCCESS.code
                                && mAddMemberView != null && response.getData() != null) {
                            mAddMemberView.notifyGetUidSuccess(response.getData().getUid());
                        } else if(response != null && response.getCode() == StateCode.ACCOUNT_NOT_EXIST.code
                                && mAddMemberView != null) {
                            mAddMemberView.hideLoadingDialog();
                            mAddMemberView.notifyUserNotRegister();
                        } else {
                            if(mAddMemberView != null) {
                                // For example, a SUCCESS response whose data is null lands here
                                // and reports the SUCCESS code as a string, while a null response
                                // reports "100".
                                String errorCode = response != null ? String.valueOf(response.getCode()) : "100";
                                DorbevoLog.debug("----------->>> getUidByAccount onNext errorCode " + errorCode);
                                mAddMemberView.hideLoadingDialog();
                                mAddMemberView.notifyAddOwnerFailed(errorCode, false);
                            }
                        }
                    }
                });
    }

    @Override
    public void addOwner(long homeId, String account, String name, String countryCode, boolean isAdmin) {
        // Calls the SDK directly rather than going through the model. Unlike getUidByAccount, this
        // path neither shows nor hides the loading dialog.
        ThingHomeSdk.getMemberInstance().addMember(homeId, account, name, countryCode, isAdmin, new IThingMemberResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                if(mAddMemberView != null) {
                    DorbevoLog.info("---->> AddMemberPresenterImpl addMember onError error " + errorCode + " msg " + error);
                    String errorMsg = error;
                    // Substring checks on the error code map a cross-region rejection to the
                    // localized different_region_can_not_sharing text, read through the
                    // application held by YRActivityManager. Other errors pass the SDK message
                    // through unchanged. The flag is true here, whereas getUidByAccount sends
                    // false.
                    if (errorCode.contains("USER_DIFFIENT_COUNTRY_URL")
                            || errorCode.contains("USER_DIFFIENT_COUNTRY")
                            || errorCode.contains("different countries or regions")) {
                        errorMsg = YRActivityManager.INSTANCE.getApplication().getResources().getString(R.string.different_region_can_not_sharing);
                    }
                    mAddMemberView.notifyAddOwnerFailed(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                if(mAddMemberView != null) {
                    mAddMemberView.notifyAddOwnerSuccess(memberBean);
                }
            }
        });
    }

    @Override
    public void loadHomeGuest(long homeId) {
        // Asks the SDK's device-share API for the home's share user list and passes the raw error
        // code or result list to the view unchanged.
        ThingHomeSdk.getDeviceShareInstance().queryUserShareList(homeId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onError(String errorCode, String error) {
                if(mAddMemberView != null) {
                    mAddMemberView.notifyHomeGuestFailed(errorCode);
                }
            }

            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if(mAddMemberView != null) {
                    mAddMemberView.notifyHomeGuestSuccess(result);
                }
            }
        });
    }
}
