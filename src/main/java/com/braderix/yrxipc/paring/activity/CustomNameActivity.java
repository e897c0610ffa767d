/*
 * Lets the user type a name for a camera or doorbell, then either returns it to the launching
 * screen or renames the device. launch puts the device ID, name type, title, model and current
 * name into the intent. onCreate binds the views, reads those extras in initData, then fills the
 * screen in initView. Each edit reruns checkBtnEnable, so the save controls are enabled only while
 * the input is non-empty. onViewClick validates the name, then either sets RESULT_OK with it or
 * asks the presenter to rename, after which notifyUpdateDeviceNameState opens live view or the
 * home page and closes.
 */
package com.braderix.yrxipc.paring.activity;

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

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.logger.YRLog;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.ToastUtil;
import com.braderix.yrxipc.R;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.constant.YRParingConstant;
import com.braderix.yrxipc.paring.presenter.CustomNamePresenterImpl;
import com.braderix.yrxipc.paring.presenter.ICustomNamePresenter;
import com.braderix.yrxipc.paring.view.ICustomNameView;
import com.braderix.yrxipc.widget.InputFrameView;

import java.util.HashMap;

public class CustomNameActivity extends ThemeBaseActivity implements ICustomNameView {

    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ipvCustomName)
    InputFrameView ipvCustomName;
    @BindView(R.id.btnDone)
    FButton btnDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Built in initData with this activity as its view; used only for type 3 renames.
     */
    private ICustomNamePresenter mCustomNamePresenter;
    private String mDeviceId;
    private String mDeviceModel;
    /**
     * From INTENT_KEY_DATA_TYPE, 0 when absent; decides the length limit and whether saving
     * renames the device or returns a result.
     */
    private int mCustomNameType;
    private String mTitleStr;
    private String mContent;
    private String mToastTip;

    /**
     * Opens live view through the middle-service route with the device and model IDs; the response
     * is only logged, so a failed open is not shown to the user.
     */
    private void gotoLive() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("deviceId",mDeviceId);
        map.put("modelId",mDeviceModel);

        YRMiddleServiceManager.requestAsync("yrcx://yrxplayer/open_live_p2p", map, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                YRLog.INSTANCE.log("CustomNameActivity","-->> response "+response.toString());

            }
        });


    }

    /**
     * Receives the rename outcome. Only a case-insensitive "SUCCESS" while online goes to live
     * view. Success while offline and any other status, including null, open the home page, and
     * every path then finishes.
     */
    @Override
    public void notifyUpdateDeviceNameState(String status, boolean isOnline) {

        // Skips the work once the activity is destroyed.
        if(isDestroyed()) return;

        // Navigation and finish touch activity UI state, so they are posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("SUCCESS".equalsIgnoreCase(status)) {
                    if (isOnline) {
                        gotoLive();
                    } else {
                        YRXIPCHelper.INSTANCE.openHomePage();
                    }

                    finish();

                } else {
                    YRXIPCHelper.INSTANCE.openHomePage();
                    finish();
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_custom_name);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Without an intent there are no extras to edit, so the screen closes.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mTitleStr = getCurrentIntent().getStringExtra("INTENT_KEY_TITLE");
        // This extra carries the current name, passed to launch as content, and it pre-fills the
        // input.
        mContent = getCurrentIntent().getStringExtra("INTENT_KEY_NAME_TYPE");
        mDeviceModel = getCurrentIntent().getStringExtra("IPC_MODEL");
        mCustomNameType = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0);
        mCustomNamePresenter = new CustomNamePresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(mTitleStr);
        tvRight.setText(R.string.dorbevo_save);
        // Starts grey; checkBtnEnable, called at the end of setupCountryInput, turns it blue when
        // the prefilled name is non-empty.
        tvRight.setTextColor(getResources().getColor(R.color.gray_c0c0c0));
        ipvCustomName.setEtInputText(mContent);
        ivDeviceIcon.setVisibility(View.VISIBLE);
        String titleStr = getString(R.string.account_nick_name);
        mToastTip = getString(R.string.name_device_enter_custom_name);
        // A missing model falls back to IPC_720, so the icon checks below always have a type.
        IpcType ipcType = TextUtils.isEmpty(mDeviceModel) ? IpcType.IPC_720 : IpcType.getIpcType(mDeviceModel);
        // The doorbell icon is the default, and only a super-cam type replaces it.
        ivDeviceIcon.setImageResource(R.drawable.dorbevo_door_bell);
        if (YRXIPCHelper.INSTANCE.isDoorbellIpc(ipcType)) {
            ivDeviceIcon.setImageResource(R.drawable.dorbevo_door_bell);
        } else if (YRXIPCHelper.INSTANCE.isSuperCamIpc(ipcType)) {
            ivDeviceIcon.setImageResource(R.drawable.super_cam_name);
        }



        setupCountryInput(titleStr);
    }

    /**
     * The name comes back to requestCode under INTENT_KEY_NICK_NAME when the type is not 3; type 3
     * renames the device deviceId.
     */
    public static void launch(Activity activity, int requestCode, int dataType, String title, String deviceModel,
            String content, String deviceId) {
        Intent intent = new Intent(activity, CustomNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("IPC_MODEL", deviceModel);
        intent.putExtra("INTENT_KEY_NAME_TYPE", content);
        activity.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnDone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
            case R.id.tvRight:
            case R.id.btnDone:
                // Rejects an empty name with the enter-name toast; this also covers tvRight, which
                // checkBtnEnable normally keeps disabled while the input is empty.
                if (TextUtils.isEmpty(ipvCustomName.getInputText())) {
                    ToastUtil.showToast(this, mToastTip);
                    return;
                }
                // name types 1 and 3 are limited to 50 characters
                boolean isEditMaxLengthError = mCustomNameType == YRParingConstant.DORBEVO_CUSTOM_NAME_TYPE_DEVICE
                        || mCustomNameType == YRParingConstant.DORBEVO_CUSTOM_NAME_TYPE_SCAN_DEVICE;
                // length() counts UTF-16 units, so a character outside the basic plane counts as
                // two toward the limit.
                if (isEditMaxLengthError && ipvCustomName.getInputText().length() > YRParingConstant.MAX_CAM_NAME_LENGTH) {
                    ToastUtil.showToast(this, getString(R.string.name_too_long));
                    return;
                }
                // type 3 renames the device on the server, the others return the name to the caller
                if (mCustomNameType == YRParingConstant.DORBEVO_CUSTOM_NAME_TYPE_SCAN_DEVICE) {
                    // The activity stays open here and finishes only when
                    // notifyUpdateDeviceNameState delivers the outcome.
                    mCustomNamePresenter.updateDeviceName(mDeviceId, ipvCustomName.getInputText());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_KEY_NICK_NAME", ipvCustomName.getInputText());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }


    /**
     * Sets the input frame's title, its clear icon, its editor-action and click callbacks, and a
     * watcher that recomputes the button state after each change.
     */
    private void setupCountryInput(String titleStr) {
        ipvCustomName.setTitleText(titleStr)
                .setToggleIconResource(R.drawable.close_icon_state_list)
                .setOnInputFrameClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        // The keyboard's editor action only hides the keyboard and does not save.
                        hideInputMethod();
                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onInputBtnClick() {
                        // Tapping the clear icon empties the field.
                        ipvCustomName.setEtInputText("");
                    }

                })
                .setTextWatcher(new TextWatcher() {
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
        // Runs once so the buttons match the prefilled name before any edit.
        checkBtnEnable();
    }

    /**
     * Drives both save controls from one check, keeping the header text and the done button in
     * step. A name made only of spaces counts as non-empty here.
     */
    public void checkBtnEnable() {
        if (!TextUtils.isEmpty(ipvCustomName.getInputText())) {
            btnDone.setEnabled(true);
            tvRight.setEnabled(true);
            tvRight.setTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            tvRight.setEnabled(false);
            btnDone.setEnabled(false);
            tvRight.setTextColor(getResources().getColor(R.color.gray_c0c0c0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
