/*
 * Builds a header bar with a left and a right image button and a title, and reports each tap to
 * one listener as a string constant. The view binding is inflated once during construction, and
 * every setter then works on those same child views. A title tap is accepted only while
 * navTextEnable is true. An accepted tap flips textClicked before the listener runs, so the
 * listener sees the new state.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.mivizo.base.utils.CompatUtil
import com.dylanc.longan.doOnClick
import com.braderix.xplayer.databinding.XpLayoutHeaderBarBinding

/**
 * These strings are the whole contract with the listener, so callers compare against them and
 * renaming a value changes what callers receive.
 */
const val HEADER_NAV_LEFT = "nav_left"
const val HEADER_NAV_RIGHT = "nav_right"
const val HEADER_NAV_TEXT = "nav_text"
const val HEADER_NAV_CLOUD = "nav_cloud"
const val HEADER_NAV_SD = "nav_sd"

/**
 * 自定义导航栏
 */
class NormalHeaderBar (context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: XpLayoutHeaderBarBinding
    /**
     * Gets one HEADER_NAV_* string per tap; while null, taps are dropped silently.
     */
    var listener: ((type: String) -> Unit)? = null
    /**
     * Starts false and is only flipped by accepted title taps, never reset here, so it tracks
     * whether the count of accepted taps is odd.
     */
    var textClicked: Boolean = false
    /**
     * Internal so code in the same module can read or set it; when false, title taps neither
     * toggle textClicked nor reach the listener.
     */
    internal var navTextEnable: Boolean = true

    init {
        initView(context, attrs)
    }


    private fun initView(context: Context, attrs: AttributeSet?) {
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout
        // right away.
        binding = XpLayoutHeaderBarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.xpHeaderBarNavLeft.doOnClick {
            listener?.invoke(HEADER_NAV_LEFT)
        }
        // Only the right button uses the doOnClick overload with true and 1000L; the left button
        // and title use the plain form.
        binding.xpHeaderBarNavRight.doOnClick(true, 1000L) {
            listener?.invoke(HEADER_NAV_RIGHT)
        }
        // The title opens or closes the device list: its clicked state flips, while it is enabled.
        binding.xpHeaderBarNavText.doOnClick {
            if (!navTextEnable) return@doOnClick
            // Toggling before invoking matters: the listener reads textClicked to decide whether
            // it is opening or closing.
            textClicked = !textClicked
            listener?.invoke(HEADER_NAV_TEXT)
        }
    }

    fun setNavLeftEnable(enable: Boolean) {
        binding.xpHeaderBarNavLeft.isEnabled = enable
        // Half opacity is the only visual sign of the disabled state.
        binding.xpHeaderBarNavLeft.alpha =  if (enable) 1.0f else 0.5f
    }

    fun setNavLeftIcon(@DrawableRes iconId: Int?) {
        // Null clears the image rather than being passed to setImageResource.
        if (iconId == null) binding.xpHeaderBarNavLeft.setImageDrawable(null) else binding.xpHeaderBarNavLeft.setImageResource(iconId)
    }

    fun setNavRightEnable(enable: Boolean) {
        binding.xpHeaderBarNavRight.isEnabled = enable
        binding.xpHeaderBarNavRight.alpha =  if (enable) 1.0f else 0.5f
    }

    fun setNavRightIcon(@DrawableRes iconId: Int?) {
        if (iconId == null) binding.xpHeaderBarNavRight.setImageDrawable(null) else binding.xpHeaderBarNavRight.setImageResource(iconId)
    }

    fun setNavText(text: String) {
        binding.xpHeaderBarNavText.setText(text)
    }

    fun setNavLeftVisibility(visibility: Int) {
        binding.xpHeaderBarNavLeft.visibility = visibility
    }

    fun setNavRightVisibility(visibility: Int) {
        binding.xpHeaderBarNavRight.visibility = visibility
    }

    fun setNavTextColor(@ColorInt color: Int) {
        binding.xpHeaderBarNavText.setTextColor(color)
    }

    fun setNavTextEnable(enable: Boolean) {
        // Only stores the flag; the title stays clickable and looks the same, and taps are ignored
        // in the click handler.
        this.navTextEnable = enable
    }

    fun setNavTextIcon(@DrawableRes resId: Int) {
        // The application context is used to load the drawable, which is then placed in the end
        // slot of the relative compound drawables, so it follows the text in both LTR and RTL
        // layouts.
        val rightDrawable = CompatUtil.getDrawable(context.applicationContext, resId)
        binding.xpHeaderBarNavText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)

    }

    fun setNavTextVisibility(visibility: Int) {
        binding.xpHeaderBarNavText.visibility = visibility
    }
}
