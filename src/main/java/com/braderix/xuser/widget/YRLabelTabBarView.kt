/*
 * A horizontal bar of two equal-width TextViews whose colours follow a single selected index. Each
 * tap sets the index, repaints both labels, and then calls the listener. The setters return the
 * view so calls can be chained. Each colour or visibility setter repaints at once, while the text
 * setters do not need to.
 */
package com.braderix.xuser.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Two labels side by side (sign in / sign up). Tapping one selects it, marks it with the selected
 * colours and tells the listener its number (1 or 2).
 */
class YRLabelTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The click lambdas made here read listener only when tapped, so a listener set after
     * construction is still used.
     */
    private val tagOne = createTag(1)
    private val tagTwo = createTag(2)
    private var tagTextColor = Color.GRAY
    private var selectedTagTextColor = Color.BLACK
    private var selectedTagColor = Color.TRANSPARENT
    private var selectedTagVisible = false
    /**
     * Starts at 1, so the first tab shows as selected on the first refresh.
     */
    private var selected = 1
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(tagOne, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tagTwo, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Runs after the colour fields above are set, because initializers and init blocks run in
        // declaration order.
        refresh()
    }

    private fun createTag(index: Int) = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 18f
        // Twelve dp converted to pixels, for example 24 px at density 2.0, applied top and bottom
        // only.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        // Selection changes before the listener runs, so the listener sees the new state. Tapping
        // the tab that is already selected still calls it.
        setOnClickListener {
            switchTabBarLabel(index)
            listener?.invoke(index)
        }
    }

    fun setTagOneText(text: String): YRLabelTabBarView = apply { tagOne.text = text }

    fun setTagTwoText(text: String): YRLabelTabBarView = apply { tagTwo.text = text }

    /**
     * Each of these setters repaints straight away so the change shows without a tap.
     */
    fun setTagTextColor(color: Int): YRLabelTabBarView = apply { tagTextColor = color; refresh() }

    fun setSelectedTagTextColor(color: Int): YRLabelTabBarView = apply { selectedTagTextColor = color; refresh() }

    fun setSelectedTagColor(color: Int): YRLabelTabBarView = apply { selectedTagColor = color; refresh() }

    fun setSelectedTagVisible(visible: Boolean): YRLabelTabBarView = apply { selectedTagVisible = visible; refresh() }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Selects tab 1 or 2 without calling the listener. */
    fun switchTabBarLabel(index: Int) {
        // Any value other than 1 or 2, such as 0, leaves both labels in tagTextColor with
        // transparent backgrounds.
        selected = index
        refresh()
    }

    private fun refresh() {
        listOf(tagOne to 1, tagTwo to 2).forEach { (tag, index) ->
            val isSelected = index == selected
            tag.setTextColor(if (isSelected) selectedTagTextColor else tagTextColor)
            // A background is painted only when the tab is selected and selectedTagVisible is
            // true; otherwise the tab is transparent.
            tag.setBackgroundColor(if (isSelected && selectedTagVisible) selectedTagColor else Color.TRANSPARENT)
            tag.visibility = View.VISIBLE
        }
    }
}
