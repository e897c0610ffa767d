/*
 * Header bar for a playback screen that inflates left and right nav buttons, a center text and two
 * source labels. Each view's debounced clicks go to one string callback as "nav_left",
 * "nav_right", "nav_text", "nav_cloud" or "nav_sd". The other methods let the host set each view's
 * icon, text, color, visibility and enabled state. The bar keeps no source selection of its own,
 * so the host must call switchNavPlaybackLabel to show the chosen source.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.mivizo.base.utils.CompatUtil
import com.dylanc.longan.doOnClick
import com.dylanc.longan.getCompatColor
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.XpLayoutPlaybackHeaderBarBinding

class PlaybackHeaderBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var listener: ((String) -> Unit)? = null

    var textClicked = false
        set(value) {
            field = value
        }

    private lateinit var binding: XpLayoutPlaybackHeaderBarBinding

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, mAttrs: AttributeSet?) {
        binding = XpLayoutPlaybackHeaderBarBinding.inflate(LayoutInflater.from(context), this, true)
        // 防抖点击，右侧按钮使用更长的点击间隔
        binding.xpPlaybackHeaderBarNavLeft.doOnClick { listener?.invoke("nav_left") }
        // 1000 is passed as the click interval; the other four views use the library's default.
        binding.xpPlaybackHeaderBarNavRight.doOnClick(1000) { listener?.invoke("nav_right") }
        binding.xpPlaybackHeaderBarNavText.doOnClick { listener?.invoke("nav_text") }
        binding.xpPlaybackHeaderBarCloud.doOnClick { listener?.invoke("nav_cloud") }
        binding.xpPlaybackHeaderBarSd.doOnClick { listener?.invoke("nav_sd") }
    }

    /**
     * A null resId clears the image. A null colorId leaves any earlier filter in place, so a tint
     * stays until another color replaces it.
     */
    fun setNavLeftIcon(resId: Int?, colorId: Int? = null) {
        // 设置左侧按钮图标
        if (resId == null) {
            binding.xpPlaybackHeaderBarNavLeft.setImageDrawable(null)
        } else {
            binding.xpPlaybackHeaderBarNavLeft.setImageResource(resId)
        }
        // 如果需要统一设置颜色
        if (colorId != null) {
            // ImageView.setColorFilter(Int) treats the value as a packed ARGB color and applies it
            // in SRC_ATOP mode.
            binding.xpPlaybackHeaderBarNavLeft.setColorFilter(colorId)
        }
    }

    fun setNavLeftVisibility(visibility: Int) {
        // 设置左侧按钮可见性
        binding.xpPlaybackHeaderBarNavLeft.visibility = visibility
    }

    fun setNavLeftEnable(enable: Boolean) {
        // 设置左侧按钮是否可交互
        binding.xpPlaybackHeaderBarNavLeft.isEnabled = enable
        // Disabling also dims the button to half opacity. Re-enabling sets 1f, which overwrites
        // any other alpha the view had.
        binding.xpPlaybackHeaderBarNavLeft.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Unlike the left button, there is no tint option here.
     */
    fun setNavRightIcon(resId: Int?) {
        // 设置右侧按钮图标
        if (resId == null) {
            binding.xpPlaybackHeaderBarNavRight.setImageDrawable(null)
        } else {
            binding.xpPlaybackHeaderBarNavRight.setImageResource(resId)
        }
    }

    fun setNavRightVisibility(visibility: Int) {
        // 设置右侧按钮可见性
        binding.xpPlaybackHeaderBarNavRight.visibility = visibility
    }

    fun setNavRightEnable(enable: Boolean) {
        // 设置右侧按钮是否可交互
        binding.xpPlaybackHeaderBarNavRight.isEnabled = enable
        binding.xpPlaybackHeaderBarNavRight.alpha = if (enable) 1f else 0.5f
    }

    fun setNavText(text: String) {
        // 设置中间文本
        binding.xpPlaybackHeaderBarNavText.text = text
    }

    /**
     * The relative call puts the icon in the end slot, which is the right side in LTR and the left
     * in RTL, and removes any start, top or bottom drawables.
     */
    fun setNavTextIcon(resId: Int) {
        // 设置中间TextView的右侧图标
        binding.xpPlaybackHeaderBarNavText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            CompatUtil.getDrawable(context.applicationContext, resId), null
        )
    }

    fun setNavTextVisibility(visibility: Int) {
        // 设置中间TextView可见性
        binding.xpPlaybackHeaderBarNavText.visibility = visibility
    }

    fun setNavTextEnable(enable: Boolean) {
        // 设置中间TextView是否可交互
        binding.xpPlaybackHeaderBarNavText.isEnabled = enable
        binding.xpPlaybackHeaderBarNavText.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Takes an already resolved color int, not a color resource ID.
     */
    fun setNavTextColor(@ColorInt resId: Int) {
        // 设置中间TextView的颜色
        binding.xpPlaybackHeaderBarNavText.setTextColor(resId)
    }

    /**
     * Both labels always get the same visibility, so they show and hide together.
     */
    fun setNavPlaybackLabelVisibility(visibility: Int) {
        // 设置可切换播放源"云"按钮/"存"按钮的可见性
        binding.xpPlaybackHeaderBarCloud.visibility = visibility
        binding.xpPlaybackHeaderBarSd.visibility = visibility
    }

    fun switchNavPlaybackLabel(isCloud: Boolean) {
        // 根据current state切换"云"按钮/"存"按钮的state
        if (isCloud){
            // true gives "cloud" the selection drawable and theme-colored text, and "sd" no
            // background with title-colored text; false reverses the two.
            binding.xpPlaybackHeaderBarCloud.setBackgroundResource(R.drawable.xp_bg_playback_switch_label)
            binding.xpPlaybackHeaderBarCloud.setTextColor(getCompatColor(R.color.theme_color))
            // The unselected label's background is removed entirely rather than set to a color.
            binding.xpPlaybackHeaderBarSd.background = null
            binding.xpPlaybackHeaderBarSd.setTextColor(getCompatColor(R.color.xp_theme_title_text_color))
        }else{
            binding.xpPlaybackHeaderBarCloud.background = null
            binding.xpPlaybackHeaderBarCloud.setTextColor(getCompatColor(R.color.xp_theme_title_text_color))
            binding.xpPlaybackHeaderBarSd.setBackgroundResource(R.drawable.xp_bg_playback_switch_label)
            binding.xpPlaybackHeaderBarSd.setTextColor(getCompatColor(R.color.theme_color))
        }
    }

}
