/*
 * A compound input field that inflates its own layout, reads its styled attributes into fields,
 * applies them, and then wires click, focus and text listeners. The box registers itself as the
 * TextWatcher of its inner AutoCompleteTextView, so every edit updates the clear and eye icons,
 * clears tips, ends the error state and realigns the right-hand buttons. The background of
 * editRoot moves between the normal, focus and error drawables depending on focus and on
 * errorTipsStatus. Input filters are always rebuilt together from lengthFilter and spaceEnable,
 * and the right text doubles as a countdown display.
 */
package com.mivizo.quickui.editbox

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.mivizo.base.utils.CountDownTask
import com.mivizo.quickui.R

/**
 * JvmOverloads produces the one-, two- and three-argument constructors, so the view can be built
 * both from code and from XML inflation.
 */
open class YRAutoCompleteEditBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), TextWatcher {

    /**
     * These are drawable resource ids for editRoot; attributes may replace them, and the focus
     * listener, showError, hideError and beforeTextChanged choose which one is shown.
     */
    private var focusEditBackground = R.drawable.edit_focus_background
    private var normalEditBackground = R.drawable.edit_normal_background
    private var errorEditBackground = R.drawable.edit_error_background

    /**
     * Resource ids for the eye icon are read from attributes before inputType is handled in init,
     * so custom icons are already in place when the password branch sets the first image.
     */
    private var iconEyeOnDrawable = R.drawable.ic_login_eye_on
    private var iconEyeOffDrawable = R.drawable.ic_login_eye_off
    private var iconTitleStatusDrawable = R.drawable.common_ic_pop_success

    /**
     * The default is 15sp turned into pixels, and the attribute is read with
     * getDimensionPixelSize, so both paths hold pixels and are applied with COMPLEX_UNIT_PX.
     */
    private var textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 15f, context.resources.displayMetrics
    )
    private var textColor = Color.BLACK
    private var hintColor = Color.GRAY
    /**
     * -1 means the lines attribute was absent; afterTextChanged treats any value above 2 as a
     * multi-line box.
     */
    private var contentLines = -1


    /**
     * This is the gravity used for the right-hand buttons when the content is multi-line.
     * Attribute index 0, 1 and 2 map to CENTER, TOP and BOTTOM, and any other index leaves CENTER.
     */
    private var button_gravity: Int = Gravity.CENTER

    /**
     * When false, onTextChanged stops toggling the clear icon, so whatever setImgClearVisible set
     * stays in place across edits.
     */
    private var imgClearVisible = true

    /**
     * When false, listInputFilters adds spaceFilter to the edit text.
     */
    private var spaceEnable = true

    private var editRoot: ConstraintLayout
    private var imgLeft: ImageView
    var editText: AutoCompleteTextView
        private set
    private var rightBtnGroup: LinearLayout
    private var imgVisible: ImageView
    private var imgClear: ImageView
    private var imgArrowDown: ImageView
    private var txtTips: TextView
    private var txtTitle: TextView
    private var txtTitleStatus: ImageView
    private var txtRight: TextView

    /**
     * isPasswordType is set only from the inputType attribute and makes onTextChanged manage the
     * eye icon. showPasswordVisible is true while the password is shown as plain text.
     */
    private var isPasswordType = false
    private var showPasswordVisible = false

    private var cursorDrawable: Int? = null

    // 注册回调
    private var onTextChanged: ((YRAutoCompleteEditBox, String) -> Unit)? = null
    private var onRightTextClick: ((View, YRAutoCompleteEditBox) -> Unit)? = null
    private var onArrowClick: ((View, YRAutoCompleteEditBox) -> Unit)? = null
    private var onFocusChangeView: ((View, YRAutoCompleteEditBox) -> Unit)? = null

    /**
     * This is true from showError until hideError or the next edit, which both restore a non-error
     * background.
     */
    private var errorTipsStatus: Boolean = false

    /**
     * Any running task is cancelled by stopCountDownTimer before a new one is created.
     */
    private var countdownTask: CountDownTask? = null

    /**
     * This stays null until setMaxLength, so by default no length limit is applied.
     */
    private var lengthFilter: InputFilter.LengthFilter? = null

    private lateinit var adapter: YREditorAutoCompleteAdapter

    /**
     * Only an inserted chunk that is exactly one space is replaced by an empty string; returning
     * null keeps the input. Pasting "a b" arrives as one chunk and passes unchanged.
     */
    private val spaceFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.toString() == " ") "" else null // 过滤空格
    }

    init {
        // The layout is attached to this view, so the lookups below search the inflated children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_yr_auto_complete_edit_box, this, true)
        editRoot = view.findViewById(R.id.edit_root)
        imgLeft = view.findViewById(R.id.img_left)
        editText = view.findViewById(R.id.edit_text)
        rightBtnGroup = view.findViewById(R.id.right_btn_group)
        imgVisible = view.findViewById(R.id.img_visible)
        imgClear = view.findViewById(R.id.img_clear)
        imgArrowDown = view.findViewById(R.id.img_arrow_down)
        txtTips = view.findViewById(R.id.txt_tips)
        txtTitle = view.findViewById(R.id.txt_title)
        txtTitleStatus = view.findViewById(R.id.txt_title_status)
        txtRight = view.findViewById(R.id.right_text)

        if (attrs != null) {
            // Each attribute overrides its default only when hasValue is true, so the fallback
            // arguments of the getters are never used; a.recycle releases the array once all
            // values are read.
            val a = context.obtainStyledAttributes(attrs, R.styleable.SmartEditBox)
            if (a.hasValue(R.styleable.SmartEditBox_focus_edit_background)) {
                focusEditBackground =
                    a.getResourceId(R.styleable.SmartEditBox_focus_edit_background, 0)
            }
            if (a.hasValue(R.styleable.SmartEditBox_normal_edit_background)) {
                normalEditBackground =
                    a.getResourceId(
                        R.styleable.SmartEditBox_normal_edit_background,
                        R.drawable.edit_normal_background
                    )
            }
            if (a.hasValue(R.styleable.SmartEditBox_error_edit_background)) {
                errorEditBackground =
                    a.getResourceId(
                        R.styleable.SmartEditBox_error_edit_background,
                        R.drawable.edit_error_background
                    )
            }
            if (a.hasValue(R.styleable.SmartEditBox_textSize)) {
                textSize =
                    a.getDimensionPixelSize(R.styleable.SmartEditBox_textSize, 15).toFloat()
            }
            if (a.hasValue(R.styleable.SmartEditBox_textColor)) {
                textColor = a.getColor(R.styleable.SmartEditBox_textColor, Color.BLACK)
            }

            if (a.hasValue(R.styleable.SmartEditBox_titleColor)) {
                txtTitle.setTextColor(a.getColor(R.styleable.SmartEditBox_titleColor, Color.BLACK))
            }

            if (a.hasValue(R.styleable.SmartEditBox_title)) {
                txtTitle.text = a.getString(R.styleable.SmartEditBox_title)
                txtTitle.visibility = View.VISIBLE
            }
            if (a.hasValue(R.styleable.SmartEditBox_titleSize)) {
                txtTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.SmartEditBox_titleSize, 15)
                        .toFloat()
                )
            }

            // 设置 hint 的提示文字颜色
            if (a.hasValue(R.styleable.SmartEditBox_hintcolor)) {
                hintColor = a.getColor(R.styleable.SmartEditBox_hintcolor, Color.GRAY)
            }
            if (a.hasValue(R.styleable.SmartEditBox_hint)) {
                editText.hint = a.getString(R.styleable.SmartEditBox_hint)
            }
            // A non-null clear icon makes imgClear visible at once; the first edit to empty text
            // hides it again while imgClearVisible is true.
            if (a.hasValue(R.styleable.SmartEditBox_clear_icon)) {
                val clearIcon = a.getDrawable(R.styleable.SmartEditBox_clear_icon)
                if (clearIcon != null) {
                    imgClear.visibility = View.VISIBLE
                    imgClear.setImageDrawable(clearIcon)
                } else {
                    imgClear.visibility = View.GONE
                }
            }
            if (a.hasValue(R.styleable.SmartEditBox_arrow_icon)) {
                val arrowIcon = a.getDrawable(R.styleable.SmartEditBox_arrow_icon)
                if (arrowIcon != null) {
                    imgArrowDown.visibility = View.VISIBLE
                    imgArrowDown.setImageDrawable(arrowIcon)
                } else {
                    imgArrowDown.visibility = View.GONE
                }
            }
            if (a.hasValue(R.styleable.SmartEditBox_eye_on_icon)) {
                iconEyeOnDrawable = a.getResourceId(R.styleable.SmartEditBox_eye_on_icon, -1)
            }
            if (a.hasValue(R.styleable.SmartEditBox_eye_off_icon)) {
                iconEyeOffDrawable = a.getResourceId(R.styleable.SmartEditBox_eye_off_icon, -1)
            }

            if (a.hasValue(R.styleable.SmartEditBox_android_singleLine)) {
                editText.setSingleLine(a.getBoolean(R.styleable.SmartEditBox_android_singleLine, true))
            }

            if (a.hasValue(R.styleable.SmartEditBox_android_gravity)) {
                editText.gravity = a.getInt(R.styleable.SmartEditBox_android_gravity, -1)
            }
            // Only the password variations picked out by isAnyPasswordInputType turn on the eye
            // icon and masking. show_password_visible chooses the initial state, and
            // hidePassword(!showPasswordVisible) sets the final transformation and icon.
            if (a.hasValue(R.styleable.SmartEditBox_android_inputType)) {
                val inputType = a.getInt(R.styleable.SmartEditBox_android_inputType, 0)
                editText.inputType = inputType
                val isPasswordInputType = isAnyPasswordInputType(inputType)
                Log.i("SmartEditBox", "inputType = $inputType isPasswordInputType=$isPasswordInputType")
                if (isPasswordInputType) {
                    isPasswordType = true
                    imgVisible.setImageResource(iconEyeOffDrawable)
                    imgVisible.visibility = View.VISIBLE
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    val text = editText.text
                    if (text != null) {
                        editText.setSelection(text.length)
                    }
                    showPasswordVisible =
                        a.getBoolean(R.styleable.SmartEditBox_show_password_visible, false)
                    hidePassword(!showPasswordVisible)
                }
            }
            // 右侧文字属性
            if (a.hasValue(R.styleable.SmartEditBox_right_text_color)) {
                txtRight.setTextColor(a.getColor(R.styleable.SmartEditBox_right_text_color, Color.BLACK))
            }
            // An empty or missing string hides txtRight, which is the same rule setRightText
            // follows.
            if (a.hasValue(R.styleable.SmartEditBox_right_text)) {
                val rightText = a.getString(R.styleable.SmartEditBox_right_text) ?: ""
                txtRight.visibility = if (rightText.isNotEmpty()) View.VISIBLE else View.GONE
                txtRight.text = rightText
            }

            if (a.hasValue(R.styleable.SmartEditBox_android_maxLines)) {
                editText.maxLines = a.getInt(R.styleable.SmartEditBox_android_maxLines, -1)
            }
            // 行数属性
            if (a.hasValue(R.styleable.SmartEditBox_android_lines)) {
                // The value is kept in contentLines as well as passed to setLines, because
                // afterTextChanged needs it to choose the button gravity.
                val lines = a.getInt(R.styleable.SmartEditBox_android_lines, -1)
                contentLines = lines
                editText.setLines(contentLines)
            }

            // Only the resource id is stored here; it is applied after all attributes are read, in
            // the version check below.
            if (a.hasValue(R.styleable.SmartEditBox_cursor_drawable)) {
                cursorDrawable = a.getResourceId(R.styleable.SmartEditBox_cursor_drawable,R.drawable.ic_cursor)

            }
            if (a.hasValue(R.styleable.SmartEditBox_theme_icon)) {
                val themeIcon = a.getResourceId(R.styleable.SmartEditBox_theme_icon, R.drawable.email)
                imgLeft.visibility = View.VISIBLE
                imgLeft.setImageResource(themeIcon)
            }

            if (a.hasValue(R.styleable.SmartEditBox_button_gravity)) {
                val buttonGravityIndex = a.getInt(R.styleable.SmartEditBox_button_gravity, 0)
                if(buttonGravityIndex == 0){
                    button_gravity = Gravity.CENTER
                }
                if(buttonGravityIndex == 1){
                    button_gravity = Gravity.TOP
                }
                if(buttonGravityIndex == 2){
                    button_gravity = Gravity.BOTTOM
                }

            }

            a.recycle()
        }

        // Colours, size and background are applied after the attribute block, so defaults and
        // overrides end up in the same place.
        editRoot.setBackgroundResource(normalEditBackground)
        editText.setHintTextColor(hintColor)
        editText.setTextColor(textColor)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        cursorDrawable?.let {
            // On API 29 and higher the public setter is used. Below that, a private TextView field
            // is set by reflection, and any exception is printed and ignored, which leaves the
            // platform cursor in place.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                editText.setTextCursorDrawable(it)
            }else{
                try {
                    // 低版本通过反射设置光标样式
                    val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    f.setAccessible(true)
                    f.set(editText,it)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        // Each tap flips between masked and plain text and keeps showPasswordVisible in step with
        // what hidePassword applied.
        imgVisible.setOnClickListener {
            if (showPasswordVisible) {
                hidePassword(true)
                showPasswordVisible = false
            } else {
                hidePassword(false)
                showPasswordVisible = true
            }
        }
        // Setting empty text goes through onTextChanged, which hides this icon and passes "" to
        // the text callback.
        imgClear.setOnClickListener { // 点击清除，editText 内容清空
            editText.setText("")
        }
        imgArrowDown.setOnClickListener {
            // 点击 ArrowDown
            onArrowClick?.invoke(it, this)
        }
        txtRight.setOnClickListener {
            // 点击 右侧文本点击
            onRightTextClick?.invoke(it, this)
        }
        // Registering this object means the three TextWatcher overrides run for every change,
        // including changes made by setText and the clear button.
        editText.addTextChangedListener(this)

        // The focus callback fires only when focus is gained; losing focus only swaps the
        // background.
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onFocusChangeView?.invoke(editText, this)
                editRoot.setBackgroundResource(focusEditBackground)
            } else {
                editRoot.setBackgroundResource(normalEditBackground)
            }

        }

        // The adapter starts with an empty list, and setAutoCompleteData fills it later. The two
        // mode flags are combined with a bitwise or.
        adapter = YREditorAutoCompleteAdapter(context, emptyList())
        adapter.setDefaultMode(YREditorAutoCompleteAdapter.MODE_STARTSWITH or YREditorAutoCompleteAdapter.MODE_SPLIT);
        adapter.setSupportPreview(false);
        editText.setAdapter(adapter)

        // This gives a 10dp horizontal offset for the dropdown, converted with the system display
        // metrics and truncated to an int.
        editText.setDropDownHorizontalOffset(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    }

    /**
     * 编辑框文本改变监听
     */
    fun addOnTextChanged(onTextChanged: ((YRAutoCompleteEditBox, String) -> Unit)) {
        // Only one callback is held, so each call replaces the previous one.
        this.onTextChanged = onTextChanged
    }

    /**
     * This sets the gravity of the right-hand buttons after each edit. If the lines attribute is
     * above 2, button_gravity is always used. Otherwise the current lineCount decides: with
     * contentLines -1, text that wraps to 2 lines uses button_gravity such as TOP, and going back
     * to 1 line recentres the buttons.
     */
    override fun afterTextChanged(s: Editable?) {
        val count = editText.lineCount
        Log.i("SmartEdit", "lineCount = ${count}  contentLines = ${contentLines }")
        if(this.contentLines > 2) {
            showButtonGravity(imgClear, button_gravity)
            showButtonGravity(imgVisible, button_gravity)
            showButtonGravity(imgArrowDown, button_gravity)
        }else {
            if (count > 1) {
                showButtonGravity(imgClear, button_gravity)
                showButtonGravity(imgVisible, button_gravity)
                showButtonGravity(imgArrowDown, button_gravity)
            } else {
                showButtonGravity(imgClear, Gravity.CENTER)
                showButtonGravity(imgVisible, Gravity.CENTER)
                showButtonGravity(imgArrowDown, Gravity.CENTER)
            }
        }
    }

    /**
     * The first edit after showError replaces the error background with the focus background and
     * clears the flag; the tip text itself is cleared in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (errorTipsStatus) {
            editRoot.setBackgroundResource(focusEditBackground)
            errorTipsStatus = false
        }
    }


    /**
     * All filters are rebuilt, so a length limit set earlier is kept.
     */
    fun enableSpace(enable: Boolean) {
        spaceEnable = enable
        editText.filters = listInputFilters()
    }

    /**
     * The keyboard request is posted with a 200 ms delay after focus is requested; the returned
     * Boolean from showKeyboard is ignored.
     */
    fun focusShowKeyboard() {
        editText.requestFocus()
        editText.isFocusableInTouchMode = true
        showKeyboard(editText)
    }

    /**
     * Nothing happens unless an error is showing; otherwise the tip is hidden and the background
     * matches the current focus.
     */
    fun hideError() {
        if (!errorTipsStatus) return
        this.hideTips()

        if (editText.isFocused) {
            editRoot.setBackgroundResource(focusEditBackground)
        } else {
            editRoot.setBackgroundResource(normalEditBackground)
        }
        errorTipsStatus = false
    }

    /**
     * A null sequence is ignored. The clear icon follows emptiness only while imgClearVisible is
     * true, and the eye icon only for password types. Any tip, including one from showTips, is
     * hidden and emptied on every edit, and the callback receives the full text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s ?: return
        val text = s.toString()
        if (imgClearVisible) {
            imgClear.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
        }
        if (isPasswordType) {
            imgVisible.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
        }
        txtTips.visibility = GONE
        txtTips.text = ""
        onTextChanged?.invoke(this, text)
    }

    /**
     * 添加列表
     */
    fun setAutoCompleteData(dataList: List<String>) {
        // The list is handed to the adapter that was set on editText in init.
        adapter.setData(dataList)
    }

    /**
     * 设置 hint 的提示文字
     */
    fun setHint(hint: String) {
        editText.hint = hint
    }

    /**
     * 设置清除按钮的显示
     */
    fun setImgClearVisible(isVisible: Boolean) {
        // The flag is stored as well as applied, so later edits respect it.
        imgClear.visibility = if (isVisible) VISIBLE else GONE
        imgClearVisible = isVisible
    }

    /**
     * 设置输入框最大长度
     */
    fun setMaxLength(length: Int) {
        // Each call replaces the previous length limit, and rebuilding the array keeps the space
        // filter if it is enabled.
        lengthFilter = InputFilter.LengthFilter(length)

        editText.filters = listInputFilters()
    }

    /**
     * 设置 txt_right 右侧文本
     */
    fun setRightText(rightText: String) {
        // An empty string hides txtRight, so stopCountDownTimer also hides it.
        txtRight.text = rightText
        txtRight.visibility = if (rightText.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * 修改  editText 文本
     */
    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * 修改 title 的文本
     */
    fun setTitle(title: String) {
        txtTitle.text = title
        txtTitle.visibility = View.VISIBLE
    }

    /**
     * 修改 title 的文本及显示
     */
    fun setTitle(title: String, isVisible: Boolean) {
        txtTitle.text = title
        txtTitle.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * 修改 title 的状态
     */
    fun setTitleStatus(isVisible: Boolean) {
        txtTitleStatus.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * 修改 title 的状态及图标，resId 不大于 0 时使用默认图标
     */
    fun setTitleStatus(isVisible: Boolean, resId: Int) {
        // A resId of 0 or below falls back to iconTitleStatusDrawable.
        setTitleStatus(isVisible)
        if (resId > 0) {
            txtTitleStatus.setImageResource(resId)
        } else {
            txtTitleStatus.setImageResource(iconTitleStatusDrawable)
        }
    }

    /**
     * 显示错误
     */
    fun showError(errorTips: String, shake: Boolean = true): YRAutoCompleteEditBox {
        // This shows the tip, optionally shakes, sets the error background and raises
        // errorTipsStatus so the next edit or hideError can undo it. It hides the title status and
        // returns this so calls can be chained.
        showTips(errorTips)
        if (shake) {
            startShakeAnimation()
        }
        editRoot.setBackgroundResource(errorEditBackground)
        errorTipsStatus = true
        setTitleStatus(false)
        return this
    }

    fun showTips(tips: String) {
        txtTips.visibility = View.VISIBLE
        txtTips.text = tips
    }

    /**
     * 开始倒计时
     */
    fun startCountDownTimer(
        timeLength: Int, formatter: String, ending: String,
        normalColor: Int, activeColor: Int
    ) {
        // Any earlier countdown is stopped first, and the initial text is formatted from
        // timeLength. The task runs for timeLength seconds with ticks every 1000 ms; each value
        // passed in is divided by 1000 for display. With timeLength 60 and formatter "%ds", the
        // box first shows "60s", a tick of 59000 shows "59s", and a value under 1000 shows ending
        // in activeColor. The formatter must accept an Int argument.
        stopCountDownTimer()
        setRightText(String.format(formatter, timeLength))
        countdownTask = CountDownTask()
        countdownTask?.startCountdown(timeLength * 1000L, 1000L,) { time ->
            var showText = ending
            if (time < 1000) {
                setRightTextColor(activeColor)
            } else {
                setRightTextColor(normalColor)
                showText = String.format(formatter, time / 1000)
            }
            setRightText(showText)
        }
    }

    /**
     * The animation is created only when none is attached to the view, so counts takes effect only
     * on that first call; later calls replay the cached animation.
     */
    fun startShakeAnimation(counts: Int = 4) {
        if (this.animation == null) {
            this.animation = shakeAnimation(counts)
        }
        this.startAnimation(this.animation)
    }

    /**
     * 停止倒计时
     */
    fun stopCountDownTimer() {
        // The task is cancelled and the right text is cleared, which also hides txtRight.
        countdownTask?.cancelCountdown()
        setRightText("")
    }

    private fun getWindowInsetsControllerCompat(view: View): WindowInsetsControllerCompat? {
        return androidx.core.view.ViewCompat.getWindowInsetsController(view)
    }

    /**
     * Swapping the transformation method is followed by moving the cursor to the end of the text.
     * The eye icon is then updated to match, and the icon is always left visible.
     */
    private fun hidePassword(isHide: Boolean) {
        if (isHide) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        }
        val text = editText.text
        if (text != null) {
            editText.setSelection(text.length)
        }
        if (isHide) {
            imgVisible.setImageResource(iconEyeOffDrawable)
        } else {
            imgVisible.setImageResource(iconEyeOnDrawable)
        }
        imgVisible.visibility = View.VISIBLE
    }

    private fun isPassword(isHide: Boolean) {
        if (isHide) {
            imgVisible.setImageResource(iconEyeOffDrawable)
        } else {
            imgVisible.setImageResource(iconEyeOnDrawable)
        }
        imgVisible.visibility = View.VISIBLE
    }

    /**
     * The array is built from scratch with the length filter first and the space filter second; it
     * is empty when neither applies, which removes all filters.
     */
    private fun listInputFilters(): Array<InputFilter> {
        val filters = ArrayList<InputFilter>()
        if (lengthFilter != null) {
            filters.add(lengthFilter!!)
        }
        if (!spaceEnable) {
            filters.add(spaceFilter)
        }
        return filters.toTypedArray()
    }

    /**
     * This moves the view from 0 to 10 pixels horizontally. The CycleInterpolator repeats that
     * counts times within 500 ms, so the default of 4 gives a 125 ms swing per cycle.
     */
    private fun shakeAnimation(counts: Int): Animation {
        val animation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
        animation.interpolator = CycleInterpolator(counts.toFloat())
        animation.duration = 500
        return animation
    }

     private fun showButtonGravity(textView:View,
                           gravity:Int = Gravity.CENTER
     ) {
        // The cast needs the button to sit in a LinearLayout, as the buttons in rightBtnGroup do.
        // Assigning layoutParams back makes the new gravity take effect in layout.
        val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = gravity
        textView.layoutParams = layoutParams
    }

    /**
     * postDelayed returns whether the runnable was queued. If no insets controller is found when
     * it runs, the keyboard is not shown.
     */
    private fun showKeyboard(editText: EditText, delayMillis: Long = 200): Boolean {
        return editText.postDelayed({
            getWindowInsetsControllerCompat(editText)?.show(WindowInsetsCompat.Type.ime())
        }, delayMillis)

    }

    private fun hideKeyboard(editText: EditText) {
        getWindowInsetsControllerCompat(editText)?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun isAnyPasswordInputType(inputType: Int): Boolean {
        return isPasswordInputType(inputType) || isVisiblePasswordInputType(inputType)
    }

    private fun isPasswordInputType(inputType: Int): Boolean {
        // Masking keeps only the class and variation bits, so extra flags such as
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS do not stop a password type from matching.
        val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    }

    private fun isVisiblePasswordInputType(inputType: Int): Boolean {
        val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        // Visible-password inputs also count as password types, so they too get the eye icon and
        // start masked unless show_password_visible is set.
        return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    }

    /**
     * 右侧下拉框点击回调
     */
    fun addOnArrowClick(onArrowClick: ((View, YRAutoCompleteEditBox) -> Unit)? = null) {
        this.onArrowClick = onArrowClick
    }

    /**
     *  右侧文本点击回调
     */
    fun addOnRightTextClick(onRightTextClick: ((View, YRAutoCompleteEditBox) -> Unit)? = null) {
        this.onRightTextClick = onRightTextClick
    }


    /**
     * 焦点改变监听
     */
    fun addSetOnFocusChangeListener(onFocusChange: ((View, YRAutoCompleteEditBox) -> Unit)? = null) {
        this.onFocusChangeView = onFocusChange
    }


    /**
     * 获取 txtRight 的文本
     */
    fun getRightText(): String {
        return txtRight.text.toString()
    }

    /**
     * This reads the current content of editText as a String each time it is accessed.
     */
    val text: String
        get() = editText.text.toString()

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyboard() {
        hideKeyboard(this.editText)
    }

    /**
     * 隐藏提示
     */
    fun hideTips() {
        txtTips.visibility = View.GONE
    }

    /**
     * The callback is passed to the adapter as is, and null is passed through unchanged.
     */
    fun setAutoCompleteListener(callback: ((Map<String, Any>) -> Unit)?) {
        adapter.setListener(callback)
    }

    /**
     * 设置 txtRight 文本颜色
     */
    fun setRightTextColor(@ColorInt color: Int) {
        txtRight.setTextColor(color)
    }
}
