/*
 * Screen for creating, editing or deleting a colour theme of a lamp group. onCreate sets the
 * default title, initData reads the intent and puts the screen in one of three modes
 * ("lamp_theme_add", "lamp_theme_del", "lamp_theme_update"), and initListener then wires the
 * colour wheel, the brightness and saturation bars and the title field. All colour controls read
 * and write the shared HSV array mColorHsv, and setTvTip mirrors it into the swatch. The right
 * button acts on the current mode: it posts a ThemeOperateEvent on EventBus and calls the
 * presenter, or it opens a delete confirmation.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;
import com.dylanc.longan.KeyboardKt;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.presenter.GroupCustomizeThemePresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupCustomizeThemePresenter;
import com.dorbevo.home.tuya.group.view.IGroupCustomizeThemesView;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelView;
import com.dorbevo.home.tuya.widget.eventbus.ThemeOperateEvent;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GroupCustomizeThemeActivity extends ThemeBaseActivity implements IGroupCustomizeThemesView {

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

    /**
     * Built at the end of initData with the group id. The right button uses it to send the chosen
     * theme through setTheme.
     */
    private IGroupCustomizeThemePresenter mPresenter;
    /**
     * True until the first finished colour change. Every finished change, the first included,
     * moves edit mode to save.
     */
    private boolean mIsInitColor = true;
    /**
     * Current mode string. setDelete and setSave change it, and onViewClick reads it to pick the
     * add, update or delete action.
     */
    private String mOperateType;
    /**
     * Starting colour, opaque white by default, which setupView turns into HSV (0, 0, 1). In
     * update mode it is replaced by the theme's colour.
     */
    private int mIntcolor = 0xFFFFFFFF;
    /**
     * Shared colour state: [0] is hue in degrees, [1] is saturation and [2] is brightness, both in
     * 0..1. The wheel and both bars write it, and colorHex and setTvTip read it.
     */
    private float[] mColorHsv  = new float[3];
    private ThemeBean mThemeBean;
    /**
     * List index of the theme. Delete and update events carry it, and it is prefixed to the
     * command sent to the presenter.
     */
    private int mPosition;
    private long mGroupId;
    private AlertDialog mDeleteDialog;

    /**
     * Converts the HSV state to an upper-case "#RRGGBB" string without alpha. For example, HSV (0,
     * 1, 1) gives 255, 0, 0, which formats as "#FF0000".
     */
    private String colorHex() {
        int rgbColor = Color.HSVToColor(mColorHsv);
        int red = Color.red(rgbColor);
        int green = Color.green(rgbColor);
        int blue = Color.blue(rgbColor);
        return String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue);
    }

    /**
     * A touch outside the title field while it is empty restores the default title and hides the keyboard.
     */
    private boolean dispatchEditTextTouchEvent(MotionEvent ev) {
        // Only the vertical band of the title field is tested, so a touch at the field's height
        // but beside it counts as inside.
        int[] editTextLocation = {0, 0};
        etTitle.getLocationInWindow(editTextLocation);
        int topY = editTextLocation[1];
        int bottomY = topY + etTitle.getHeight();
        // Compares the touch Y with the field's window position; only a press that starts above or
        // below the field is handled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !(ev.getY() > topY && ev.getY() < bottomY)) {
            if (TextUtils.isEmpty(etTitle.getText().toString())) {
                etTitle.setText(R.string.custom);
                etTitle.clearFocus();
                KeyboardKt.hideKeyboard(etTitle);
                // Returning true consumes the touch, so dispatchTouchEvent never passes it on to
                // the views under the finger.
                return true;
            }
        }
        return false;
    }

    private void hideDeleteDialog() {
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }
    }

    private void initData() {
        // Without an intent none of the mode or id extras exist, so the screen closes.
        if (null == getCurrentIntent()) {
            finish();
            return;
        }
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        mOperateType = getCurrentIntent().getStringExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE");
        // Falls back to 8 when the caller passed no position.
        mPosition = getCurrentIntent().getIntExtra("INTENT_KEY_THEMELIST_POSITION", 8);

        // Update mode loads the existing theme and fills the title and colour from it.
        if (mOperateType.equals("lamp_theme_update")) {
            Bundle extras = getCurrentIntent().getExtras();
            mThemeBean = (ThemeBean) extras.getSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN");

            // The stored colour string goes through Color.parseColor, so it must be in a form that
            // parser accepts, such as "#RRGGBB".
            mIntcolor = Color.parseColor(mThemeBean.getColor());
            mIsInitColor = true;

            etTitle.setText(mThemeBean.getThemeName());
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(mThemeBean.getThemeName().length());
            // Opening an existing theme starts in delete mode. The right button shows the delete
            // icon until a colour, brightness, saturation or name change calls setSave.
            setDelete();

        }

        // Add mode starts with an empty title and an open keyboard. The mode stays add for the
        // whole session.
        if (mOperateType.equals("lamp_theme_add")) {
            etTitle.setText("");
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(etTitle.getText().toString().length());
            KeyboardKt.showKeyboard(etTitle);
            setSave();
        }

        // Runs after the mode setup so that a theme colour loaded in update mode is applied to the
        // controls instead of white.
        setupView();

        mPresenter = new GroupCustomizeThemePresenterImpl(this, mGroupId);
    }

    private void initListener() {
        colorPicker.setOnColorChangedListener(new ColorWheelView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean isFromUser, boolean changeFinished) {
                // Intermediate drag events are ignored. Only a finished pick updates the state,
                // the swatch and the saturation bar.
                if (changeFinished) {
                    hideInputMethod();
                    Color.colorToHSV(color, mColorHsv);
                    DorbevoLog.debug("------------>>> colorPicker colorHsv[0] " + mColorHsv[0] + " colorHsv[1]  " + mColorHsv[1] + " colorHsv[2] " + mColorHsv[2]);
                    setTvTip();
                    // The bars use a 0..1000 scale, so a saturation of 0.42 becomes progress 420.
                    npbSaturationBar.setProgress((int) (mColorHsv[1] * 1000), true);
                    npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getColorByHSV(mColorHsv));
                    // In add mode the mode is left as add. Otherwise the change switches delete
                    // mode to update.
                    if (mOperateType.equals("lamp_theme_add")) {
                        return;
                    } else {
                        if (mIsInitColor) {
                            mIsInitColor = false;
                            setSave();
                        } else {
                            setSave();
                        }
                    }
                }
            }
        });

        npbBrightBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean isUser) {
                if (isUser) {
                    // Converts bar progress back to 0..1; for example, 750 gives brightness 0.75.
                    // It is then pushed to the wheel with setColorHsv2.
                    mColorHsv[2] = progress / 1000f;
                    colorPicker.setColorHsv2(mColorHsv[2]);
                    setTvTip();

                    if (mOperateType.equals("lamp_theme_add")) {
                        return;
                    } else {
                        setSave();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float progressFloat) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float progressFloat) {

            }
        });

        npbSaturationBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean isUser) {
                if (isUser) {
                    mColorHsv[1] = progress / 1000f;
                    // Redraws the wheel with the new saturation and the current hue and
                    // brightness.
                    colorPicker.setColor(mColorHsv[0], mColorHsv[1], mColorHsv[2], true);
                    setTvTip();
                    npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getColorByHSV(mColorHsv));
                    if (mOperateType.equals("lamp_theme_add")) {
                        return;
                    } else {
                        setSave();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float progressFloat) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float progressFloat) {
            }
        });

        // Read after initData has run, so it holds the theme name in update mode and "" in add
        // mode. The watcher below is attached only after the title has been set programmatically,
        // so those earlier setText calls trigger no mode switch.
        String originalName = etTitle.getText().toString();

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // An empty or blank title leaves the mode unchanged. The touch handler and the
                // empty-name check on the right button cover that case.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Typing the original name back returns an existing theme to delete mode, even
                // after a colour change.
                if (str.equals(originalName)) {
                    setDelete();
                } else {
                    setSave();
                }
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.left_arrow_white);
        etTitle.setVisibility(View.VISIBLE);
        // Default title. initData overwrites it in both modes, and the outside-touch handler
        // restores it when the field is left empty.
        etTitle.setText(R.string.custom);
        etTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));

    }

    private void setDelete() {
        // In this mode the right button opens the delete confirmation instead of saving.
        mOperateType = "lamp_theme_del";
        ivRight.setImageResource(R.drawable.delete_white);
    }

    private void setSave() {
        // Add mode is never turned into update, so a new theme is always posted as an add.
        if (!mOperateType.equals("lamp_theme_add")) {
            mOperateType = "lamp_theme_update";
        }
        ivRight.setImageResource(R.drawable.define_white);
    }

    private void setTvTip() {
        tvColor.setBackgroundColor(Color.HSVToColor(mColorHsv));
        tvColor.setText(colorHex());
    }

    private void setupView() {
        Color.colorToHSV(mIntcolor, mColorHsv);
        colorPicker.setColor(mColorHsv[0], mColorHsv[1], mColorHsv[2], true);
        // Scales brightness and saturation from 0..1 to the 0..1000 progress range.
        npbBrightBar.setProgress((int) (mColorHsv[2] * 1000), true);
        npbSaturationBar.setProgress((int) (mColorHsv[1] * 1000), true);
        npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getColorByHSV(mColorHsv));
        setTvTip();
    }

    private void showDeleteDialog() {
        // Dismisses any open confirmation first, so that only one dialog is held in mDeleteDialog.
        hideDeleteDialog();
        mDeleteDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                GroupCustomizeThemeActivity.this,
                R.string.custom_theme,
                R.string.custom_delete_tip,
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        // The delete event carries only the list position; the colour and name are
                        // not sent.
                        EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_del", mPosition));
                        DorbevoLog.debug("-->> debug custom theme position  " + mPosition);
                        finish();
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
    }

    /**
     * The extra keys written here are the same ones initData reads back.
     */
    public static void toGroupCustomizeThemeActivity(Activity activity, long groupId, ThemeBean themeBean, String type, int position) {
        Intent intent = new Intent(activity, GroupCustomizeThemeActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", type);
        intent.putExtra("INTENT_KEY_THEMELIST_POSITION", position);
        Bundle bundle =new Bundle();
        bundle.putSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN", themeBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_customize_theme);
        ButterKnife.bind(this);

        // The order matters: the default title must be set before initData so the theme name can
        // replace it, and initListener must run last so it sees the final title and the presenter.
        initView();
        initData();
        initListener();
    }

    @Override
    public void notifyLoadChangeWorkModeState(String command) {

    }

    @Override
    public void notifyLoadGroupInfo(GroupBean groupBean) {

    }

    @Override
    public void notifyThemesSelectState(String command) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the confirmation dialog so it does not outlive the activity's window.
        hideDeleteDialog();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.cslRoot})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // The check trims the text, so a name made only of spaces is rejected too.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtil.showToast(GroupCustomizeThemeActivity.this, "theme name can't null");
                return;
            }
            if (mOperateType.equals("lamp_theme_add")) {

                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_add", etTitle.getText().toString().trim(), colorHex()));
                // The command is "0", then the position, then the hex from GroupHelper. For
                // example, position 3 gives "03" followed by that hex. The update branch sends the
                // same form.
                mPresenter.setTheme(GroupHelper.getInstance().getScene_data_id(), "0" + mPosition + GroupHelper.getInstance().getThemeHexByColor(colorHex()));
                finish();
            } else if (mOperateType.equals("lamp_theme_update")) {
                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_update", etTitle.getText().toString().trim(), colorHex(), mPosition));
                mPresenter.setTheme(GroupHelper.getInstance().getScene_data_id(), "0" + mPosition + GroupHelper.getInstance().getThemeHexByColor(colorHex()));
                finish();
            } else if (mOperateType.equals("lamp_theme_del")) {
                // Delete mode only asks for confirmation here; the event is posted from the
                // dialog's confirm button.
                showDeleteDialog();
            }
        } else if (id == R.id.cslRoot) {
            // A tap on the root layout closes the keyboard.
            hideInputMethod();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The title field's check runs first. Only when it does not consume the event does normal
        // dispatch to the views run.
        boolean isHandled = dispatchEditTextTouchEvent(ev);
        if (!isHandled) {
            isHandled = super.dispatchTouchEvent(ev);
        }
        return isHandled;
    }

}
