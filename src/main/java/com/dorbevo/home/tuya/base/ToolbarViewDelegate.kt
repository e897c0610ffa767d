/*
 * Supplies the toolbar view for the loading-state library: onCreateToolbar inflates the layout
 * through view binding and keeps the binding, and onBindToolbar then fills it from a
 * ToolbarConfig. The binding is lateinit, so onCreateToolbar must run before any bind call.
 * Otherwise, accessing it throws UninitializedPropertyAccessException.
 */
package com.dorbevo.home.tuya.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.ToolbarConfig
import com.dylanc.longan.getCompatColor
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.MenuBarDorbevoBinding

class ToolbarViewDelegate: BaseToolbarViewDelegate() {
    private lateinit var binding: MenuBarDorbevoBinding

    override fun onBindToolbar(config: ToolbarConfig) {
        binding.tvTitle.setText(config.title)
        binding.root.setBackgroundColor(binding.root.context.getCompatColor(R.color.dorbevo_home_backgroud))
        // A nav button type other than ICON or NONE leaves the left icon exactly as the layout or
        // an earlier bind set it.
        when (config.navBtnType) {
            NavBtnType.ICON -> {
                config.navIcon?.let { binding.ivLeft.setImageResource(it) }
                binding.ivLeft.setOnClickListener(config.onNavClickListener)
                binding.ivLeft.visibility = View.VISIBLE
            }
            NavBtnType.NONE -> {
                // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift.
                binding.ivLeft.visibility = View.INVISIBLE
            }
            else -> {}
        }
        // Right text and right icon are handled independently, so both can show at once, and both
        // fire the same onRightClickListener.
        if (config.rightText != null) {
            binding.tvRight.setText(config.rightText)
            binding.tvRight.setOnClickListener(config.onRightClickListener)
            binding.tvRight.visibility = View.VISIBLE
            val rightTextColor = config.rightTextColor
            // With no color set in the config, the text keeps the color it already has.
            if (rightTextColor != null) {
                binding.tvRight.setTextColor(rightTextColor)
            }
        } else {
            binding.tvRight.visibility = View.INVISIBLE
        }
        if (config.rightIcon != null) {
            binding.ivRight.setImageResource(config.rightIcon!!)
            binding.ivRight.setOnClickListener(config.onRightClickListener)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.INVISIBLE
        }
    }

    override fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = MenuBarDorbevoBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
