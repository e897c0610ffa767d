package com.braderix.xplayer.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

const val PLAYER_CONTROL_SCREEN_SHOT = "screen_shot"

const val PLAYER_CONTROL_RECORDING = "recording"

const val PLAYER_CONTROL_WAVEOUT = "waveout"

const val PLAYER_CONTROL_TALK = "talk"

const val PLAYER_CONTROL_ALARM = "alarm"

const val PLAYER_CONTROL_ORIENTATION = "orientation"

const val PLAYER_CONTROL_WHITE_LIGHT_SWITCH = "white_light_switch"


/**
 * Item state codes for the control keys above; zero is the disabled state.
 */
const val PLAYER_CONTROL_ITEM_STATE_DISABLE = 0

const val PLAYER_CONTROL_ITEM_STATE_ON = 1

const val PLAYER_CONTROL_ITEM_STATE_OFF = 2

/**
 * 播放控制面板：每个控制项一个图标，状态 0 禁用 / 1 开 / 2 关；点击开或关的项时把项名交给 listener。
 */
class PlayerControlPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val models = linkedMapOf<String, PlayerControlItemModel>()
    private val views = mutableMapOf<String, ImageView>()
    private var listener: ((String) -> Unit)? = null
    private var offColor = Color.GRAY
    private var disableColor = Color.LTGRAY

    init {
        listOf(PLAYER_CONTROL_SCREEN_SHOT, PLAYER_CONTROL_RECORDING, PLAYER_CONTROL_WAVEOUT, PLAYER_CONTROL_TALK,
            PLAYER_CONTROL_ALARM, PLAYER_CONTROL_WHITE_LIGHT_SWITCH, PLAYER_CONTROL_ORIENTATION).forEach { name ->
            models[name] = PlayerControlItemModel(type = name, name = name, text = name, state = PLAYER_CONTROL_ITEM_STATE_OFF, visible = true)
            val view = ImageView(context).apply {
                contentDescription = name
                setImageDrawable(ColorDrawable(Color.WHITE))
                setOnClickListener { if (models[name]?.state != PLAYER_CONTROL_ITEM_STATE_DISABLE) listener?.invoke(name) }
            }
            views[name] = view
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            refreshItem(name)
        }
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setPanelOrientation(horizontal: Boolean) {
        orientation = if (horizontal) HORIZONTAL else VERTICAL
    }

    fun setItemOffColor(@ColorRes color: Int) {
        offColor = ContextCompat.getColor(context, color)
        models.keys.forEach { refreshItem(it) }
    }

    fun setItemDisableColor(@ColorRes color: Int) {
        disableColor = ContextCompat.getColor(context, color)
        models.keys.forEach { refreshItem(it) }
    }

    fun updateItemState(name: String, state: Int, force: Boolean = false) {
        val model = models[name] ?: return
        if (!force && model.state == state) return
        model.state = state
        refreshItem(name)
    }

    /** The orientation item keeps its own state. */
    fun updateItemsState(state: Int) {
        models.keys.filter { it != PLAYER_CONTROL_ORIENTATION }.forEach { updateItemState(it, state, true) }
    }

    fun setItemsVisible(visibleMap: Map<String, Boolean>) {
        visibleMap.forEach { (name, visible) ->
            models[name]?.visible = visible
            refreshItem(name)
        }
    }

    fun checkItemIsOn(name: String): Boolean = models[name]?.state == PLAYER_CONTROL_ITEM_STATE_ON

    fun updateItemModel(name: String, block: (PlayerControlItemModel) -> Unit) {
        models[name]?.let { block(it) }
        refreshItem(name)
    }

    private fun refreshItem(name: String) {
        val model = models[name] ?: return
        val view = views[name] ?: return
        view.visibility = if (model.visible) VISIBLE else GONE
        view.isEnabled = model.state != PLAYER_CONTROL_ITEM_STATE_DISABLE
        val res = when (model.state) {
            PLAYER_CONTROL_ITEM_STATE_ON -> model.onIconRes
            PLAYER_CONTROL_ITEM_STATE_OFF -> model.offIconRes
            else -> model.disableIconRes
        }
        if (res != 0) view.setImageResource(res)
        when (model.state) {
            PLAYER_CONTROL_ITEM_STATE_ON -> view.clearColorFilter()
            PLAYER_CONTROL_ITEM_STATE_OFF -> view.setColorFilter(offColor)
            else -> view.setColorFilter(disableColor)
        }
    }
}
