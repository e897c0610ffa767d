/*
 * Builds a row or column of seven tappable text items, one for each control name. Each item is
 * backed by a mutable model that holds its state, visibility, label and icon resources. Every
 * public mutator changes a model and then calls refreshItem, which alone copies the model onto its
 * TextView as visibility, enabled flag, top icon and text colour. Taps go through the click
 * listener made in init, which reads the model state at click time and hands the item name to the
 * single listener set with setListener.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.braderix.xplayer.R

const val PLAYER_CONTROL_SCREEN_SHOT = "screen_shot"

const val PLAYER_CONTROL_RECORDING = "recording"

const val PLAYER_CONTROL_WAVEOUT = "waveout"

const val PLAYER_CONTROL_TALK = "talk"

const val PLAYER_CONTROL_ALARM = "alarm"

const val PLAYER_CONTROL_ORIENTATION = "orientation"

const val PLAYER_CONTROL_WHITE_LIGHT_SWITCH = "white_light_switch"


const val PLAYER_CONTROL_ITEM_STATE_DISABLE = 0

const val PLAYER_CONTROL_ITEM_STATE_ON = 1

const val PLAYER_CONTROL_ITEM_STATE_OFF = 2

/**
 * 播放控制面板：每个控制项一个词（有图标时图标在词上方），状态 0 禁用 / 1 开 / 2 关，由词的颜色区分；点击开或关的项时把项名交给 listener。
 */
class PlayerControlPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Insertion-ordered, so bulk refreshes and updates walk the items in the order init added
     * them, with orientation last.
     */
    private val models = linkedMapOf<String, PlayerControlItemModel>()
    /**
     * Keyed by the same names as models; refreshItem returns early unless both maps hold the name.
     */
    private val views = mutableMapOf<String, TextView>()
    private var listener: ((String) -> Unit)? = null
    /**
     * Fixed at construction; unlike the off and disable colours it has no setter.
     */
    private val onColor = ContextCompat.getColor(context, R.color.theme_color)
    private var offColor = Color.GRAY
    private var disableColor = Color.LTGRAY

    init {
        listOf(PLAYER_CONTROL_SCREEN_SHOT, PLAYER_CONTROL_RECORDING, PLAYER_CONTROL_WAVEOUT, PLAYER_CONTROL_TALK,
            PLAYER_CONTROL_ALARM, PLAYER_CONTROL_WHITE_LIGHT_SWITCH, PLAYER_CONTROL_ORIENTATION).forEach { name ->
            val text = context.getString(LABELS.getValue(name))
            // Every item starts off and visible, and has no icon until updateItemModel gives it
            // one.
            models[name] = PlayerControlItemModel(type = name, name = name, text = text, state = PLAYER_CONTROL_ITEM_STATE_OFF, visible = true)
            val view = TextView(context).apply {
                contentDescription = name
                this.text = text
                gravity = Gravity.CENTER
                // 48 dp converted to pixels, e.g. 96 px at density 2.0.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                // The state is read when the tap happens, so later updateItemState calls take
                // effect without a new listener; the name is forwarded only when the item is not
                // disabled and a listener is set.
                setOnClickListener { if (models[name]?.state != PLAYER_CONTROL_ITEM_STATE_DISABLE) listener?.invoke(name) }
            }
            views[name] = view
            // Zero width with weight 1 splits the row width equally among the visible items; GONE
            // items give their share to the rest.
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            // Applies the initial colour and enabled flag at once; both map entries must already
            // exist when this is called.
            refreshItem(name)
        }
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setPanelOrientation(horizontal: Boolean) {
        orientation = if (horizontal) HORIZONTAL else VERTICAL
    }

    /**
     * Takes a colour resource id rather than a colour value, and recolours every item so the
     * change shows immediately.
     */
    fun setItemOffColor(@ColorRes color: Int) {
        offColor = ContextCompat.getColor(context, color)
        models.keys.forEach { refreshItem(it) }
    }

    fun setItemDisableColor(@ColorRes color: Int) {
        disableColor = ContextCompat.getColor(context, color)
        models.keys.forEach { refreshItem(it) }
    }

    /**
     * Unknown names are ignored; without force, setting the current state again does nothing and
     * nothing is redrawn.
     */
    fun updateItemState(name: String, state: Int, force: Boolean = false) {
        val model = models[name] ?: return
        if (!force && model.state == state) return
        model.state = state
        refreshItem(name)
    }

    /** The orientation item keeps its own state. */
    fun updateItemsState(state: Int) {
        // force makes every item redraw even when its state already matches.
        models.keys.filter { it != PLAYER_CONTROL_ORIENTATION }.forEach { updateItemState(it, state, true) }
    }

    /**
     * Names not in the panel are skipped, both here and in refreshItem.
     */
    fun setItemsVisible(visibleMap: Map<String, Boolean>) {
        visibleMap.forEach { (name, visible) ->
            models[name]?.visible = visible
            refreshItem(name)
        }
    }

    /**
     * Returns false for unknown names as well as for items that are off or disabled.
     */
    fun checkItemIsOn(name: String): Boolean = models[name]?.state == PLAYER_CONTROL_ITEM_STATE_ON

    /**
     * Used to change fields such as icon resources; the item is refreshed after the block runs,
     * and for an unknown name the block is not called.
     */
    fun updateItemModel(name: String, block: (PlayerControlItemModel) -> Unit) {
        models[name]?.let { block(it) }
        refreshItem(name)
    }

    private fun refreshItem(name: String) {
        val model = models[name] ?: return
        val view = views[name] ?: return
        // GONE rather than INVISIBLE, so a hidden item takes up no space.
        view.visibility = if (model.visible) VISIBLE else GONE
        view.isEnabled = model.state != PLAYER_CONTROL_ITEM_STATE_DISABLE
        val res = when (model.state) {
            PLAYER_CONTROL_ITEM_STATE_ON -> model.onIconRes
            PLAYER_CONTROL_ITEM_STATE_OFF -> model.offIconRes
            else -> model.disableIconRes
        }
        // A zero resource leaves whatever icon the view already shows, so clearing an icon in the
        // model does not remove it from the view.
        if (res != 0) view.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
        view.setTextColor(when (model.state) {
            PLAYER_CONTROL_ITEM_STATE_ON -> onColor
            PLAYER_CONTROL_ITEM_STATE_OFF -> offColor
            else -> disableColor
        })
    }

    private companion object {
        val LABELS = mapOf(
            PLAYER_CONTROL_SCREEN_SHOT to R.string.xp_control_screen_shot, PLAYER_CONTROL_RECORDING to R.string.xp_control_recording,
            PLAYER_CONTROL_WAVEOUT to R.string.xp_control_waveout, PLAYER_CONTROL_TALK to R.string.xp_control_talk,
            PLAYER_CONTROL_ALARM to R.string.xp_control_alarm, PLAYER_CONTROL_WHITE_LIGHT_SWITCH to R.string.xp_control_white_light_switch,
            PLAYER_CONTROL_ORIENTATION to R.string.xp_control_orientation
        )
    }
}
