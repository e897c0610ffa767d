/*
 * The setters only store values in fields. GenjiDialog gets its options from extendsOptions, which
 * sets the layout, outside-touch cancel and dark mode, and its views from convertView, which
 * passes the holder to initView. initView reads the fields once, so a setter called after that
 * changes nothing on screen; setCanAbleDismiss also writes straight into the dialog options.
 * Button clicks and back presses end in dismissAllowingStateLoss, and every dismissal reaches
 * onDismiss, where the registered dismiss listeners run.
 */
package com.mivizo.quickui.superdialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import com.mivizo.quickui.R
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

/**
 * A dialog with a title, a content text, a positive and a negative button and an optional
 * "remind" check box. The setters may be chained before show(); initView puts their values into
 * the views of inflateLayout() that carry the ids txt_title, txt_content, btn_positive,
 * btn_negative, layout_remind, cb_remind and txt_remind (a view that is missing is skipped).
 * A button hides while it has neither text nor action, runs its action, then dismisses the dialog.
 */
abstract class BaseActionSuperDialog : GenjiDialog()
{
    private var title: CharSequence? = null
    private var contentText: CharSequence? = null
    @DimenRes
    private var contentTextSize = 0
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var onPositive: ((BaseActionSuperDialog) -> Unit)? = null
    private var onNegative: ((BaseActionSuperDialog) -> Unit)? = null
    /**
     * Governs back presses (in onStart), touches outside (outCancel) and isCancelable together.
     */
    private var canAbleDismiss = true
    private var remindVisible = false
    private var remindText: CharSequence? = null
    /**
     * Three states: null and false both show the box unticked, but isCheck reports false only
     * after setCheck or a tap.
     */
    private var checked: Boolean? = null
    private var onRemindEvent: ((Boolean) -> Unit)? = null
    private val dismissListeners = mutableListOf<() -> Unit>()
    /** Runs when back closes the dialog. */
    protected var backPressDismissListener: (() -> Unit)? = null

    /** Whether the remind box is ticked; null until it is shown or set. */
    val isCheck: Boolean?
        get() = checked

    @LayoutRes
    abstract fun inflateLayout(): Int

    abstract fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions)

    override fun extendsOptions(): DialogOptions?
    {
        // outCancel is written again from canAbleDismiss here, the same value setCanAbleDismiss
        // stored.
        val options = dialogOptions
        options.layoutId = inflateLayout()
        options.outCancel = canAbleDismiss
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as dark, so an
        // undefined night mode is treated as light.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        isDarkMode(nightMode == Configuration.UI_MODE_NIGHT_YES, options)
        return options
    }

    override fun convertView(holder: ViewHolder, dialog: GenjiDialog)
    {
        initView(holder)
    }

    open fun initView(viewHolder: ViewHolder)
    {
        isCancelable = canAbleDismiss
        viewHolder.getView<TextView>(R.id.txt_title)?.apply {
            text = title
            // The title hides when null or empty, while the content view stays visible even with
            // no text.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewHolder.getView<TextView>(R.id.txt_content)?.apply {
            text = contentText
            if (contentTextSize != 0)
            {
                // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(contentTextSize))
            }
        }
        setupButton(viewHolder.getView(R.id.btn_positive), positiveText, onPositive)
        setupButton(viewHolder.getView(R.id.btn_negative), negativeText, onNegative)
        viewHolder.getView<View>(R.id.layout_remind)?.visibility = if (remindVisible) View.VISIBLE else View.GONE
        viewHolder.getView<TextView>(R.id.txt_remind)?.text = remindText
        viewHolder.getView<CheckBox>(R.id.cb_remind)?.apply {
            // The listener is attached after isChecked is set, so this initial value does not fire
            // onRemindEvent.
            isChecked = checked == true
            setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                onRemindEvent?.invoke(isChecked)
            }
        }
    }

    private fun setupButton(button: TextView?, text: CharSequence?, action: ((BaseActionSuperDialog) -> Unit)?)
    {
        button ?: return
        // A button with text but no action still shows, and a click just dismisses; one with an
        // action but no text keeps the layout's text.
        if (text == null && action == null)
        {
            button.visibility = View.GONE
            return
        }
        if (text != null)
        {
            button.text = text
        }
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            action?.invoke(this)
            // The action may already have dismissed the dialog; isAdded skips dismissing a
            // fragment that is no longer attached. dismissAllowingStateLoss does not throw after
            // the state has been saved.
            if (isAdded)
            {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart()
    {
        super.onStart()
        // A back press that closes the dialog is reported to addBackPressDismissDialogListener.
        val keyListener = dialogOptions.onKeyListener
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyListener != null && keyListener.onKey(dialogInterface, keyCode, event))
            {
                return@setOnKeyListener true
            }
            // Only ACTION_UP is acted on, so one press dismisses once. With canAbleDismiss false,
            // false is returned and the key falls through to the dialog, where isCancelable is
            // false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && canAbleDismiss)
            {
                dismissAllowingStateLoss()
                // Called only for back, as well as the dismiss listeners that onDismiss runs.
                backPressDismissListener?.invoke()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        // Iterates a copy, so a listener can add another listener without disturbing the loop.
        dismissListeners.toList().forEach { it.invoke() }
    }

    fun setTitle(title: CharSequence?): BaseActionSuperDialog
    {
        this.title = title
        return this
    }

    fun setContentText(contentText: CharSequence?): BaseActionSuperDialog
    {
        this.contentText = contentText
        return this
    }

    fun setContentTextSize(@DimenRes dimenRes: Int): BaseActionSuperDialog
    {
        contentTextSize = dimenRes
        return this
    }

    fun setPositiveTextName(text: CharSequence?): BaseActionSuperDialog
    {
        positiveText = text
        return this
    }

    fun setNegativeTextName(text: CharSequence?): BaseActionSuperDialog
    {
        negativeText = text
        return this
    }

    fun setOnPositive(action: (BaseActionSuperDialog) -> Unit): BaseActionSuperDialog
    {
        onPositive = action
        return this
    }

    fun setOnNegative(action: (BaseActionSuperDialog) -> Unit): BaseActionSuperDialog
    {
        onNegative = action
        return this
    }

    /**
     * Both setters run, so setPositive(null, action) shows the button with the layout's text.
     */
    fun setPositive(text: CharSequence?, action: (BaseActionSuperDialog) -> Unit): BaseActionSuperDialog =
        setPositiveTextName(text).setOnPositive(action)

    fun setNegative(text: CharSequence?, action: (BaseActionSuperDialog) -> Unit): BaseActionSuperDialog =
        setNegativeTextName(text).setOnNegative(action)

    /** Whether back and a touch outside close the dialog. */
    fun setCanAbleDismiss(canAbleDismiss: Boolean): BaseActionSuperDialog
    {
        this.canAbleDismiss = canAbleDismiss
        // Stored in the options at once too; extendsOptions later writes the same value again.
        dialogOptions.outCancel = canAbleDismiss
        return this
    }

    fun showRemind(show: Boolean, text: CharSequence?): BaseActionSuperDialog
    {
        remindVisible = show
        remindText = text
        return this
    }

    fun setCheck(check: Boolean): BaseActionSuperDialog
    {
        checked = check
        return this
    }

    fun setOnRemindEvent(event: (Boolean) -> Unit): BaseActionSuperDialog
    {
        onRemindEvent = event
        return this
    }

    /** Runs each time the dialog is dismissed, by a button, back or dismiss(). */
    fun addShowOnDialogDismiss(listener: () -> Unit): BaseActionSuperDialog
    {
        dismissListeners.add(listener)
        return this
    }
}
