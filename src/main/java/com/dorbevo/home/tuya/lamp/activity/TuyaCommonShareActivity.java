/*
 * Lets the user share one device with other accounts and manage who already has it. The device id
 * and name come from the launching intent, and the current share list is shown in a RecyclerView.
 * The first row of that list is a placeholder for mUserAccount. Sharing runs as a chain of
 * presenter callbacks: doDone checks the typed account and asks for its uid, notifyGetUidSuccess
 * shares the device to that uid, and notifySharedDeviceState reloads the list. Each reload clears
 * mUserInfos and calls getAccount once per shared user, and each notifyGetAccountSuccess adds one
 * row. Removing a user goes through a confirm dialog and also ends with a reload.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.bean.SharedUserBean;
import com.dorbevo.home.tuya.device.activity.WebViewActivity;
import com.dorbevo.home.tuya.lamp.adapter.TuyaCommonShareAdapter;
import com.dorbevo.home.tuya.lamp.presenter.ITuyaCommonSharePresenter;
import com.dorbevo.home.tuya.lamp.presenter.TuyaCommonSharePresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ITuyaCommonShareView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.widget.CommonUtil;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.helper.YRXTuyaHelper;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the adapter's row listener, so row taps and presenter
 * results all come back to this activity.
 */
public class TuyaCommonShareActivity extends ThemeBaseActivity implements ITuyaCommonShareView,
        TuyaCommonShareAdapter.OnClickUserItemListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tvCameraAlias)
    TextView tvCameraAlias;
    @BindView(R.id.ipvShareDeviceAccount)
    InputFrameView ipvShareDeviceAccount;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    private String mDeviceId;
    private String mDeviceName;
    /**
     * Filled in initView from CommonUtil and passed with each share request.
     */
    private String mCountryCode;
    private ITuyaCommonSharePresenter mPresenter;
    /**
     * Time in ms of the last accepted Done tap; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    private TuyaCommonShareAdapter mAddPersonAdapter;
    /**
     * Rows shown in the list. The same list object is handed to the adapter on each change, and
     * index 0 holds the mUserAccount row after a reload.
     */
    private List<SharedUserBean> mUserInfos = new ArrayList<>();
    /**
     * At most one remove dialog is kept; this is set to null once that dialog is dismissed.
     */
    private AlertDialog mRemoveShareDialog;

    /**
     * The extras are read back under the same keys in initData. INTENT_KEY_HOME_ID is not set
     * here, so notifyGetUidSuccess falls back to the stored home id.
     */
    public static void launch(Context context, String devId, String devName) {
        Intent intent = new Intent(context, TuyaCommonShareActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", devName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_sharing);
        // Views must be bound before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open remove dialog so it does not outlive the activity.
        hideRemoveShareDialog();
    }

    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDone:
                long currentTime = System.currentTimeMillis();
                // Taps within 3000 ms of the last accepted one are ignored. After an accepted tap
                // at 8000 ms, a tap at 10000 ms does nothing, while one at 11001 ms runs doDone
                // and becomes the new mark.
                if (currentTime - mLastClickTime > 3000) {
                    mLastClickTime = currentTime;
                    doDone();
                }
                break;
        }
    }

    @Override
    public void onClickRemoveItem(View view, SharedUserBean sharedUserInfoBean) {
        // A tap on the remove control and a long press on a row both open the same confirm dialog.
        showRemoveShareDialog(sharedUserInfoBean);
    }

    @Override
    public void onLongClickItem(View view, SharedUserBean sharedUserBean) {
        showRemoveShareDialog(sharedUserBean);
    }

    @Override
    public void notifySharedDeviceState(String result) {
        // Any result other than a case-insensitive SUCCESS is treated as an error code. On success
        // the list is reloaded so the new user shows up.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showTextToast(TuyaCommonShareActivity.this, YRActivityManager.INSTANCE.getApplication().getString(R.string.shared_send_already_share));
            mPresenter.queryDevShareUserList(mDeviceId);
        }
        else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void notifyGetUidSuccess(String uid) {
        // The home id from the intent is used first; without that extra, the one held by
        // YRXTuyaExtraManager is used.
        long homeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", YRXTuyaExtraManager.INSTANCE.getHomeId());
        // An empty uid is reported first, even when the device id is also empty; the second
        // message shows only when a uid exists but the device id does not. Both error paths close
        // the loading dialog here, but the share path does not.
        if (TextUtils.isEmpty(mDeviceId) || TextUtils.isEmpty(uid)) {
            if (TextUtils.isEmpty(uid)) {
                hideLoadingDialog();
                ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.api_state_code_1055);
            } else {
                hideLoadingDialog();
                ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.api_state_code_100);
            }
        }
        else {
            // The device is shared as a one-element list.
            List<String> devIds = new ArrayList<>();
            devIds.add(mDeviceId);
            mPresenter.shareDevices(homeId, mCountryCode, uid, devIds);
        }
    }

    @Override
    public void notifyGetUidFailed(String error) {
        ErrorHandleUtil.toastRequestError(TuyaCommonShareActivity.this, error);
    }

    @Override
    public void notifyUserNotRegister() {
        ToastUtil.showTextToast(this, getResources().getString(R.string.shared_send_user_not_exist));
    }

    @Override
    public void notifyGetHomeDetailSuccess(HomeBean homeBean) {

    }

    @Override
    public void notifyGetHomeDetailFailed(String msg) {

    }

    @Override
    public void notifyGetAccountSuccess(String uid, SharedUserInfoBean sharedUserInfoBean) {
        // Rows arrive one per getAccount call, in whatever order the replies come, and each reply
        // pushes the whole list to the adapter again.
        SharedUserBean sharedUserBean = new SharedUserBean(sharedUserInfoBean, uid);
        mUserInfos.add(sharedUserBean);
        mAddPersonAdapter.setData(mUserInfos);
    }

    @Override
    public void notifyGetAccountFailed(String error) {
        // These callbacks can arrive after the activity is gone, so they stop as soon as
        // isDestroyed is true.
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastRequestError(TuyaCommonShareActivity.this, error);
    }

    @Override
    public void notifyRemoveMemberState(String result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(TuyaCommonShareActivity.this, R.string.dorbevo_success);
        }
        else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }

        // The list is reloaded after both outcomes, so a failed removal still redraws the current
        // state.
        mPresenter.queryDevShareUserList(mDeviceId);
    }

    @Override
    public void queryDevShareUserListSuccess(List<SharedUserInfoBean> msg) {
        if (isDestroyed()) {
            return;
        }
        // Rebuilds the list in steps. It clears the list, puts a row for mUserAccount at index 0
        // with member id Integer.MAX_VALUE, and shows that at once. It then asks for the account
        // details of each shared user, whose rows notifyGetAccountSuccess appends later. An empty
        // reply leaves only the placeholder row.
        mUserInfos.clear();
        SharedUserBean sharedUserBean = new SharedUserBean(new SharedUserInfoBean(), mUserAccount);
        sharedUserBean.getSharedUserInfoBean().setMemeberId(Integer.MAX_VALUE);
        mUserInfos.add(0, sharedUserBean);
        mAddPersonAdapter.setData(mUserInfos);
        for (SharedUserInfoBean bean : msg) {
            mPresenter.getAccount(bean.getUserName(), bean);
        }
    }

    @Override
    public void queryDevShareUserListError(String error) {
        if (isDestroyed()) {
            return;
        }
        ToastUtil.showTextToast(TuyaCommonShareActivity.this, error);
    }

    /**
     * Checks the typed account before the uid lookup. In the China build, an all-digit entry must
     * be exactly 11 characters (10 digits is rejected, 11 passes), and any other entry must pass
     * checkSimpleEmail. Other builds accept only entries that pass checkSimpleEmail.
     */
    private void doDone() {
        hideInputMethod();
        String userAccount = ipvShareDeviceAccount.getInputText();
        if (TextUtils.isEmpty(userAccount)) {
            ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.camera_share_send_enter_user_account);
            return;
        }
        if (YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() && YRXTuyaHelper.INSTANCE.isNumber(userAccount)) {
            if (userAccount.length() != 11) {
                ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.dorbevo_phone_email_is_not_valid);
                return;
            }
        }
        if (YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp()) {
            if (!YRXTuyaHelper.INSTANCE.isNumber(userAccount)) {
                if (!YRXTuyaHelper.INSTANCE.checkSimpleEmail(userAccount)) {
                    ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.email_address_is_not_valid);
                    return;
                }
            }
        }
        if (!YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() && !YRXTuyaHelper.INSTANCE.checkSimpleEmail(userAccount)) {
            ToastUtil.showLongToast(TuyaCommonShareActivity.this, R.string.email_address_is_not_valid);
            return;
        }
        // The lookup uses the trimmed text, while the checks above used the untrimmed text.
        mPresenter.getUidByAccount(ipvShareDeviceAccount.getInputText().trim());
    }

    private void initData() {
        // Without an intent the activity finishes before any extras are read.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDeviceName = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        mPresenter = new TuyaCommonSharePresenterImpl(this);
        // Starts the first load of the share list; the result comes back through
        // queryDevShareUserListSuccess or queryDevShareUserListError.
        mPresenter.queryDevShareUserList(mDeviceId);
    }

    private void initView() {
        // INVISIBLE hides the right icon but keeps its space in the title bar.
        ivRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.camera_settings_share_camera);
        mCountryCode = CommonUtil.getCountryCode();
        tvCameraAlias.setText(String.format(getString(R.string.sharing_devicename), mDeviceName));
        // The adapter also gets mUserAccount, which matches the placeholder row added on each
        // reload.
        mAddPersonAdapter = new TuyaCommonShareAdapter(mUserAccount);
        mAddPersonAdapter.setOnClickUserItemListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(mAddPersonAdapter);
        setupInputFrameView();
        setupPrivacy();
    }

    private void setupInputFrameView() {
        ipvShareDeviceAccount.setInputTitle(getString(R.string.camera_share_send_enter_user_account))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        // The clear button empties the field, which fires afterTextChanged and so
                        // disables Done.
                        ipvShareDeviceAccount.setEtInputText("");
                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideInputMethod();
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkBtnEnable();
                    }
                });
        // Sets the button state once for the starting text, since the watcher only fires on later
        // changes.
        checkBtnEnable();
    }

    /**
     * Done is enabled whenever the field holds any text; the full format checks wait until doDone.
     */
    public void checkBtnEnable(){
        if (!TextUtils.isEmpty(ipvShareDeviceAccount.getInputText())){
            btnDone.setEnabled(true);
        }else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * Builds one sentence from a format string holding the invite, privacy policy and terms texts,
     * then makes the terms and privacy parts clickable and colored. Span ranges come from indexOf
     * on the formatted string, so each link covers the first occurrence of its text. For example,
     * terms text starting at 40 with 16 characters gets the span 40 to 56.
     */
    private void setupPrivacy() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String privacyPolicy = getString(R.string.privacy_policy);
        String termsOfService = getString(R.string.terms_of_service);
        String sendInvitation = getString(R.string.send_invitation);
        String strSet = String.format(getString(R.string.add_tuya_owner_privacy), sendInvitation, privacyPolicy, termsOfService);
        spannableStringBuilder.append(strSet);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.toWebViewActivity(TuyaCommonShareActivity.this, CommonUtil.getTermsOfService(), getString(R.string.terms_of_service));
            }
        }, strSet.indexOf(termsOfService), strSet.indexOf(termsOfService) + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // This link reads the country code at tap time rather than using mCountryCode.
                WebViewActivity.toWebViewActivity(TuyaCommonShareActivity.this, CommonUtil.getPrivacyPolicyByCountry(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
            }
        }, strSet.indexOf(privacyPolicy), strSet.indexOf(privacyPolicy) + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), strSet.indexOf(termsOfService), strSet.indexOf(termsOfService) + termsOfService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), strSet.indexOf(privacyPolicy), strSet.indexOf(privacyPolicy) + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set once more after all link and color spans are in place.
        tvPrivacy.setText(spannableStringBuilder);
    }

    private void showRemoveShareDialog(SharedUserBean info) {
        // Any open dialog is closed first so only one exists. The message shows the row's email,
        // and only the right (confirm) button removes that member, by member id, from this device.
        hideRemoveShareDialog();
        mRemoveShareDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(TuyaCommonShareActivity.this,
                getString(R.string.camera_share_remove_confirm),
                String.format(getString(R.string.popup_removeaccess_content), info.getEmail()),
                R.string.cancel_upper_case,
                R.string.confirm_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        mPresenter.removeMemberForSingleDevice(info.getSharedUserInfoBean().getMemeberId(), mDeviceId);
                    }
                });
    }

    private void hideRemoveShareDialog() {
        // Does nothing when no dialog is open.
        if (mRemoveShareDialog != null) {
            mRemoveShareDialog.dismiss();
            mRemoveShareDialog = null;
        }
    }

}
