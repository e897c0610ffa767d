/*
 * Provides a screen for adding, editing or deleting one lamp color theme. Starting data come as
 * intent extras packed by the static launcher; initData reads them, seeds the shared HSV array
 * from the theme color and creates the presenter. The color wheel and the brightness and
 * saturation bars all write into that one HSV array, which drives the preview swatch and the hex
 * string. The right toolbar icon acts on mOperateType, which setDelete and setSave switch between
 * delete and update as the user edits. Saving posts an EventBus event and sends the color to the
 * device through the presenter; a confirmed delete posts an event; both then close the screen.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.ToastUtil;
import com.dylanc.longan.KeyboardKt;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.lamp.presenter.IThemesSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.ThemesSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.ThemeOperateEvent;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CustomizeThemeActivity extends ThemeBaseActivity implements IThemesSelectView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.colorPicker)
    ColorWheelView colorPicker;
    @BindView(R.id.npbBrightBar)
    DorbevoProgressbar npbBrightBar;
    @BindView(R.id.npbSaturationBar)
    DorbevoProgressbar npbSaturationBar;
    @BindView(R.id.tvColor)
    TextView tvColor;

    private String mDeviceId;
    /**
     * Decides what the right icon does. It starts as the launcher's value, then setDelete and
     * setSave change it, except that "lamp_theme_add" is never replaced.
     */
    private String mOperateType;  // lamp_theme_del  lamp_theme_update  lamp_theme_add
    private ThemeBean mThemeBean; // info of current theme
    private AlertDialog mDeleteDialog;
    private IThemesSelectPresenter mThemesSelectPresenter;

    /**
     * True until the first released wheel change. Every release, the first included, switches to
     * save.
     */
    private boolean mIsInitColor = true;
    private int mInitColor = Color.WHITE;
    /**
     * Hue in degrees plus saturation and value in 0..1, shared by every control; each handler
     * rewrites only its own component before redrawing.
     */
    private float[] mColorHsv = new float[3];
    private int mPosition; //the position of theme to edit in theme list

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and orientation are set before setContentView so the layout is drawn under
        // the transparent status bar from the start.
        beforeSetContent();
        setContentView(R.layout.activity_lamp_customize_theme);
        // Binding must come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        // initData runs before initListener, so setupView's setProgress and setColor calls happen
        // while no listeners are attached and cannot switch the mode. It also means the title text
        // captured as originalName is the loaded theme name.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDeleteDialog();
        // initData can finish before the presenter is created (no intent), so it may still be null
        // here.
        if (null != mThemesSelectPresenter) {
            mThemesSelectPresenter.release();
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.cslRoot})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // A name that is empty after trimming blocks every right-icon action, delete included.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtil.showToast(this, "theme name can't null");
                return;
            }
            // Add and update post the same name and hex to EventBus listeners. Both then send the
            // device a string built as "0", the list position and the device hex for the color;
            // position 3 gives "03" followed by that hex.
            if (mOperateType.equals("lamp_theme_add")) {
                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_add", etTitle.getText().toString().trim(), colorHex()));
                mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), "0" + (mPosition) + PowerStripHelper.getInstance().getThemeHexByColor(colorHex()));
                finish();
            } else if (mOperateType.equals("lamp_theme_update")) {
                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_update", etTitle.getText().toString().trim(), colorHex(), mPosition));
                mThemesSelectPresenter.setTheme(PowerStripHelper.getInstance().getScene_data_id(), "0" + (mPosition) + PowerStripHelper.getInstance().getThemeHexByColor(colorHex()));
                finish();
            } else if (mOperateType.equals("lamp_theme_del")) {
                // Delete is not immediate; the event is posted only from the dialog's confirm
                // button.
                showDeleteDialog();
            }

        } else if (id == R.id.cslRoot) {
            hideInputMethod();
        }
    }

    public void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The presenter's state callbacks do nothing here, so the outcome of setTheme is never shown
     * on this screen.
     */
    @Override
    public void notifyThemesSelectState(String state) {

    }

    @Override
    public void notifyLoadChangeWorkModeState(String state) {

    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {

    }

    private void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.left_arrow_white);
        etTitle.setVisibility(View.VISIBLE);
        etTitle.setText(R.string.custom);

        etTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));

    }

    private void initData() {
        // Without an intent there are no extras to read, so the screen closes before any field is
        // used.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }

        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mOperateType = getCurrentIntent().getStringExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE");
        // The position is the one sent to the device and carried in the events; a caller that
        // omits it gets the default shown here.
        mPosition = getCurrentIntent().getIntExtra("INTENT_KEY_THEMELIST_POSITION", 8);

        if (mOperateType.equals("lamp_theme_update")) {
            // Only update mode reads the theme bean; the color string must be something
            // Color.parseColor accepts, or it throws.
            mThemeBean = (ThemeBean) getCurrentIntent().getExtras().getSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN");

            mInitColor = Color.parseColor(mThemeBean.getColor());
            mIsInitColor = true;

            etTitle.setText(mThemeBean.getThemeName());
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(mThemeBean.getThemeName().length());
            // An edited theme opens unchanged, so the icon starts as delete until the name or
            // color changes.
            setDelete();
        }

        if (mOperateType.equals("lamp_theme_add")) {
            etTitle.setText("");
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(etTitle.getText().toString().length());
            KeyboardKt.showKeyboard(etTitle);
            // Add mode shows the save icon at once and keeps the add type for good, so later edits
            // never switch it.
            setSave();
        }

        // Runs in both modes; in add mode mInitColor is still white, so the controls start at
        // white.
        setupView();

        mThemesSelectPresenter = new ThemesSelectPresenterImpl(this, mDeviceId);

    }

    private void initListener() {
        colorPicker.setOnColorChangedListener(new ColorWheelView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean byUser, boolean isRelease) {
                // Drag updates are ignored; only the final released color is applied.
                if (!isRelease) {
                    return;
                }
                hideInputMethod();
                // colorToHSV rewrites all three components, value included, from the wheel's
                // color.
                Color.colorToHSV(color, mColorHsv);

                DorbevoLog.debug("------------>>> colorPicker colorHsv[0] " + mColorHsv[0] + " colorHsv[1]  " + mColorHsv[1] + " colorHsv[2] " + mColorHsv[2]);
                setTvTip();
                // Bars work on a 0..1000 scale, so saturation 0.5 becomes progress 500.
                npbSaturationBar.setProgress((int) (mColorHsv[1] * 1000), true);

                npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getColorByHSV(mColorHsv));
                // In add mode the icon is already save and must stay add, so the mode switch is
                // skipped.
                if (mOperateType.equals("lamp_theme_add")) {
                    return;
                }

                if (mIsInitColor) {
                    mIsInitColor = false;
                    setSave();
                } else {
                    setSave();
                }
            }
        });

        npbBrightBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float precent, boolean byUser) {
                // Only user drags count; the setProgress calls in setupView and the wheel listener
                // pass through without changing HSV or the mode.
                if (byUser) {
                    // Progress 250 gives a value of 0.25.
                    mColorHsv[2] = progress / 1000f;

                    colorPicker.setColorHsv2(mColorHsv[2]);
                    setTvTip();

                    if (mOperateType.equals("lamp_theme_add")) {
                        return;
                    }
                    setSave();
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {

            }
        });

        npbSaturationBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float precent, boolean byUser) {
                if (byUser) {
                    mColorHsv[1] = progress / 1000f;

                    // Re-centres the wheel on the new saturation with the current hue and value.
                    colorPicker.setColor(mColorHsv[0], mColorHsv[1], mColorHsv[2], true);
                    setTvTip();

                    npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getColorByHSV(mColorHsv));
                    if (mOperateType.equals("lamp_theme_add")) {
                        return;
                    }
                    setSave();
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {

            }
        });


        // Captured once, after initData set the title, so it is the loaded theme name in update
        // mode and empty in add mode.
        String originalName = etTitle.getText().toString();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String theme_name = editable.toString().trim();

                // An empty name changes nothing, leaving the icon and mode as they were.
                if (TextUtils.isEmpty(theme_name)) {
                    return;
                }

                // Typing the original name back switches to delete, even after a color change; any
                // other name switches to save.
                if (theme_name.equals(originalName)) {
                    setDelete();
                } else {
                    setSave();
                }

            }
        });

    }

    private void showDeleteDialog() {
        // Dismisses any earlier dialog first so that only one is ever showing.
        hideDeleteDialog();
        mDeleteDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.custom_theme, R.string.custom_delete_tip, R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickRight() {
                // The delete event carries only the position; listeners find the theme by it.
                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_del", mPosition));
                DorbevoLog.debug("-->> debug custom theme  position  " + mPosition);
                finish();
            }

            @Override
            public void onClickLeft() {

            }
        });
    }

    private void hideDeleteDialog() {
        // Also called from onDestroy so the dialog is not left attached to a finished activity.
        if (null != mDeleteDialog) {
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }
    }

    private boolean dispatchEditTextTouchEvent(MotionEvent event) {
        int[] leftTop = { 0, 0 };

        etTitle.getLocationInWindow(leftTop);
        // Only the title's vertical span is checked, using window coordinates from
        // getLocationInWindow to match the touch.
        int top = leftTop[1], bottom = top + etTitle.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(event.getY() > top && event.getY() < bottom)) {
                // touching outside an empty title restores the default name and closes the keyboard
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    etTitle.setText(R.string.custom);

                    etTitle.clearFocus();
                    KeyboardKt.hideKeyboard(etTitle);
                    // Returning true consumes the touch, so that tap does not also reach the view
                    // under it.
                    return true;
                }
            }

        }
        return false;
    }

    private void setTvTip() {
        // The swatch colour and text both come from the shared HSV array, so they always match.
        tvColor.setBackgroundColor(Color.HSVToColor(mColorHsv));
        tvColor.setText(colorHex());
    }

    private void setupView() {
        // Fills the shared HSV array from the starting color before the controls read it.
        Color.colorToHSV(mInitColor, mColorHsv);

        colorPicker.setColor(mColorHsv[0], mColorHsv[1], mColorHsv[2], true);

        npbBrightBar.setProgress((int) (mColorHsv[2] * 1000), true);
        npbSaturationBar.setProgress((int) (mColorHsv[1] * 1000), true);

        npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getColorByHSV(mColorHsv));
        setTvTip();
    }

    private void setDelete() {
        // Only the mode and the icon change; nothing is sent until the icon is tapped.
        mOperateType = "lamp_theme_del";
        ivRight.setImageResource(R.drawable.delete_white);
    }

    private void setSave() {
        if (!mOperateType.equals("lamp_theme_add")) {
            mOperateType = "lamp_theme_update";
        }
        ivRight.setImageResource(R.drawable.define_white);
    }

    private String colorHex() {
        // Converts the shared HSV to RGB and formats it as "#RRGGBB" in upper case; HSV (0, 1, 1)
        // becomes pure red, "#FF0000".
        int color = Color.HSVToColor(mColorHsv);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gives the empty-title check first look at every touch before normal dispatch.
        if (dispatchEditTextTouchEvent(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Packs the extras under the keys initData reads; the bean is stored even when null, which add
     * mode can pass since it never reads it.
     */
    public static void toCustomizeThemeActivity(Activity activity, String deviceId, ThemeBean themeBean, String operateType, int position) {
        Intent intent = new Intent(activity, CustomizeThemeActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", operateType);
        intent.putExtra("INTENT_KEY_THEMELIST_POSITION", position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN", themeBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
