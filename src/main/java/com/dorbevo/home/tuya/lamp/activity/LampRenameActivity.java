/*
 * Lets the user rename one lamp. The device id and current name arrive as intent extras and the
 * name field is prefilled; the rename button is enabled only while the trimmed input is non-empty.
 * Tapping rename hands the id and text to a presenter, which reports back through
 * notifyRenameDeviceState. On success a LampRenameEvent carrying the new name is posted on the
 * default EventBus and the screen closes; otherwise an error toast is shown. The views must be
 * bound before initData runs, since it writes to them.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.lamp.presenter.ILampRenamePresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampRenamePresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampRenameView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.widget.eventbus.LampRenameEvent;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import org.greenrobot.eventbus.EventBus;

public class LampRenameActivity extends ThemeBaseActivity implements ILampRenameView {
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivIcon)
  ImageView ivIcon;
  @BindView(R.id.ipvDeviceName)
  InputFrameView ipvDeviceName;
  @BindView(R.id.btnRename)
  FButton btnRename;
  private String mDeviceId;
  private String mNickName;
  private ILampRenamePresenter mPresenter;

  /**
   * Whitespace-only text counts as empty, so an input of two spaces leaves the button disabled.
   */
  private void checkButton() {
    if (!TextUtils.isEmpty(ipvDeviceName.getInputText().trim())) {
      btnRename.setEnabled(true);
    } else {
      btnRename.setEnabled(false);
    }
  }

  private void initData() {
    // Without a launching intent there is no device id to rename, so the screen closes right away.
    if (getCurrentIntent() == null) {
      finish();
      return;
    }

    mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    mNickName = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
    initView();
    // The presenter is given this activity as its view so it can call notifyRenameDeviceState with
    // the result.
    mPresenter = new LampRenamePresenterImpl(this);
    ipvDeviceName.setEtInputText(mNickName);
  }

  private void initView() {
    tvTitle.setText(R.string.lamp_rename_title);
    ipvDeviceName.setInputTitle(getResources().getString(R.string.name))
            .setInputBtn(R.drawable.close_icon_state_list)
            .setEtInputType(InputType.TYPE_CLASS_TEXT)
            .setInputBtnIsShow(true)
            .setInputTitleVisible(View.GONE)
            .setEtInputGravity(Gravity.CENTER)
            .setInputTextChangeListener(new TextWatcher() {
              public void onTextChanged(CharSequence s, int start, int before, int count) {
              }

              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              }

              // Each edit re-evaluates whether the rename button may be pressed.
              public void afterTextChanged(Editable s) {
                checkButton();
              }
            })
            .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
              @Override
              public void onInputBtnClick() {
                // The input button acts as a clear button and empties the name field.
                ipvDeviceName.setEtInputText("");
              }

              @Override
              public void onEtInputClick() {
              }

              @Override
              public void onEditorAction() {
              }
            });
    // Sets the button state for the text present now, since the watcher only reacts to later
    // changes.
    checkButton();
  }

  /**
   * Starts the screen with the extras initData reads back; the same key strings must be used on
   * both sides.
   */
  public static void toLampRenameActivity(Activity context, String deviceId, String nickName) {
    Intent intent = new Intent(context, LampRenameActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    intent.putExtra("INTENT_KEY_DEVICE_NAME", nickName);
    context.startActivity(intent);
  }

  @Override
  public void notifyRenameDeviceState(String state) {
    // Any state other than the text SUCCESS, compared without case, is treated as an error code
    // and passed to the error toast helper.
    if ("SUCCESS".equalsIgnoreCase(state)) {
      ToastUtil.showTextToast(this, getResources().getString(R.string.dorbevo_success));
      // The event carries the field's current text, not the trimmed text, so surrounding spaces
      // reach listeners as typed.
      EventBus.getDefault().post(new LampRenameEvent(true, ipvDeviceName.getInputText()));
      finish();
    } else {
      ErrorHandleUtil.toastTuyaError(this, state);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lamp_rename);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  @OnClick({R.id.btnRename, R.id.ivLeft})
  public void onViewClick(View view) {
    int id = view.getId();
    if (id == R.id.ivLeft) {
      finish();
    } else if (id == R.id.btnRename) {
      // Names over 50 characters are refused locally with a toast and never reach the presenter;
      // exactly 50 characters is allowed.
      if (ipvDeviceName.getInputText().toString().length() > 50) {
        ToastUtil.showTextToast(this, getString(R.string.name_too_long));
      } else {
        mPresenter.renameLamp(mDeviceId, ipvDeviceName.getInputText());
      }
    }
  }
}
