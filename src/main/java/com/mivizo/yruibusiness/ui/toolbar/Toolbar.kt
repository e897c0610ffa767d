/*
 * Fills in the toolbar that BaseActivity places above its content. ToolbarBuilder writes straight
 * into the toolbar's title, left icon and right icon or text views, and keeps no state of its own.
 * The extensions reach that view through BaseActivity.toolbarView: setToolbar makes it visible and
 * then runs the block, while updateToolbar only runs the block. Fragments act through their host
 * activity.
 */
package com.mivizo.yruibusiness.ui.toolbar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivizo.quickui.R
import com.mivizo.yruibusiness.base.BaseActivity

/**
 * Sets the views of a BaseActivity's toolbar. The screens name the same setting in several ways
 * (setTitle, title(), title =, ...); each spelling sets the same view.
 */
class ToolbarBuilder(val toolbarView: View)
{
    /**
     * Each !! throws at construction if the view lacks one of the four ids.
     */
    private val titleView: TextView = toolbarView.findViewById(R.id.ui_toolbar_title)!!
    private val leftView: ImageView = toolbarView.findViewById(R.id.ui_toolbar_left)!!
    private val rightIconView: ImageView = toolbarView.findViewById(R.id.ui_toolbar_right_icon)!!
    private val rightTextView: TextView = toolbarView.findViewById(R.id.ui_toolbar_right_text)!!

    var title: CharSequence?
        get() = titleView.text
        /**
         * Without the rename, this setter would compile to setTitle(CharSequence), which clashes
         * with the setTitle function below.
         */
        @JvmName("assignTitle")
        set(value)
        {
            titleView.text = value
        }

    var titleTextColor: Int
        get() = titleView.currentTextColor
        set(@ColorInt value)
        {
            titleView.setTextColor(value)
        }

    fun setTitle(title: CharSequence?)
    {
        // This assignment goes through the property setter (assignTitle) and does not recurse into
        // this function.
        this.title = title
    }

    fun title(title: CharSequence?) = setTitle(title)

    fun setBackgroundColor(@ColorInt color: Int)
    {
        toolbarView.setBackgroundColor(color)
    }

    fun backgroundColor(@ColorInt color: Int) = setBackgroundColor(color)

    fun bgCr(@ColorInt color: Int) = setBackgroundColor(color)

    fun setLeftButton(@DrawableRes icon: Int, onClick: (View) -> Unit)
    {
        leftView.setImageResource(icon)
        leftView.setOnClickListener(onClick)
        leftView.visibility = View.VISIBLE
    }

    fun leftButton(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun leftBtn(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun leftBtnIcon(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun leftIcon(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun setLeftIcon(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun navIcon(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun setNavigationIcon(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)
    fun setNavigationButton(@DrawableRes icon: Int, onClick: (View) -> Unit) = setLeftButton(icon, onClick)

    /** An icon on the right; it hides a right text button. */
    fun setRightButton(@DrawableRes icon: Int, onClick: (View) -> Unit)
    {
        rightIconView.setImageResource(icon)
        rightIconView.setOnClickListener(onClick)
        rightIconView.visibility = View.VISIBLE
        // The right icon and right text are never shown together; whichever was set last is the
        // one that stays visible.
        rightTextView.visibility = View.GONE
    }

    /** A text button on the right, coloured by a colour resource; it hides a right icon. */
    fun rightButton(@StringRes txtId: Int, @ColorRes txtColor: Int, onRightBtnClickListener: (View) -> Unit)
    {
        rightTextView.setText(txtId)
        rightButtonTextColor(txtColor)
        rightTextView.setOnClickListener(onRightBtnClickListener)
        rightTextView.visibility = View.VISIBLE
        rightIconView.visibility = View.GONE
    }

    fun rightButtonTextColor(@ColorRes txtColor: Int)
    {
        // txtColor is a colour resource id, which is resolved against the toolbar's context, not
        // an ARGB value.
        rightTextView.setTextColor(ContextCompat.getColor(toolbarView.context, txtColor))
    }
}

private fun Activity.toolbarBuilder(): ToolbarBuilder?
{
    // For an activity that is not a BaseActivity, this returns null, and every setToolbar or
    // updateToolbar call on it does nothing.
    val view = (this as? BaseActivity<*>)?.toolbarView ?: return null
    // A fresh builder is made on each call, which is fine because all state lives in the views.
    // updateToolbar therefore sees what an earlier setToolbar set.
    return ToolbarBuilder(view)
}

/** Shows the toolbar of this BaseActivity and sets it up with block. */
fun Activity.setToolbar(block: ToolbarBuilder.() -> Unit)
{
    toolbarBuilder()?.apply {
        // BaseActivity inflates the toolbar as GONE, and this is the only line here that shows it.
        // updateToolbar on a page that never called setToolbar changes a hidden toolbar.
        toolbarView.visibility = View.VISIBLE
        block()
    }
}

fun Activity.setToolbar(title: String, block: ToolbarBuilder.() -> Unit = {})
{
    setToolbar {
        // The title is set before the block runs, so the block can still override it.
        setTitle(title)
        block()
    }
}

/**
 * As a top-level function, setToolbar(Activity, block) would have the same JVM signature as the
 * extension above, so it is renamed. The same applies to updateToolbarOf.
 */
@JvmName("setToolbarOf")
fun setToolbar(activity: Activity, block: ToolbarBuilder.() -> Unit) = activity.setToolbar(block)

fun Activity.toolbar(block: ToolbarBuilder.() -> Unit) = setToolbar(block)

/** Changes the toolbar that setToolbar showed, keeping what block does not set. */
fun Activity.updateToolbar(block: ToolbarBuilder.() -> Unit)
{
    toolbarBuilder()?.block()
}

@JvmName("updateToolbarOf")
fun updateToolbar(activity: Activity, block: ToolbarBuilder.() -> Unit) = activity.updateToolbar(block)

/** A fragment's toolbar is the one of its host activity. */
fun Fragment.setToolbar(block: ToolbarBuilder.() -> Unit)
{
    // If the fragment is not attached, activity is null and nothing happens.
    activity?.setToolbar(block)
}

fun Fragment.updateToolbar(block: ToolbarBuilder.() -> Unit)
{
    activity?.updateToolbar(block)
}
