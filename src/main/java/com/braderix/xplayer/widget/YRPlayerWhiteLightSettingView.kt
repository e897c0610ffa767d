/*
 * Builds a white-light control panel from an inflated layout: a switch button, a display button
 * that expands or collapses a level selector, and three level buttons for 100, 50 and 10. Clicks
 * go through handleOnClick, which passes switch and level picks to listener but only toggles
 * selector visibility itself. One PlayerControlItemModel holds the switch state and the selector
 * visibility. updateItemState, enableItemState and setSelectorVisible change that model and then
 * refreshItemUI repaints from it. updateSelector only paints the level highlight and records
 * lightLevel, so the highlight moves only when a caller invokes it after handling a level pick.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.mivizo.base.utils.CompatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.getCompatColor
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.YrXplayerLayoutWhiteLightSettingViewBinding

class YRPlayerWhiteLightSettingView : LinearLayout {
    private lateinit var binding: YrXplayerLayoutWhiteLightSettingViewBinding

    private val TAG = YRPlayerWhiteLightSettingView::class.java.simpleName

    private var itemOffColor = R.color.theme_white
    private var itemDisableColor = R.color.theme_disable_color

    /**
     * Last level passed to updateSelector. The buttons send 10, 50 or 100, but any int is stored.
     * It starts at 10 to match the updateSelector(10) call in initView.
     */
    var lightLevel = 10
        private set
    /**
     * Gate for non-forced updateItemState: while true only non-zero states pass, and while false
     * only state 0 passes. Only enableItemState sets it.
     */
    private var itemEnable = false

    /**
       type 1 开关
            2 选择器展开折叠
            3 亮度等级
     */
    var listener: ((type: Int, level: Int)->Unit)? = null

    /**
     * The single model behind the switch. It is lateinit and assigned in createItemModel during
     * initView; every read before that throws.
     */
    private lateinit var whiteLightSwModel: PlayerControlItemModel

    /**
     * This is the only constructor, so the view is created with attributes, as in layout
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Enables or disables the switch, the display button and all three level buttons together, and
     * dims disabled ones to half alpha.
     */
    private fun enableBtn(enable: Boolean) {
        binding.yrXplayerWhiteLightSettingSwitchBtn.isEnabled = enable
        binding.yrXplayerWhiteLightSettingSwitchBtn.alpha = if (enable) 1.0f else 0.5f
        binding.yrXplayerWhiteLightSettingLevelDisplayBtn.isEnabled = enable
        binding.yrXplayerWhiteLightSettingLevelDisplayBtn.alpha = if (enable) 1.0f else 0.5f
        binding.yrXplayerWhiteLightSettingLevelBtn1.isEnabled = enable
        binding.yrXplayerWhiteLightSettingLevelBtn1.alpha = if (enable) 1.0f else 0.5f
        binding.yrXplayerWhiteLightSettingLevelBtn2.isEnabled = enable
        binding.yrXplayerWhiteLightSettingLevelBtn2.alpha = if (enable) 1.0f else 0.5f
        binding.yrXplayerWhiteLightSettingLevelBtn3.isEnabled = enable
        binding.yrXplayerWhiteLightSettingLevelBtn3.alpha = if (enable) 1.0f else 0.5f
    }

    private fun handleOnClick(
        type: Int,
        level: Int = 0
    ) {
        YRLog.e(TAG,"-->> handleOnClick type $type")
        // Type 2 is handled here and never reaches listener. The listener therefore only sees type
        // 1 with level 0, or type 3 with the clicked button's level.
        when (type) {
            YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SWITCH -> {
                listener?.invoke(type, 0)
            }
            YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_DISPLAY -> {
                setSelectorVisible(!whiteLightSwModel.visible)
            }
            YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SELECT_LEVEL -> {
                listener?.invoke(type, level)
            }
        }
    }

    private fun initView(context: Context) {
        binding = YrXplayerLayoutWhiteLightSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Must run before refreshItemUI, which reads the lateinit model.
        createItemModel()
        refreshItemUI(whiteLightSwModel)
        // Paints the initial highlight for level 10, the same as the default lightLevel.
        updateSelector(10)
        binding.yrXplayerWhiteLightSettingSwitchBtn.setOnClickListener {
            handleOnClick(YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SWITCH)
        }
        binding.yrXplayerWhiteLightSettingLevelDisplayBtn.setOnClickListener {
            handleOnClick(YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_DISPLAY)
        }
        // Button 1 is the highest level (100) and button 3 the lowest (10), which matches the
        // order updateSelector fills them in.
        binding.yrXplayerWhiteLightSettingLevelBtn1.setOnClickListener {
            handleOnClick(YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SELECT_LEVEL, 100)
        }
        binding.yrXplayerWhiteLightSettingLevelBtn2.setOnClickListener {
            handleOnClick(YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SELECT_LEVEL, 50)
        }
        binding.yrXplayerWhiteLightSettingLevelBtn3.setOnClickListener {
            handleOnClick(YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SELECT_LEVEL, 10)
        }
    }

    private fun refreshItemUI(model: PlayerControlItemModel) {
        // State 1 shows the on icon, state 2 the off icon, and any other value, including the
        // initial 0, shows the disable icon with all buttons disabled.
        when (model.state) {
            1 -> {
                binding.yrXplayerWhiteLightSettingSwitchBtn.setBackgroundResource(model.onIconRes)
                enableBtn(true)
            }
            2 -> {
                binding.yrXplayerWhiteLightSettingSwitchBtn.setBackgroundResource(model.offIconRes)
                enableBtn(true)
            }
            else -> {
                binding.yrXplayerWhiteLightSettingSwitchBtn.setBackgroundResource(model.disableIconRes)
                enableBtn(false)
            }
        }
        // The selector needs both state 1 and the visible flag. For example, state 2 with visible
        // true stays hidden.
        binding.yrXplayerWhiteLightSettingSwitchLevelSelector.visibility = if (model.state == 1 && model.visible) VISIBLE else GONE
        binding.yrXplayerWhiteLightSettingLevelDisplayBtn.visibility = if (model.state != 1) GONE else VISIBLE
        // The arrow follows only the visible flag, so it can change even while the display button
        // is hidden.
        val arrowIcon = if (model.visible) {
            R.drawable.common_dorbevo_ic_public_arrow_right_off
        }else {
            R.drawable.common_dorbevo_ic_public_arrow_left_off
        }
        binding.yrXplayerWhiteLightSettingLevelDisplayBtn.setImageResource(arrowIcon)
    }

    fun enableItemState(state: Int) {
        // Forced, so the gate in updateItemState is skipped. Example: enableItemState(2) applies
        // state 2 and sets itemEnable true; afterwards updateItemState(0) is ignored and
        // updateItemState(1) is applied.
        updateItemState(state, true)
        itemEnable = state != 0
    }

    /**
     * Sets the visible flag without checking state, then repaints. refreshItemUI still hides the
     * selector unless state is 1.
     */
    fun setSelectorVisible(visible: Boolean) {
        whiteLightSwModel.visible = visible
        refreshItemUI(whiteLightSwModel)
    }

    /**
     * Mutates the model but does not repaint. Changes appear on the next setSelectorVisible or
     * accepted updateItemState.
     */
    fun updateItemModel(block: PlayerControlItemModel.() -> Unit) {
        whiteLightSwModel.block()
    }

    fun updateItemState(state: Int, force: Boolean = false) {
        // These two checks keep non-forced updates consistent with itemEnable: an enabled item
        // cannot drop to 0, and a disabled item cannot leave 0.
        if (!force && itemEnable && state == 0) return
        if (!force && !itemEnable && state != 0) return

        whiteLightSwModel.state = state
        // Every accepted state change collapses the selector.
        whiteLightSwModel.visible = false
        refreshItemUI(whiteLightSwModel)
    }

    fun updateSelector(level: Int) {
        var l1Bg = R.drawable.yr_xplayer_bg_white_light_setting_level_btn_off
        var l2Bg = l1Bg
        var l3Bg = l1Bg

        var l1Color = getCompatColor(R.color.theme_gray)
        var l2Color = getCompatColor(R.color.theme_gray)
        when (level) {
            10 -> {
                l3Bg = R.drawable.yr_xplayer_bg_white_light_setting_level_btn
            }
            50 -> {
                l2Bg = R.drawable.yr_xplayer_bg_white_light_setting_level_btn
                l3Bg = l2Bg
                l2Color = getCompatColor(R.color.theme_color)
            }
            100 -> {
                l1Bg = R.drawable.yr_xplayer_bg_white_light_setting_level_btn
                l2Bg = l1Bg
                l3Bg = l1Bg
                l1Color = getCompatColor(R.color.theme_color)
                l2Color = getCompatColor(R.color.theme_color)
            }
        }
        
        binding.yrXplayerWhiteLightSettingLevelBtn1.setBackgroundResource(l1Bg)
        binding.yrXplayerWhiteLightSettingLevelBtn2.setBackgroundResource(l2Bg)
        binding.yrXplayerWhiteLightSettingLevelBtn3.setBackgroundResource(l3Bg)

        binding.yrXplayerWhiteLightSettingLevelLine1.setBackgroundColor(l1Color)
        binding.yrXplayerWhiteLightSettingLevelLine2.setBackgroundColor(l2Color)

        // Stored even when the level matched no case above.
        lightLevel = level
    }

    private fun createItemModel() {
        // Starts at state 0, so the item first looks disabled. The off and disable icons share one
        // drawable.
        whiteLightSwModel = PlayerControlItemModel(
                name = "white_light_switch",
                text = "WhiteLightSetting",

                onIconRes = R.drawable.yr_xplayer_bg_white_light_setting_switch_btn_on,
                offIconRes = R.drawable.yr_xplayer_bg_white_light_setting_switch_btn,
                disableIconRes = R.drawable.yr_xplayer_bg_white_light_setting_switch_btn,
                state = 0,
                visible = false
        )
    }

    fun checkItemIsOn(): Boolean {
        // Only state 1 counts as on; state 2 and state 0 both return false.
        return whiteLightSwModel.state == 1
    }

    fun setItemDisableColor(@ColorRes resId: Int) {
        // Stores a color resource id without repainting anything.
        this.itemDisableColor = resId
    }

    fun setItemOffColor(@ColorRes resId: Int) {
        this.itemOffColor = resId
    }

    private fun getItemDisableColor(): Int {
        return CompatUtil.getColor(context.applicationContext, itemOffColor)
    }

    private fun getItemOffColor(): Int {
        return CompatUtil.getColor(context.applicationContext, itemOffColor)
    }
}
