/*
 * Shows a single name input prefilled from the launching intent and submits the edited text as a
 * member nickname through the presenter. The presenter's outcome comes back through
 * notifySetNameResult. Callers launch the screen with toSetNameActivity, which stores the request
 * code as the name type, and only name type 36 makes the done button call the presenter. The done
 * button stays disabled while the trimmed input is empty, and a successful result finishes the
 * screen with RESULT_OK and an empty intent.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.family.presenter.ISetNamePresenter;
import com.dorbevo.home.tuya.family.presenter.SetNamePresenterImpl;
import com.dorbevo.home.tuya.family.view.ISetNameView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

public class SetNameActivity extends ThemeBaseActivity implements ISetNameView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.ipvSetName)
  InputFrameView ipvSetName;

  @BindView(R.id.btnDone)
  Button btnDone;

  private ISetNamePresenter mSetNamePresenter;

  private String mName;
  private int mNameType;
  private long mMemberId;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_name);
    // Views must be bound before initView touches tvTitle and ipvSetName.
    ButterKnife.bind(this);
    initData();
    initView();
  }

  private void initData() {
    if (null == getCurrentIntent()) {
      finish();
      return;
    }
    mName = getCurrentIntent().getStringExtra("INTENT_KEY_NAME");
    mMemberId = getCurrentIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0);
    // Falls back to 36 when the extra is absent, which is the same value that enables submission
    // in onViewClicked.
    mNameType = getCurrentIntent().getIntExtra("INTENT_KEY_NAME_TYPE", 36);
    // The presenter reports back to this activity through the ISetNameView callback
    // notifySetNameResult.
    mSetNamePresenter = new SetNamePresenterImpl(this);
  }

  private void initView() {
    tvTitle.setText(getString(R.string.dorbevo_account));
    setupInputView();
  }

  private void setupInputView() {
    // The prefill is set before the text watcher is attached, so it does not trigger
    // checkBtnEnable; the explicit call at the end of this method covers that case.
    ipvSetName.setEtInputText(mName);
    ipvSetName.setInputTitle(getResources().getString(R.string.name)).setInputBtn(R.drawable.close_icon_state_list).setEtInputType(1).setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
      @Override
      public void onEtInputClick() {

      }

      @Override
      public void onEditorAction() {
        hideInputMethod();
      }

      @Override
      public void onInputBtnClick() {
        ipvSetName.setEtInputText("");
      }
    }).setInputTextChangeListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        checkBtnEnable();
      }
    });
    // Sets the initial button state for the prefilled name; for example, a name of "  " trims to
    // empty and leaves Done disabled.
    checkBtnEnable();
  }

  public static void toSetNameActivity(Activity activity, int reqCode, String name, long memberId) {
    Intent intent = new Intent(activity, SetNameActivity.class);
    intent.putExtra("INTENT_KEY_NAME", name);
    intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
    // The request code doubles as the name type that initData reads back, so passing 36 selects
    // the nickname flow.
    intent.putExtra("INTENT_KEY_NAME_TYPE", reqCode);
    activity.startActivityForResult(intent, reqCode);
  }

  /**
   * Whitespace-only input counts as empty because the text is trimmed before the check.
   */
  public void checkBtnEnable() {
    if (TextUtils.isEmpty(ipvSetName.getInputText().toString().trim())
            || TextUtils.isEmpty(ipvSetName.getInputText().toString().trim())) {
      btnDone.setEnabled(false);
    } else {
      btnDone.setEnabled(true);
    }
  }

  @Override
  public void notifySetNameResult(String result) {
    // Results can arrive after the activity is gone; returning early avoids touching its dialog or
    // finishing a destroyed activity.
    if (isDestroyed()) return;
    hideLoadingDialog();
    // Any other string is handed to ErrorHandleUtil to be shown as a toast, and the activity stays
    // open with the input intact.
    if (result.equals("SUCCESS")) {
      setResult(Activity.RESULT_OK, new Intent());
      finish();
    } else {
      if (mNameType == 36) {
        ErrorHandleUtil.toastRequestError(this, result);
      } else {
        ErrorHandleUtil.toastRequestError(this, result);
      }
    }
  }

  @OnClick({R.id.btnDone, R.id.ivLeft})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ivLeft) {
      finish();
    } else if (id == R.id.btnDone) {
      // The limit checks the untrimmed text, so 48 characters followed by three spaces (51 in
      // total) is rejected even though the trimmed text would fit.
      if (ipvSetName.getInputText().length() > 50) {
        ToastUtil.showTextToast(this, getResources().getString(R.string.name_too_long));
        return;
      }
      // For any other name type, the click does nothing after passing the length check.
      if (mNameType == 36) {
        showLoadingDialog();
        mSetNamePresenter.modifyMemberNickname(mMemberId, ipvSetName.getInputText());
      }
    }
  }
}
