/*
 * Lets the guest screen look up a guest's account and share info through the static getAccount and
 * loadUserShareInfo helpers. These take plain callbacks and are also called by
 * FamilyMemberPresenterImpl, while the instance methods bind them to IMemberView. Renaming and
 * revoking a single device go through reloadShareInfoAfter, so their success shows up as a fresh
 * share load rather than a separate notice. Removing the whole share reports SUCCESS or the error
 * code through notifyRemoveUserShareState.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IMemberView;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.function.Consumer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A guest: the account behind the user id, the devices shared with it, its nickname and removal.
 */
public class MemberPresenterImpl implements IMemberPresenter {
    private IMemberView mMemberView;
    private IMemberModel mMemberModel;

    public MemberPresenterImpl(IMemberView view) {
        mMemberView = view;
        mMemberModel = new MemberModelImpl();
    }

    @Override
    public void getAccount(String userId) {
        getAccount(mMemberModel, userId, mMemberView::notifyGetAccountSuccess, mMemberView::notifyGetAccountFailed);
    }

    /**
     * The account behind a user id; FamilyMemberPresenterImpl looks it up the same way.
     */
    static void getAccount(IMemberModel model, String userId, Consumer<String> onSuccess, Consumer<String> onFailed) {
        // The request runs on the io scheduler and replies come back on the Android main thread,
        // so the callbacks may touch views.
        model.getAccountByUid(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AccountOfTuyaResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error is reported as the fixed code "100".
                        onFailed.accept("100");
                    }

                    @Override
                    public void onNext(BaseResponse<AccountOfTuyaResult> response) {
                        // Success needs all three: a response, a code equal to
                        // StateCode.SUCCESS.code, and data; a success code with null data still
                        // fails and passes that code as text.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            onSuccess.accept(response.getData().getAccount());
                        } else {
                            // Example: a response with code 5 passes "5"; a null response passes
                            // "100", the same as onError.
                            onFailed.accept(response != null ? String.valueOf(response.getCode()) : "100");
                        }
                    }
                });
    }

    @Override
    public void loadUserShareInfo(long userFriendId) {
        loadUserShareInfo(userFriendId, mMemberView::notifyLoadUserShareInfoSuccess, mMemberView::notifyLoadUserShareInfoFailed);
    }

    /**
     * Calls the consumers with no null check, so both must be non-null; the error code, not the
     * message, goes to onFailed.
     */
    static void loadUserShareInfo(long userFriendId, Consumer<ShareSentUserDetailBean> onSuccess, Consumer<String> onFailed) {
        ThingHomeSdk.getDeviceShareInstance().getUserShareInfo(userFriendId, new IThingResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean bean) {
                onSuccess.accept(bean);
            }

            @Override
            public void onError(String errorCode, String error) {
                onFailed.accept(errorCode);
            }
        });
    }

    @Override
    public void modifyRemarkName(long userFriendId, String remarkName) {
        // The rename's own success is not reported; the view learns of it through the reloaded
        // share info.
        ThingHomeSdk.getDeviceShareInstance().renameShareNickname(userFriendId, remarkName, reloadShareInfoAfter(userFriendId));
    }

    @Override
    public void removeUserShare(long userFriendId) {
        ThingHomeSdk.getDeviceShareInstance().removeUserShare(userFriendId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (mMemberView != null) {
                    mMemberView.notifyRemoveUserShareState("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mMemberView != null) {
                    // This path sends the error code, while the removal paths in
                    // FamilyMemberPresenterImpl and MemberAccessPresenterImpl send the message
                    // text.
                    mMemberView.notifyRemoveUserShareState(errorCode);
                }
            }
        });
    }

    @Override
    public void removeMemberForSingleDevice(long userFriendId, String deviceId) {
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(deviceId, userFriendId, reloadShareInfoAfter(userFriendId));
    }

    /** After a change to the guest's shares: reloads them, or reports the error as a failed load. */
    private IResultCallback reloadShareInfoAfter(long userFriendId) {
        // Success triggers a full reload of the guest's share info. Failure is reported as a
        // failed load with the error code, so the view handles both outcomes through its
        // share-info callbacks.
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                loadUserShareInfo(userFriendId);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mMemberView != null) {
                    mMemberView.notifyLoadUserShareInfoFailed(errorCode);
                }
            }
        };
    }
}
