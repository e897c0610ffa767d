/*
 * Screen for renaming a device: it receives the device id, current name and add type through the
 * launching intent, pre-fills an input field, and sends the edited name to a rename presenter when
 * Save is tapped. onCreate binds the views, reads the add type, then initView configures the
 * title, icon and input field before initData reads the id and name and creates the presenter. The
 * presenter reports back through notifyRenameDeviceState, which either closes the screen on
 * success or shows an error toast and leaves the screen open for another try.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.home.tuya.plug.presenter.IRenameDevicePresenter;
import com.dorbevo.home.tuya.plug.presenter.RenameDevicePresenterImpl;
import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

public class TuyaCommonRenameDeviceActivity extends ThemeBaseActivity implements IRenameDeviceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    /**
     * Device id to rename; set in initData and passed unchanged to the presenter on every Save.
     */
    private String mDeviceId;
    private IRenameDevicePresenter mRenameDevicePresenter;
    /**
     * Add type from the intent; only used by initView to choose the icon, so it must be read
     * before initView runs.
     */
    private String mAddType;

    /**
     * The extra keys written here must match the ones read in onCreate and initData, otherwise the
     * screen opens with a null id, name or type.
     */
    public static void launch(Activity activity, String deviceId, String deviceName, String addType) {
        Intent intent = new Intent(activity, TuyaCommonRenameDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        activity.startActivity(intent);
    }

    @Override
    public void notifyRenameDeviceState(String errCode) {
        // Compared case-insensitively, so "success" also closes the screen; any other code,
        // including null, goes to the error toast.
        if ("SUCCESS".equalsIgnoreCase(errCode)) {
            ToastUtil.showToast(this, getResources().getString(R.string.dorbevo_success));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_rename_device);
        ButterKnife.bind(this);
        mAddType = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Save is enabled only when the trimmed input is non-empty, so a name of only spaces, for
     * example "   ", keeps it disabled and grey.
     */
    private void checkButton() {
        if (!TextUtils.isEmpty(ipvDeviceName.getInputText().trim())) {
            tvRight.setEnabled(true);
            tvRight.setTextColor(getResources().getColor(R.color.yrxtuya_theme_color));
        } else {
            tvRight.setEnabled(false);
            tvRight.setTextColor(getResources().getColor(R.color.title_right_text));
        }

    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        String curDeviceName = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");

        // The presenter receives this activity as its view so it can call notifyRenameDeviceState
        // with the result.
        mRenameDevicePresenter = new RenameDevicePresenterImpl(this);
        ipvDeviceName.setEtInputText(curDeviceName);
        // Puts the cursor after the pre-filled name, e.g. "Plug" gives position 4; a null or empty
        // name gives 0 so length() is never called on null.
        ipvDeviceName.setEtSelection(TextUtils.isEmpty(curDeviceName) ? 0 : curDeviceName.length());
    }

    private void initView() {
        tvTitle.setText(R.string.name_your_device);
        tvRight.setText(R.string.save);
        // Literal-first equals keeps a null add type safe; any type not listed, including null,
        // falls through to the plug icon.
        if ("add_air_purifier".equals(mAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.ic_airpurifier);
        } else if ("add_pet_feeder".equals(mAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.pet_feeder_rename_icon);
        } else if ("add_lamp".equals(mAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.light_bulb_icon_name);
        } else {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
        }
        ipvDeviceName.setInputTitle(getResources().getString(R.string.name))
                .setEtInputType(1)
                .setInputBtnType(1)
                .setInputBtn(R.drawable.close_icon_black)
                .setInputBtnIsShow(true)
                .setTitleBold(false)
                .setInputBtnBold(false)
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Re-shows the clear button that onInputBtnClick hid, once text is typed
                        // again, and refreshes Save on every edit.
                        if (!ipvDeviceName.getInputText().isEmpty()) {
                            ipvDeviceName.setInputBtnIsShow(true);
                        }
                        checkButton();
                    }
                }).setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
            @Override
            public void onInputBtnClick() {
                // Clearing the text makes the input empty, so the watcher's checkButton disables
                // Save.
                ipvDeviceName.setEtInputText("");
                ipvDeviceName.setInputBtnIsShow(false);
            }

            @Override
            public void onEditorAction() {

            }

            @Override
            public void onEtInputClick() {

            }
        });
        // Sets the initial Save state from whatever text the field holds at this point, before any
        // typing.
        checkButton();
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            // The limit applies to the untrimmed text: 51 characters only shows the too-long toast
            // and no request is sent; 50 or fewer go to the presenter.
            if (ipvDeviceName.getInputText().toString().length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
            } else {
                mRenameDevicePresenter.renameDevice(mDeviceId, ipvDeviceName.getInputText());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
