/*
 * Receives a guest's home id, member id, account and picture through extras and asks the presenter
 * for the share record, which fills the remark name and the count of shared devices. Every return
 * from the access screen reloads that record, whatever its result. Removal goes through a
 * confirmation dialog and a loading dialog. Success finishes with RESULT_OK, and a failure toasts
 * the error code.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.dorbevo.home.tuya.family.presenter.IMemberPresenter;
import com.dorbevo.home.tuya.family.presenter.MemberPresenterImpl;
import com.dorbevo.home.tuya.family.view.IMemberView;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

/**
 * A guest of the home: nickname, account and the number of devices shared with it. The shared
 * devices row opens the guest's access screen; remove takes every share back.
 */
public class MemberActivity extends ThemeBaseActivity implements IMemberView {
    TextView tvTitle;
    ImageView ivPortrait;
    TextView tvNickName;
    TextView tvAccount;
    TextView tvMemberAccess;
    TextView tvMemberSharedDevice;
    LinearLayout containerSharedDevice;
    ImageView ivSharedArrow;
    FButton btnMemberRemove;

    private IMemberPresenter mPresenter;
    private long mHomeId;
    private long mMemberId;

    /**
     * No nickname extra is sent; tvNickName stays empty until the share record arrives.
     */
    public static void toMemberActivity(Activity activity, int requestCode, long homeId, SharedUserInfoBean shareUser) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_MEMBER_ID", shareUser.getMemeberId());
        intent.putExtra("INTENT_KEY_ACCOUNT", shareUser.getUserName());
        intent.putExtra("INTENT_KEY_HEAD_PIC", shareUser.getIconUrl());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        // Both ids default to 0 if the extras are missing; the member id keys every presenter
        // call.
        mMemberId = getCurrentIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        tvTitle.setText(R.string.dorbevo_account);
        tvAccount.setText(getCurrentIntent().getStringExtra("INTENT_KEY_ACCOUNT"));
        Glide.with(this).load(getCurrentIntent().getStringExtra("INTENT_KEY_HEAD_PIC")).placeholder(R.drawable.user).into(ivPortrait);
        mPresenter = new MemberPresenterImpl(this);
        mPresenter.loadUserShareInfo(mMemberId);
    }

    /**
     * Reloads on every return regardless of resultCode, so shares taken back or added on the
     * access screen show in the count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.loadUserShareInfo(mMemberId);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            // Back always sends RESULT_OK, which makes the home manager reload its lists.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (id == R.id.containerSharedDevice) {
            // The access screen gets the texts shown now; before the record loads the nickname is
            // empty.
            MemberAccessActivity.toMemberAccessActivity(this, 40, mHomeId, mMemberId,
                    tvNickName.getText().toString(), tvAccount.getText().toString());
        } else if (id == R.id.btnMemberRemove) {
            DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_access, getString(R.string.popup_removeaccess_content),
                    R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                        @Override
                        public void onClickRight() {
                            showLoadingDialog();
                            // Takes back the whole share for this member; the answer comes in
                            // notifyRemoveUserShareState, which closes the loading dialog.
                            mPresenter.removeUserShare(mMemberId);
                        }
                    });
        }
    }

    @Override
    public void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean) {
        if (isDestroyed()) return;
        tvNickName.setText(bean.getRemarkName());
        // Shows how many device ids the record holds, or 0 when the list is null; four ids display
        // as 4.
        tvMemberSharedDevice.setText(String.valueOf(bean.getDevIds() == null ? 0 : bean.getDevIds().size()));
    }

    @Override
    public void notifyLoadUserShareInfoFailed(String errorCode) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }

    @Override
    public void notifyRemoveUserShareState(String errorCode) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        // Only SUCCESS, in any case, counts as success; anything else is toasted as an error code.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    /**
     * An account from the presenter overrides the one from the intent; a failure is ignored and
     * keeps it.
     */
    @Override
    public void notifyGetAccountSuccess(String account) {
        if (isDestroyed()) return;
        tvAccount.setText(account);
    }

    @Override
    public void notifyGetAccountFailed(String errorCode) {
    }
}
