/*
 * Collects a new home member's account, validates it, and asks the presenter to resolve it to a
 * user id. It then either adds an owner or checks the existing guests before moving on to device
 * sharing. onCreate binds views and initView installs input watchers; initData then reads the
 * intent extras, builds the presenter and fills the texts. The presenter answers through the
 * IAddMemberView methods, each of which returns early once the activity is destroyed. mMemberType,
 * mUid, mHomeId and mCountryCode are shared between the button handler and those callbacks, and
 * notifyGetUidSuccess sets mUid before addOwner or the sharing screen uses it.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.home.tuya.device.activity.WebViewActivity;
import com.dorbevo.home.tuya.family.presenter.AddMemberPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IAddMemberPresenter;
import com.dorbevo.home.tuya.family.view.IAddMemberView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.widget.CommonUtil;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrapputil.AppUtilManager;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaHelper;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;

import java.util.HashMap;
import java.util.List;

public class AddMemberActivity extends ThemeBaseActivity implements IAddMemberView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddMemberTip)
    TextView tvAddMemberTip;
    @BindView(R.id.ipvName)
    InputFrameView ipvName;
    @BindView(R.id.ipvEmail)
    InputFrameView ipvEmail;
    @BindView(R.id.ipvConfirmEmail)
    InputFrameView ipvConfirmEmail;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.countrySelectName)
    TextView countrySelectName;
    @BindView(R.id.signUpSelectCountry)
    View signUpSelectCountry;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    /**
     * Owner or guest, taken from the intent; it decides the title, the texts, whether the name
     * field shows and which presenter path notifyGetUidSuccess takes.
     */
    private int mMemberType;
    private String mHomeName;
    private long mHomeId;
    /**
     * User id returned by the account lookup; it stays null until notifyGetUidSuccess receives a
     * non-empty id.
     */
    private String mUid;
    /**
     * Request code the caller started this screen with; 35 shows the country row and any other
     * value hides it.
     */
    private int mMemberCode;
    /**
     * Region sent with addOwner and to the sharing screen; setupCountrySelect sets it first, and a
     * country picker result replaces it later.
     */
    private String mCountryCode;
    private IAddMemberPresenter mAddMemberPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        // Order matters: views are bound before initView touches them, and initData reads the
        // intent only after the inputs and their listeners exist.
        initView();
        initData();
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
        } else {
            // Guest is the default type and 17 the default code when the caller leaves them out;
            // the keys match those written by toAddMemberActivity.
            mMemberType = getCurrentIntent().getIntExtra("INTENT_KEY_ADD_MEMBER_TYPE", YRTuyaScanConstant.MEMBER_GUEST);
            mHomeName = getCurrentIntent().getStringExtra("INTENT_KEY_HOME_NAME");
            mMemberCode = getCurrentIntent().getIntExtra("INTENT_KEY_ADD_MEMBER_CODE", 17);
            mHomeId = getCurrentIntent().getLongExtra("INTENT_KEY_HOME_ID", 0);

            // A guest is added without a name
            ipvName.setVisibility(isAddGuest() ? View.GONE : View.VISIBLE);
        }

        // The presenter receives this activity as its IAddMemberView and reports back through the
        // notify methods below.
        mAddMemberPresenter = new AddMemberPresenterImpl(this);

        setupUI();
    }

    private void initView() {
        // Shows the application's current country before any picker result arrives.
        countrySelectName.setText(CountryUtil.getCountryName(YRActivityManager.INSTANCE.getApplication()));

        // All three inputs get the same wiring: the trailing button clears the text, the keyboard
        // action hides the keyboard, and every text change re-evaluates the done button.
        ipvName.setInputTitle(getResources().getString(R.string.name))
                .setEtInputType(1)
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() { }

                    @Override
                    public void onInputBtnClick() {
                        ipvName.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideInputMethod();
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        checkBtnEnable();
                    }
                });

        // The email titles switch to the phone-or-email strings under the same helper flag that
        // doDone uses to accept numeric accounts.
        ipvEmail.setInputTitle(YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() ? getResources().getString(R.string.dorbevo_phone_email) : getResources().getString(R.string.email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() { }

                    @Override
                    public void onInputBtnClick() {
                        ipvEmail.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideInputMethod();
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        checkBtnEnable();
                    }
                });

        ipvConfirmEmail.setInputTitle(YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() ? getResources().getString(R.string.dorbevo_phone_email_confirm) : getResources().getString(R.string.confirm_email))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() { }

                    @Override
                    public void onInputBtnClick() {
                        ipvConfirmEmail.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        // Only the confirm field submits from the keyboard, reusing the click path
                        // as if Done were tapped; doDone runs all its checks even while the button
                        // is disabled.
                        hideInputMethod();
                        onViewClicked(btnDone);
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        checkBtnEnable();
                    }
                });

        // Sets the initial button state before any text is entered.
        checkBtnEnable();
    }

    @OnClick({R.id.ivLeft, R.id.btnDone, R.id.countrySelectName})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivLeft) {
            finish();
        } else if (viewId ==  R.id.btnDone) {
            doDone();
        } else if (viewId == R.id.countrySelectName){
            HashMap<Object,Object> bundleMap = new HashMap<>();
            // Request code 2 is the value onActivityResult checks for before it reads the chosen
            // country.
            bundleMap.put("requestCode",2);
            AppUtilManager.INSTANCE.openXUserPage("country_list_page", bundleMap);
        }
    }

    /**
     * Resets the shown country name and mCountryCode from the application-wide country; a later
     * picker result overrides both.
     */
    public void setupCountrySelect() {
        countrySelectName.setText(CountryUtil.getCountryName(YRActivityManager.INSTANCE.getApplication()));
        mCountryCode = CommonUtil.getCountryCode();
    }

    public void checkBtnEnable() {
        if (isAddGuest()) {
            if (!TextUtils.isEmpty(ipvEmail.getInputText()) && !TextUtils.isEmpty(ipvConfirmEmail.getInputText())) {
                btnDone.setEnabled(true);
            } else {
                btnDone.setEnabled(false);
            }
            return ;
        }

        if (!TextUtils.isEmpty(ipvName.getInputText()) && !TextUtils.isEmpty(ipvEmail.getInputText()) &&
                !TextUtils.isEmpty(ipvConfirmEmail.getInputText())) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * Validates the account in steps, showing one toast and stopping at the first failure. It then
     * asks the presenter to resolve the account to a user id, and the answer arrives in
     * notifyGetUidSuccess.
     */
    private void doDone() {
        String account = ipvEmail.getInputText();
        if (YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp()) {
            // Under the helper flag an all-digit account must be exactly 11 characters long:
            // "1234567890" (10 digits) is rejected here, while "12345678901" passes on.
            if (YRXTuyaHelper.INSTANCE.isNumber(account) && account.length() != 11) {
                ToastUtil.showToast(this, R.string.dorbevo_phone_email_is_not_valid);
                return;
            }
        }
        if (YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp()) {
            // Under the flag an account passes if it is all digits or a simple email; without the
            // flag only the email check applies, so digits alone fail.
            if (!YRXTuyaHelper.INSTANCE.isNumber(account) && !YRXTuyaHelper.INSTANCE.checkSimpleEmail(account)) {
                ToastUtil.showToast(this, R.string.email_address_is_not_valid);
                return;
            }
        } else {
            if (!YRXTuyaHelper.INSTANCE.checkSimpleEmail(account)) {
                ToastUtil.showToast(this, R.string.email_address_is_not_valid);
                return;
            }
        }

        // The confirmation must equal the account exactly, case included, because String.equals is
        // used.
        if (!ipvEmail.getInputText().equals(ipvConfirmEmail.getInputText())) {
            ToastUtil.showToast(this, R.string.email_not_match);
            return;
        }

        // The lookup runs only for a non-empty account.
        if (!TextUtils.isEmpty(ipvEmail.getInputText())) {
            mAddMemberPresenter.getUidByAccount(ipvEmail.getInputText());
        }
    }

    private void setupUI() {
        // Owner mode uses the send-invitation wording; any other type, guest included, gets the
        // guest title and the next label, with mHomeName formatted into the tip.
        if (mMemberType == YRTuyaScanConstant.MEMBER_OWNER) {
            tvTitle.setText(R.string.add_owner);
            tvAddMemberTip.setText(String.format(getResources().getString(R.string.add_owner_tip), mHomeName));
            btnDone.setText(R.string.send_invitation);
        } else {
            tvTitle.setText(R.string.add_guest);
            tvAddMemberTip.setText(String.format(getResources().getString(R.string.share_dev_detail_info), mHomeName));
            btnDone.setText(R.string.dorbevo_next);
        }

        // The country row appears only when the caller's request code is 35; with the default 17
        // it stays hidden.
        if (mMemberCode == 35) {
            signUpSelectCountry.setVisibility(View.VISIBLE);
        } else {
            signUpSelectCountry.setVisibility(View.GONE);
        }

        setupPrivacy();
        // setupCountrySelect also seeds mCountryCode, so addOwner has a region even if the user
        // never opens the picker.
        setupCountrySelect();
    }

    /**
     * Builds the consent sentence from a template that names the button, the privacy policy and
     * the terms, then makes the two document names clickable and recolours them. Span ranges come
     * from indexOf on the formatted text: if the terms start at offset 40 and are 16 characters
     * long, the span covers 40 up to 56, end exclusive. Only the first occurrence of each name is
     * linked.
     */
    private void setupPrivacy() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String privacy = getString(R.string.privacy_policy);
        String term = getString(R.string.terms_of_service);
        String strings = "";
        if (mMemberType == YRTuyaScanConstant.MEMBER_OWNER) {
            String btn = getString(R.string.send_invitation);
            strings = String.format(getString(R.string.add_tuya_owner_privacy), btn, privacy, term);
        } else {
            String btn = getString(R.string.dorbevo_next);
            strings = String.format(getString(R.string.add_tuya_guest_privacy), btn, privacy, term);
        }
        text.append(strings);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the terms page in the in-app web view, titled with the same string.
                WebViewActivity.toWebViewActivity(AddMemberActivity.this, CommonUtil.getTermsOfService(),
                        getString(R.string.terms_of_service));
            }
        }, strings.indexOf(term), strings.indexOf(term) + term.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(text);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The privacy link is chosen by the current country code at click time.
                WebViewActivity.toWebViewActivity(AddMemberActivity.this,
                        CommonUtil.getPrivacyPolicyByCountry(CommonUtil.getCountryCode()),
                        getString(R.string.privacy_policy));
            }
        }, strings.indexOf(privacy), strings.indexOf(privacy) + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(text);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                strings.indexOf(term), strings.indexOf(term) + term.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                strings.indexOf(privacy), strings.indexOf(privacy) + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // links would not respond.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(text);
    }

    @Override
    public void notifyGetUidSuccess(String uid) {
        // Callbacks may arrive after the screen is destroyed, so every handler here returns first
        // rather than touch dead views.
        if (isDestroyed()) return;

        // An empty id means the account has no user: the flow stops with a toast, and mUid keeps
        // its previous value.
        if (TextUtils.isEmpty(uid)) {
            hideLoading();
            ToastUtil.showToast(this, R.string.shared_send_user_not_exist);
        } else {
            mUid = uid;

            // Owners are added straight away with the typed name; for guests the home's current
            // guest list is fetched first, and the answer comes in notifyHomeGuestSuccess or
            // notifyHomeGuestFailed.
            if (mMemberType == YRTuyaScanConstant.MEMBER_OWNER) {
                mAddMemberPresenter.addOwner(mHomeId, mCountryCode, mUid, ipvName.getInputText(), true);
            } else if (mMemberType == YRTuyaScanConstant.MEMBER_GUEST) {
                mAddMemberPresenter.loadHomeGuest(mHomeId);
            }
        }
    }

    @Override
    public void notifyAddOwnerSuccess(MemberBean memberBean) {
        if (isDestroyed()) return;

        hideLoadingDialog();
        // Returns the new member id to the caller with RESULT_OK; a null bean only hides the
        // loading dialog.
        if (memberBean != null) {
            if (mMemberType == YRTuyaScanConstant.MEMBER_OWNER) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_ADD_MEMBER_ID", memberBean.getMemberId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void notifyAddOwnerFailed(String method, boolean handled) {
        if (isDestroyed()) return;

        hideLoadingDialog();
        // handled chooses which of two toast helpers reports the failing method.
        if (handled) {
            ErrorHandleUtil.toastTuyaError(this, method);
        } else {
            ErrorHandleUtil.toastRequestError(this, method);
        }
    }

    @Override
    public void notifyHomeGuestSuccess(List<SharedUserInfoBean> sharedUserInfoBeans) {
        if (isDestroyed()) return;

        hideLoadingDialog();
        // With no guests yet there can be no duplicate, so sharing proceeds.
        if (CollectionUtil.isEmpty(sharedUserInfoBeans)) {
            gotoSelectShareDeviceActivity();
        } else {
            boolean hasGuestUser = false;
            for (SharedUserInfoBean bean : sharedUserInfoBeans) {
                // A guest counts as already added when its user name equals the looked-up uid; the
                // screen then stays open and shows a toast.
                if (bean.getUserName().equals(mUid)) {
                    hasGuestUser = true;
                    break;
                }
            }

            if (hasGuestUser) {
                ToastUtil.showTextToast(AddMemberActivity.this, getResources().getString(R.string.have_added_guest));
            } else {
                gotoSelectShareDeviceActivity();
            }
        }
    }

    /**
     * Starts device sharing with request code 32, passing home, region, uid and guest flag, then
     * closes this screen with RESULT_OK and an empty intent.
     */
    private void gotoSelectShareDeviceActivity() {
        SelectShareDeviceActivity.toSelectShareDeviceActivity(AddMemberActivity.this,
                32, mHomeId, mCountryCode, null, mUid, isAddGuest());
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void notifyHomeGuestFailed(String method) {
        if (isDestroyed()) return;

        hideLoadingDialog();
        ErrorHandleUtil.toastRequestError(AddMemberActivity.this, method);
    }

    @Override
    public void notifyUserNotRegister() {
        if (isDestroyed()) return;

        ToastUtil.showTextToast(AddMemberActivity.this, getResources().getString(R.string.shared_send_user_not_exist));
    }

    /**
     * Starts this screen for a result; memberCode serves both as the request code and as the extra
     * that decides the country row, so the caller's onActivityResult sees the same value.
     */
    public static void toAddMemberActivity(Activity activity, int memberType, long homeId,
                                           String homeName, int memberCode) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra("INTENT_KEY_ADD_MEMBER_TYPE", memberType);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_HOME_NAME", homeName);
        intent.putExtra("INTENT_KEY_ADD_MEMBER_CODE", memberCode);
        activity.startActivityForResult(intent, memberCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // A null data intent falls back to the application's own country code and name.
                mCountryCode = data != null ? data.getStringExtra("country_code") : CountryUtil.getCountryCode(YRActivityManager.INSTANCE.getApplication());
                String countryName = data != null ? data.getStringExtra("country_name") : CountryUtil.getCountryName(YRActivityManager.INSTANCE.getApplication());
                countrySelectName.setText(countryName);
            }
        }
        // The superclass still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True only for the guest type; any other value, owner included, is treated as a non-guest.
     */
    private boolean isAddGuest() {
        return mMemberType == YRTuyaScanConstant.MEMBER_GUEST;
    }
}
