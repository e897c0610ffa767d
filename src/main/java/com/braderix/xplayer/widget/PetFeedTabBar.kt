/*
 * Custom horizontal bar that inflates a two-tab layout and reports a tap on either tab to one
 * string callback, as "tab_bar_left" or "tab_bar_right". Tapping does not move the highlight, so
 * the caller must call switchTabBarLabel once it picks the active tab.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dylanc.longan.getCompatColor
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.XpLayoutPetFeedTabBarBinding

class PetFeedTabBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Stays null until the host assigns it, so taps made before then are dropped.
     */
    var listener: ((String) -> Unit)? = null

    private lateinit var binding: XpLayoutPetFeedTabBarBinding

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, mAttrs: AttributeSet?) {
        // Passing true attaches the inflated views as children of this LinearLayout; init runs
        // this before any other method can touch binding.
        binding = XpLayoutPetFeedTabBarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.xpPetFeedTabBarLeft.setOnClickListener { listener?.invoke("tab_bar_left") }
        binding.xpPetFeedTabBarRight.setOnClickListener { listener?.invoke("tab_bar_right") }
    }

    fun switchTabBarLabel(isLeft: Boolean) {
        // true gives the left tab the selection drawable and theme-colored text, and the right tab
        // a flat secondary background with title-colored text; false mirrors this.
        if (isLeft){
            binding.xpPetFeedTabBarLeft.setBackgroundResource(R.drawable.xp_bg_pet_feed_switch_label)
            binding.xpPetFeedTabBarLeft.setTextColor(getCompatColor(R.color.theme_color))
            // The unselected tab gets a solid color, not a cleared background.
            binding.xpPetFeedTabBarRight.setBackgroundColor(getCompatColor(R.color.xp_theme_secondary_background_color))
            binding.xpPetFeedTabBarRight.setTextColor(getCompatColor(R.color.xp_theme_title_text_color))
        }else{
            binding.xpPetFeedTabBarLeft.setBackgroundColor(getCompatColor(R.color.xp_theme_secondary_background_color))
            binding.xpPetFeedTabBarLeft.setTextColor(getCompatColor(R.color.xp_theme_title_text_color))
            binding.xpPetFeedTabBarRight.setBackgroundResource(R.drawable.xp_bg_pet_feed_switch_label)
            binding.xpPetFeedTabBarRight.setTextColor(getCompatColor(R.color.theme_color))
        }
    }

}
