package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IFamilyMemberView;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A home owner: the account behind the member's user id, its shares, and removal from the home.
 */
public class FamilyMemberPresenterImpl implements IFamilyMemberPresenter {
    private IFamilyMemberView mFamilyMemberView;
    private IMemberModel mMemberModel;

    public FamilyMemberPresenterImpl(IFamilyMemberView view) {
        mFamilyMemberView = view;
        mMemberModel = new MemberModelImpl();
    }

    @Override
    public void getAccount(String userId) {
        mMemberModel.getAccountByUid(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AccountOfTuyaResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mFamilyMemberView != null) {
                            mFamilyMemberView.notifyGetAccountFailed("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AccountOfTuyaResult> response) {
                        if (mFamilyMemberView == null) {
                            return;
                        }
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            mFamilyMemberView.notifyGetAccountSuccess(response.getData().getAccount());
                        } else {
                            mFamilyMemberView.notifyGetAccountFailed(response != null ? String.valueOf(response.getCode()) : "100");
                        }
                    }
                });
    }

    @Override
    public void loadUserShareInfo(long userFriendId) {
        ThingHomeSdk.getDeviceShareInstance().getUserShareInfo(userFriendId, new IThingResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean bean) {
                if (mFamilyMemberView != null) {
                    mFamilyMemberView.notifyLoadUserShareInfoSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mFamilyMemberView != null) {
                    mFamilyMemberView.notifyLoadUserShareInfoFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void removeMember(long userFriendId) {
        ThingHomeSdk.getMemberInstance().removeMember(userFriendId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (mFamilyMemberView != null) {
                    mFamilyMemberView.notifyRemoveMemberState("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mFamilyMemberView != null) {
                    mFamilyMemberView.notifyRemoveMemberState(error);
                }
            }
        });
    }
}
