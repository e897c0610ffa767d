/*
 * Builds a compound input row from an inflated layout holding a title, an auto-complete text
 * field, an eye-style toggle image and a text button, and keeps the buttons' visibility in step
 * with the field's content. initView runs from the constructor: it binds the child views, installs
 * the listeners and only then attaches the layout, and the other methods rely on those bound
 * views. Text changes pass through an internal watcher that first calls updateButtons and then
 * forwards each callback to the optional external textWatcher. Clicks and the keyboard Go action
 * are reported to the optional OnInputFrameClickListener, and the toggle also flips the field
 * between hidden and visible password types when toggleEnabled is set. Setters return this so
 * calls can be chained.
 */
package com.braderix.yrxipc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.braderix.yrxipc.R;

public class InputFrameView extends LinearLayout {

    public TextView titleView;
    public AutoCompleteTextView inputEditText;
    public TextView buttonText;
    public ImageView toggleButton;
    /**
     * Starts false, so togglePasswordVisibility does nothing until setToggleEnabled(true) is
     * called, although a toggle click still reaches the listener.
     */
    public boolean toggleEnabled = false;
    /**
     * Optional, and read on every text event, so it may be set or replaced at any time after
     * construction.
     */
    public TextWatcher textWatcher;
    public OnInputFrameClickListener listener;
    public boolean buttonsVisible = true;
    /**
     * Mode 1 shows only the toggle, mode 2 only the text button, and any other value neither; see
     * updateButtons.
     */
    public int buttonMode = 1;  // 默认显示 toggle
    /**
     * initView overwrites this with the dorbevo_home attribute, whose default is false, so the
     * true initializer never survives construction.
     */
    public boolean homeMode = true;

    public InputFrameView(Context context) {
        this(context, null);
    }

    public InputFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 更新按钮显示状态
     * buttonsVisible == false → 全部隐藏
     * 否则根据 buttonMode 显示对应按钮
     */
    public final void updateButtons() {
        if (!buttonsVisible) {
            toggleButton.setVisibility(View.GONE);
            buttonText.setVisibility(View.GONE);
            return;
        }

        // In mode 1 the toggle stays hidden while the trimmed text is empty, so a field holding
        // only "  " shows no toggle. Because this runs on every text change, the toggle appears as
        // soon as a non-blank character is typed.
        switch (buttonMode) {
            case 1:
                if (buttonsVisible) {
                    buttonText.setVisibility(View.GONE);
                    String trim = inputEditText.getText().toString().trim();
                    toggleButton.setVisibility(TextUtils.isEmpty(trim) ? View.GONE : View.VISIBLE);
                }
                break;
            case 2:
                if (buttonsVisible) {
                    toggleButton.setVisibility(View.GONE);
                    buttonText.setVisibility(View.VISIBLE);
                }
                break;
            // Any mode other than 1 or 2 hides both buttons.
            default:
                toggleButton.setVisibility(View.GONE);
                buttonText.setVisibility(View.GONE);
                break;
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DorbevoInputFrameView);
        // Read before inflation because the color branch below depends on it.
        homeMode =typedArray.getBoolean(R.styleable.DorbevoInputFrameView_dorbevo_home, false);
        typedArray.recycle();

        // 加载并添加布局
        View view = LayoutInflater.from(context)
                .inflate(R.layout.yrxipc_layout_input_frame, this, false);

        // 绑定控件
        titleView  = view.findViewById(R.id.tvInputTitle);
        // The children must be bound before setClosedEyeIcon and updateButtons below, which use
        // them without null checks.
        inputEditText = view.findViewById(R.id.etInput);
        toggleButton = view.findViewById(R.id.btnInput);
        buttonText   = view.findViewById(R.id.btnTxtInput);
        setClosedEyeIcon();// 初始状态眼睛图标，不明文
        // 初始化颜色
        if(homeMode){
            titleView.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
            inputEditText.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
        }else{
            inputEditText.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
        }
        // The text button starts empty until setButtonText supplies a label.
        buttonText.setText("");
        // 初始化按钮显示状态
        updateButtons();

        // updateButtons runs before the external watcher sees onTextChanged, so the button
        // visibility already matches the new text when it is called.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateButtons();
                if (textWatcher != null) {
                    textWatcher.onTextChanged(charSequence, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }
            }
        });
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(homeMode){
                    if(hasFocus){
                        titleView.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
                    }else{
                        titleView.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
                    }
                }else{
                    if(hasFocus){
                        titleView.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
                    }else{
                        titleView.setTextColor(getResources().getColor(R.color.yrxipc_text_color));
                    }
                }
            }
        });
        // toggleButton 点击：切换密码显示并通知外部
        toggleButton.setOnClickListener(view1 -> {
            // This returns early when toggleEnabled is false, but the listener below is notified
            // either way.
            togglePasswordVisibility();
            if (null != listener) {
                listener.onInputBtnClick();
            }
        });

        // buttonText 点击：通知外部
        buttonText.setOnClickListener(v -> {
            if (null != listener) {
                listener.onInputBtnClick();
            }
        });

        // 键盘“前往”
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Go action is consumed (returns true), even with no listener set. Other
            // actions return false, so the editor's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (null != listener) {
                    listener.onEditorAction();
                }
                return true;
            }
            return false;
        });
        inputEditText.setOnClickListener(v -> {
            if (null != listener) {
                listener.onEtInputClick();
            }
        });

        // 将加载的布局并入自身
        addView(view);
    }


    /**
     * 初始化输入框类型
     */
    public InputFrameView setEtInputType(int inputType){
        // The icon changes only for two exact values. Visible-password without the text class
        // opens the eye, and text class plus password closes it. Any other value sets the type but
        // leaves the icon as it was.
        if(null!=inputEditText){
            inputEditText.setInputType(inputType);
            if( InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == inputType){
                setOpenEyeIcon();
            }else if( (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) == inputType){
                setClosedEyeIcon();
            }
        }
        return this;
    }

    public InputFrameView setToggleIconResource(@DrawableRes int closedIconRes) {
        if (toggleButton != null) {
            toggleButton.setImageResource(closedIconRes);
        }
        return this;
    }

    public InputFrameView setButtonsVisible(boolean visible) {
        // Hiding overrides buttonMode entirely; showing again recomputes visibility from the
        // current mode and text.
        this.buttonsVisible = visible;
        updateButtons();
        return this;
    }

    public InputFrameView setToggleEnabled(boolean enabled){
        this.toggleEnabled = enabled;
        return this;
    }
    public InputFrameView setTitleText(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
        return this;
    }

    public InputFrameView setInputEnabled(boolean enabled) {
        if (null != inputEditText) {

            inputEditText.setEnabled(enabled);
        }
        return this;
    }
    public InputFrameView setInputFocusable(boolean focusable) {
        if (null != inputEditText) {
            inputEditText.setFocusable(focusable);
            inputEditText.setFocusableInTouchMode(focusable);
            // Passing true also moves focus to the field.
            if(focusable) {
                inputEditText.requestFocus();
            }
        }
        return this;
    }

    public InputFrameView setButtonText(String text) {
        if (null != buttonText) {
            buttonText.setText(text);
        }
        return this;
    }
    public AutoCompleteTextView getEtInput(){
        return inputEditText;
    }
    /**
     * 返回输入文本 trim 处理
     */
    public String getInputText() {
        // Returns an empty string when the field is not bound, so callers never get null. For
        // example, "  ab " yields "ab".
        return null != inputEditText
                ? inputEditText.getText().toString().trim()
                : "";
    }
    /**
     * 返回输入文本 不做 trim 处理
     */
    public String getInputTextNoTrim() {
        return null != inputEditText
                ? inputEditText.getText().toString()
                : "";
    }
    /**
     * 获取标题 View
     */
    public TextView getTitleTextView() {
        return titleView;
    }


    /**
     * 切换密码显隐，只在 toggleEnabled==true 时工作
     */
    public final void togglePasswordVisibility() {
        if (!toggleEnabled) {
            return;
        }
        if (null != inputEditText && null != toggleButton) {
            // Only the visible-password value, with or without the text class, counts as shown.
            // Any other type, including plain text, switches to visible on toggle.
            int currentType = inputEditText.getInputType();
            if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == currentType
                    || (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == currentType) {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                setClosedEyeIcon();

            } else {
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                setOpenEyeIcon();
            }
            // 光标置尾
            inputEditText.setSelection(inputEditText.getText().toString().trim().length());
        }
    }

    /**
     * 闭眼图（密码隐藏状态）
     */
    public final void setClosedEyeIcon() {
        toggleButton.setImageResource(R.drawable.eye_dorbevo_close_icon_state_list);
    }

    /**
     * 睁眼图（密码可见状态）
     */
    public final void setOpenEyeIcon() {
        toggleButton.setImageResource(R.drawable.eye_dorbevo_open_icon_state_list);
    }

    public InputFrameView setButtonMode(int mode) {
        // Only stores the mode. Visibility changes on the next updateButtons call, such as the
        // next text change or a setButtonsVisible call.
        this.buttonMode = mode;
        return this;
    }

    public InputFrameView setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
        return this;
    }

    public void setEtInputText(String content){
        if(null!=inputEditText){
            // Null or empty content clears the field and puts the cursor at 0. Otherwise the
            // cursor lands after the last character, so "abc" puts it at 3.
            inputEditText.setText(TextUtils.isEmpty(content)?"":content);
            setEtSelection(TextUtils.isEmpty(content)? 0 : content.length());
        }
    }
    public void setEtSelection(int length) {
        if(null!=inputEditText){
            inputEditText.setSelection(length);
        }
    }

    public InputFrameView setOnInputFrameClickListener(OnInputFrameClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Raised, in order, for a click on the field, a click on either button, and the keyboard Go
     * action.
     */
    public interface OnInputFrameClickListener {
        void onEtInputClick();
        void onInputBtnClick();
        void onEditorAction();
    }

    public void setTvInputBtnVisible(int visibility) {
        // Sets the text button's visibility directly, bypassing buttonsVisible and buttonMode, so
        // the next updateButtons call can overwrite it.
        buttonText.setVisibility(visibility);
    }
}
