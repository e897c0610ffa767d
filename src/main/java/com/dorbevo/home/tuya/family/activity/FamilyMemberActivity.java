/*
 * Fills every field from intent extras at creation and uses the presenter only to remove the
 * member and, if it answers, to replace the account text. The remove button shows only when the
 * caller passes isAdmin true. A confirmed removal opens a loading dialog and sends the member id;
 * the result callback then either finishes with RESULT_OK or toasts the error code.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.dorbevo.home.tuya.family.presenter.FamilyMemberPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IFamilyMemberPresenter;
import com.dorbevo.home.tuya.family.view.IFamilyMemberView;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

/**
 * A home owner: portrait, nickname and account. An admin may remove the owner from the home; the
 * caller then gets RESULT_OK.
 */
public class FamilyMemberActivity extends ThemeBaseActivity implements IFamilyMemberView {
    TextView tvTitle;
    ImageView ivPortrait;
    TextView tvNickName;
    TextView tvAccount;
    TextView tvMemberAccess;
    ImageView ivNameArrow;
    FButton btnMemberRemove;

    private IFamilyMemberPresenter mPresenter;
    /**
     * Member id from the intent; it is 0 when the extra is missing and is passed as is to the
     * presenter on removal.
     */
    private long mMemberId;

    /**
     * All display data travels in extras, so the screen needs no load of its own. member must not
     * be null, and isAdmin alone decides whether removal is offered.
     */
    public static void toFamilyMemberActivity(Activity activity, int requestCode, MemberBean member, boolean isAdmin) {
        Intent intent = new Intent(activity, FamilyMemberActivity.class);
        intent.putExtra("INTENT_KEY_MEMBER_ID", member.getMemberId());
        intent.putExtra("INTENT_KEY_NAME", member.getNickName());
        intent.putExtra("INTENT_KEY_ACCOUNT", member.getAccount());
        intent.putExtra("INTENT_KEY_HEAD_PIC", member.getHeadPic());
        intent.putExtra("INTENT_KEY_IS_HOME_ADMIN", isAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        mMemberId = getCurrentIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        tvTitle.setText(R.string.dorbevo_account);
        tvNickName.setText(getCurrentIntent().getStringExtra("INTENT_KEY_NAME"));
        tvAccount.setText(getCurrentIntent().getStringExtra("INTENT_KEY_ACCOUNT"));
        Glide.with(this).load(getCurrentIntent().getStringExtra("INTENT_KEY_HEAD_PIC")).placeholder(R.drawable.user).into(ivPortrait);
        boolean isAdmin = getCurrentIntent().getBooleanExtra("INTENT_KEY_IS_HOME_ADMIN", false);
        ivNameArrow.setVisibility(View.GONE);
        btnMemberRemove.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mPresenter = new FamilyMemberPresenterImpl(this);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnMemberRemove) {
            // Removal runs only after the right button of the confirmation dialog; the loading
            // dialog opened here is closed in notifyRemoveMemberState.
            DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_access, getString(R.string.popup_removeaccess_content),
                    R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                        @Override
                        public void onClickRight() {
                            showLoadingDialog();
                            mPresenter.removeMember(mMemberId);
                        }
                    });
        }
    }

    @Override
    public void notifyRemoveMemberState(String errorCode) {
        // Presenter callbacks can arrive after the screen is gone, so they return before touching
        // views.
        if (isDestroyed()) return;
        hideLoadingDialog();
        // Only the text SUCCESS, in any case, counts as success; every other value is treated as
        // an error code for the toast.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    /**
     * The share info callbacks of the view interface have no use on this screen and are left
     * empty.
     */
    @Override
    public void notifyLoadUserShareInfoSuccess(ShareSentUserDetailBean bean) {
    }

    @Override
    public void notifyLoadUserShareInfoFailed(String errorCode) {
    }

    /**
     * An account from the presenter replaces the one taken from the intent.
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
