/*
 * A LinearLayout that inflates a titled text field with an optional trailing button, shown either
 * as an eye icon or as text, and forwards text, focus, click and IME GO events to caller hooks.
 * init reads the dorbevo_home attribute, looks up the child views, wires every listener and only
 * then attaches the inflated view. Button visibility is recomputed on each text change by
 * displayInputBtn, so the icon appears only while the trimmed text is non-empty. Tapping the icon
 * switches password visibility only after setEtInputToggle(true). Setters return this for chaining
 * and mostly skip silently when a child view is null.
 */
package com.dorbevo.home.tuya.scan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderix.yrxtuya.R;

public class InputFrameView extends LinearLayout {
    /**
     * Child views found in the inflated layout during init; they are package-private and exposed
     * in part through getters.
     */
    TextView tvInputTitle;
    AutoCompleteTextView etInput;
    ImageView ivInputBtn;
    TextView tvInputBtn;

    /**
     * Values for mInputBtnType: ICON uses the eye image, TEXT uses the text button, and any other
     * value hides both.
     */
    public static final int INPUT_BTN_TYPE_ICON = 0x01;
    public static final int INPUT_BTN_TYPE_TEXT = 0x02;

    /**
     * When false, tapping the icon leaves the input type alone, but the listener is still
     * notified.
     */
    private boolean mIsOpenInputToggle = false;
    /**
     * Master switch checked first by displayInputBtn; false hides both buttons whatever the type.
     */
    private boolean mIsShowBtn = true;
    private int mInputBtnType = INPUT_BTN_TYPE_ICON;
    /**
     * Starts as true, but init always overwrites it from the dorbevo_home attribute, which
     * defaults to false.
     */
    private boolean mIsDorbevoHome = true;

    /**
     * Receives icon, text-button, IME GO and field clicks; it may be null and every call site
     * checks it.
     */
    OnInputFrameClickListener mListener;

    /**
     * Passes null attrs, so obtainStyledAttributes yields defaults and dorbevo_home reads as
     * false.
     */
    public InputFrameView(Context context) {
        this(context, null);
    }

    public InputFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // inflate xml
    private void init(Context context, AttributeSet attrs) {
        // Only the dorbevo_home flag comes from XML; the TypedArray is recycled before any view
        // work.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DorbevoInputFrameView);
        mIsDorbevoHome = a.getBoolean(R.styleable.DorbevoInputFrameView_dorbevo_home, false);
        a.recycle();

        // Inflated with attachToRoot false so the lookups and listeners run on the detached view,
        // which addView attaches as the last step of init.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input_frame, this, false);
        tvInputTitle = (TextView) view.findViewById(R.id.tvInputTitle);
        etInput = (AutoCompleteTextView) view.findViewById(R.id.etInput);
        ivInputBtn = (ImageView) view.findViewById(R.id.btnInput);
        tvInputBtn = (TextView) view.findViewById(R.id.btnTxtInput);

        // Start with the closed-eye image, matching hidden password text.
        setEyeClose();
        // The title keeps its layout color unless dorbevo_home is set.
        if (mIsDorbevoHome) {
            tvInputTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
            etInput.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
        } else {
            etInput.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
        }

        // The text button starts with an empty label; callers set one through setTextInputBtn.
        tvInputBtn.setText("");

        // Initial pass: with the default ICON type and an empty field the eye icon starts hidden.
        displayInputBtn();

        // bind event
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextWatcher != null) mTextWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the first non-blank character shows the icon; clearing to empty or
                // whitespace hides it again.
                displayInputBtn();
                if (mTextWatcher != null) mTextWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextWatcher != null) mTextWatcher.afterTextChanged(s);
            }
        });

        // The title turns blue while the field has focus and returns to the theme text color when
        // focus leaves, whatever dorbevo_home is.
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mIsDorbevoHome) {
                    if (hasFocus) tvInputTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_blue));
                    else tvInputTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
                } else {
                    if (hasFocus) tvInputTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_blue));
                    else tvInputTitle.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
                }
            }
        });

        // The toggle runs before the listener, so the listener sees the updated input type.
        ivInputBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePwInputBtn();
                if (mListener != null) mListener.onInputBtnClick();
            }
        });

        // The text button only notifies the listener and never changes the input type.
        tvInputBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onInputBtnClick();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME GO is consumed; any other action returns false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (mListener != null) mListener.onEditorAction();
                    return true;
                }
                return false;
            }
        });

        etInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onEtInputClick();
            }
        });

        addView(view);
    }

    /**
     * display or hide the input toggle button
     */
    private void displayInputBtn() {
        if (!mIsShowBtn) {
            ivInputBtn.setVisibility(GONE);
            tvInputBtn.setVisibility(GONE);
            return;
        }
        switch (mInputBtnType) {
            case INPUT_BTN_TYPE_ICON:
                if (mIsShowBtn) {
                    tvInputBtn.setVisibility(GONE);
                    // Trimming makes whitespace-only text count as empty; for example "  " hides
                    // the icon while " a" shows it.
                    int visibility = TextUtils.isEmpty(etInput.getText().toString().trim()) ? GONE : VISIBLE;
                    ivInputBtn.setVisibility(visibility);
                }
                break;
            case INPUT_BTN_TYPE_TEXT:
                if (mIsShowBtn) {
                    ivInputBtn.setVisibility(GONE);
                    tvInputBtn.setVisibility(VISIBLE);
                }
                break;
            // Unknown button types hide both buttons.
            default:
                ivInputBtn.setVisibility(GONE);
                tvInputBtn.setVisibility(GONE);
                break;
        }
    }

    /**
     * open or hide the password
     */
    private void togglePwInputBtn() {
        // Does nothing unless setEtInputToggle(true) was called and both views exist.
        if (mIsOpenInputToggle && etInput != null && ivInputBtn != null) {
            // Compares the whole input type with the bare VISIBLE_PASSWORD variation that this
            // method and setEtInputType set; any other value, including the class-combined
            // password type, is treated as hidden and switched to visible.
            if (etInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                setEyeClose();
            } else {
                etInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                setEyeOpen();
            }
            // Setting a new input type can move the cursor, so it is placed at the trimmed length;
            // "abc  " puts it at 3, before the trailing spaces.
            etInput.setSelection(etInput.getText().toString().trim().length());
        }
    }

    public InputFrameView setInputTitleVisible(int visible) {
        if (tvInputTitle != null) tvInputTitle.setVisibility(visible);
        return this;
    }

    public InputFrameView setEtInputToggle(boolean isOpenInputToggle) {
        this.mIsOpenInputToggle = isOpenInputToggle;
        return this;
    }

    /**
     * Also syncs the eye image for the two types the toggle uses; any other type leaves the image
     * as it was.
     */
    public InputFrameView setEtInputType(int inputType) {
        if (etInput != null) {
            etInput.setInputType(inputType);
            if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) setEyeOpen();
            else if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) setEyeClose();
        }
        return this;
    }

    public InputFrameView setEtInputMaxLength(int maxLength) {
        // Replaces any existing input filters with a single length limit.
        if (etInput != null) etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputFrameView setEtInputHint(String hint) {
        if (etInput != null) etInput.setHint(hint);
        return this;
    }

    /**
     * CENTER adds 30dp side padding and 20dp bottom padding to the field and 20dp bottom padding
     * to the icon, so centered text is framed evenly.
     */
    public InputFrameView setEtInputGravity(int gravity) {
        if (gravity == Gravity.CENTER) {
            etInput.setPadding(dp2px(30), 0, dp2px(30), dp2px(20));
            ivInputBtn.setPaddingRelative(0, 0, 0, dp2px(20));
        }
        if (etInput != null) etInput.setGravity(gravity);
        return this;
    }

    /**
     * Null or empty text becomes "" with the cursor at 0; otherwise the cursor goes to the end, so
     * "home" puts it at 4.
     */
    public void setEtInputText(String text) {
        if (etInput != null) {
            etInput.setText(TextUtils.isEmpty(text) ? "" : text);
            setEtSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        }
    }

    public void setEtSelection(int position) {
        if (etInput != null) etInput.setSelection(position);
    }

    public InputFrameView setTextInputBtn(String text) {
        if (tvInputBtn != null) tvInputBtn.setText(text);
        return this;
    }

    public InputFrameView setInputTitle(String title) {
        if (tvInputTitle != null) tvInputTitle.setText(title);
        return this;
    }

    public InputFrameView setCursorVisilbe(boolean cursorVisilbe) {
        if (etInput != null) etInput.setCursorVisible(cursorVisilbe);
        return this;
    }

    public InputFrameView setInputBtn(int res) {
        if (ivInputBtn != null) ivInputBtn.setImageResource(res);
        return this;
    }

    /**
     * Does not refresh visibility; the new type takes effect on the next text change or
     * setInputBtnIsShow call.
     */
    public InputFrameView setInputBtnType(int type) {
        this.mInputBtnType = type;
        return this;
    }

    public InputFrameView setOnClickListener(OnInputFrameClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnInputFrameClickListener {
        void onInputBtnClick();
        void onEditorAction();
        void onEtInputClick();
    }

    /**
     * Stores the flag and recomputes visibility at once.
     */
    public InputFrameView setInputBtnIsShow(boolean isShow) {
        mIsShowBtn = isShow;
        displayInputBtn();
        return this;
    }

    /**
     * Only false has an effect: it gives the text button a normal-style typeface built from the
     * title's typeface; true leaves it unchanged.
     */
    public InputFrameView setInputBtnBold(boolean isBold) {
        if (!isBold) {
            tvInputBtn.setTypeface(Typeface.create(tvInputTitle.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            tvInputBtn.invalidate();
        }
        return this;
    }

    /**
     * Only false has an effect, resetting the title to a normal style of its own typeface.
     */
    public InputFrameView setTitleBold(boolean isBold) {
        if (!isBold) {
            tvInputTitle.setTypeface(Typeface.create(tvInputTitle.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            tvInputTitle.invalidate();
        }
        return this;
    }

    /**
     * Optional caller watcher, forwarded to by the internal watcher from init; null means nothing
     * is forwarded.
     */
    private TextWatcher mTextWatcher;

    public InputFrameView setInputTextChangeListener(TextWatcher watcher) {
        mTextWatcher = watcher;
        return this;
    }

    /**
     * Sets both focus flags together and, when enabling, requests focus at once.
     */
    public InputFrameView setIpvFocusable(boolean isFocusable) {
        if (etInput != null) {
            etInput.setFocusable(isFocusable);
            etInput.setFocusableInTouchMode(isFocusable);
            if (isFocusable) etInput.requestFocus();
        }
        return this;
    }

    /**
     * Open means the password text is shown; togglePwInputBtn and setEtInputType keep this image
     * in step with the input type.
     */
    private void setEyeOpen() {
        ivInputBtn.setImageResource(R.drawable.eye_dorbevo_open_icon_state_list);
    }

    private void setEyeClose() {
        ivInputBtn.setImageResource(R.drawable.eye_dorbevo_close_icon_state_list);
    }

    public TextView getTitleTextView() {
        return tvInputTitle;
    }

    public InputFrameView setIpvEnable(boolean enable) {
        if (etInput != null) {
            etInput.setEnabled(enable);
        }

        return this;
    }

    /**
     * Returns the trimmed text, or "" when the field is absent; getInputTextNoTrim keeps the
     * spaces.
     */
    public String getInputText() {
        return etInput != null ? etInput.getText().toString().trim() : "";
    }

    public String getInputTextNoTrim() {
        return etInput != null ? etInput.getText().toString() : "";
    }

    /**
     * Sets visibility directly, so the next text change can override it through displayInputBtn.
     */
    public void setTvInputBtnVisible(int visible) {
        tvInputBtn.setVisibility(visible);
    }

    /**
     * Converts dp to pixels with the system display metrics and truncates; 30dp at density 2.0
     * gives 60.
     */
    private static int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Raw access to the field; input type changes made through it do not update the eye image.
     */
    public AutoCompleteTextView getEtInput() {
        return etInput;
    }
}
