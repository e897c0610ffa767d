/*
 * Serves the screen of a home member. The account lookup and the share info reuse
 * MemberPresenterImpl's static helpers with this view's callbacks, and removal goes to the SDK's
 * member API. The model created here is used only by the account lookup.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.model.IMemberModel;
import com.dorbevo.home.tuya.family.model.MemberModelImpl;
import com.dorbevo.home.tuya.family.view.IFamilyMemberView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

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
        // The method references bind mFamilyMemberView when evaluated, so the view must be
        // non-null at this call.
        MemberPresenterImpl.getAccount(mMemberModel, userId, mFamilyMemberView::notifyGetAccountSuccess, mFamilyMemberView::notifyGetAccountFailed);
    }

    @Override
    public void loadUserShareInfo(long userFriendId) {
        MemberPresenterImpl.loadUserShareInfo(userFriendId, mFamilyMemberView::notifyLoadUserShareInfoSuccess, mFamilyMemberView::notifyLoadUserShareInfoFailed);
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
                    // On failure the view gets the error message text, not the code; success sends
                    // the literal SUCCESS through the same method.
                    mFamilyMemberView.notifyRemoveMemberState(error);
                }
            }
        });
    }
}
