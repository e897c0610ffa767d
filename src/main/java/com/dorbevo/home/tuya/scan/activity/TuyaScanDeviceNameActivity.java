/*
 * Lets the user name a device that has just been added. launch packs the device id and product id
 * into the intent. onCreate binds the views, then initData reads the extras and builds the
 * presenter, and initView picks the icon and title and sets up the name field. The rename button
 * is enabled only while the field holds text. A tap validates the name, shows a loading dialog and
 * hands the name to the presenter, which answers through onNameDeviceSuccess or
 * onNameDeviceFailed. On success the activity asks the middle service to open the home page and
 * finishes once that request answers.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.home.tuya.scan.presenter.IThingDeviceNamePresenter;
import com.dorbevo.home.tuya.scan.presenter.TuyaDeviceNamePresenterImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaScanDeviceNameView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.HashMap;

public class TuyaScanDeviceNameActivity extends ThemeBaseActivity implements ITuyaScanDeviceNameView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.editNameContainer)
    View editNameContainer;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;

    /**
     * Created in initData only when a device id is present, and used by addNewDevice to send the
     * rename request.
     */
    private IThingDeviceNamePresenter mAddDevicePresenter;
    private String mDeviceId;
    private String mProductId;
    /**
     * Holds the last name that passed the blank check, kept even when the length check then
     * rejects it.
     */
    private String mDeviceName;

    /**
     * The extra keys here must match the ones initData reads; the product id travels under the
     * add-type key.
     */
    public static void launch(Context context, String devId, String productID) {
        Intent intent = new Intent(context, TuyaScanDeviceNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", productID);
        context.startActivity(intent);
    }

    /**
     * A missing intent or an empty device id finishes the activity before any presenter is
     * created.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mProductId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        if (TextUtils.isEmpty(mDeviceId)) {
            finish();
            return;
        }

        mAddDevicePresenter = new TuyaDeviceNamePresenterImpl(this, mDeviceId);
    }

    private void initView() {
        // The lists are checked in order and the first match wins. An id in none of them falls
        // back to the plug icon and title. Example: an id found only in the lamp list gets the
        // light bulb icon and the name-your-light title.
        if (YRXTuyaProductConfigure.INSTANCE.getDorbevoPlugList().contains(mProductId)) {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
            tvTitle.setText(R.string.name_your_plug);
        } else if (YRXTuyaProductConfigure.INSTANCE.getPowerStripList().contains(mProductId)) {
            ivDeviceIcon.setImageResource(R.drawable.power_strip_name);
            tvTitle.setText(R.string.name_your_plugs);
        } else if (YRXTuyaProductConfigure.INSTANCE.getLampList().contains(mProductId)) {
            ivDeviceIcon.setImageResource(R.drawable.light_bulb_icon_name);
            tvTitle.setText(R.string.name_your_light);
        } else if (YRXTuyaProductConfigure.INSTANCE.getPetFeederList().contains(mProductId)) {
            ivDeviceIcon.setImageResource(R.drawable.pet_feeder_rename_icon);
            tvTitle.setText(R.string.key_petfeeder_name_your_pet_feeder);
        } else if (YRXTuyaProductConfigure.INSTANCE.getAirPurifierList().contains(mProductId)) {
            ivDeviceIcon.setImageResource(R.drawable.dorbevo_pair_mode_air_purifier);
            tvTitle.setText(R.string.name_you_air_purifier);
        } else {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
            tvTitle.setText(R.string.name_your_plug);
        }
        ivRight.setVisibility(View.INVISIBLE);
        setupEditNameView();
    }

    private void setupEditNameView() {
        // Sets up the name field with a clear button. Tapping the clear button empties the text
        // and hides the button, and the text watcher shows the button again once text is typed.
        ipvDeviceName.setInputTitle(getString(R.string.name))
                .setInputBtnType(1)
                .setInputBtn(R.drawable.close_icon_black)
                .setEtInputType(1)
                .setInputBtnIsShow(true)
                .setTitleBold(false)
                .setInputBtnBold(false)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        // The keyboard's action key only closes the keyboard; it does not submit
                        // the name.
                        hideInputMethod();
                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvDeviceName.setEtInputText("");
                        ipvDeviceName.setInputBtnIsShow(false);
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
                // Runs after every edit, so the rename button follows the current text. The clear
                // button is only re-shown here, never hidden.
                checkBtnEnable();
                if (!ipvDeviceName.getInputText().isEmpty()) {
                    ipvDeviceName.setInputBtnIsShow(true);
                }
            }
        });
        // Sets the button state for the field's initial text, since the watcher only fires on
        // later edits.
        checkBtnEnable();
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so either one disables the button.
     */
    public void checkBtnEnable() {
        if (!TextUtils.isEmpty(ipvDeviceName.getInputText())) {
            btnRename.setEnabled(true);
        } else {
            btnRename.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_scan_device_name);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onNameDeviceFailed(String error) {
        // The presenter can answer after the activity is gone, so UI work is skipped in that case.
        if (isDestroyed()) return;
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onNameDeviceSuccess() {
        if (isDestroyed()) return;
        hideLoadingDialog();
        // Reads the cached device to choose the type sent to the home page. The plug list wins
        // over the lamp list, and the default is 2 when the device is not cached or in neither
        // list. Example: a product id in the lamp list but not the plug list gives 4. Note that
        // this uses getPlugList, not the list initView checks for the icon.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        int type = 2;
        if (deviceBean != null) {
            if (YRXTuyaProductConfigure.INSTANCE.getPlugList().contains(deviceBean.productId)) {
                type = 3;
            } else if (YRXTuyaProductConfigure.INSTANCE.getLampList().contains(deviceBean.productId)) {
                type = 4;
            }
        }
        gotoHome(type);
    }

    /**
     * The button is only enabled for non-empty text, but the name is checked again here before
     * sending. A 51-character name gets the too-long toast and nothing is sent; 50 characters
     * pass.
     */
    private void doNameDevice() {
        if (TextUtils.isEmpty(ipvDeviceName.getInputText())) {
            ToastUtil.showToast(this, R.string.device_name_can_not_blank);
            return;
        }
        mDeviceName = ipvDeviceName.getInputText();
        // Disallow more than 50 characters
        if (mDeviceName.length() > 50) {
            ToastUtil.showToast(this, getString(R.string.name_too_long));
        } else {
            addNewDevice(ipvDeviceName.getInputText());
        }
    }

    private void addNewDevice(String deviceName) {
        // The dialog shown here is hidden by either presenter callback. Without a callback it
        // stays on screen.
        showLoadingDialog();
        mAddDevicePresenter.nameDevice(deviceName);
    }

    /**
     * The home page gets a pageKey plus a data map holding the type. The activity finishes only in
     * the response callback, so it stays open until the middle service answers.
     */
    private void gotoHome(int type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", type);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageKey", "home_page");
        params.put("data", data);
        YRMiddleServiceManager.requestAsync("yrcx://yrxhome/open_page", params, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                finish();
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.btnRename})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back icon closes the screen without renaming. The rename button goes through
        // doNameDevice's checks.
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnRename) {
            doNameDevice();
        }
    }
}
