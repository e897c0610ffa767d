// Stand-in for the toolbar part of com.dylanc.loadingstateview (DylanCaiCoding/LoadingStateView 4.x, JitPack only):
// BaseToolbarViewDelegate, ToolbarConfig, NavBtnType and toolbarExtras, written from the tree's callers.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

enum class NavBtnType {
    ICON, NONE
}

/** What a title bar shows: title, navigation button, right text or icon, and extras kept by name. */
class ToolbarConfig(
    var title: String? = null,
    var navBtnType: NavBtnType = NavBtnType.ICON,
    @DrawableRes var navIcon: Int? = null,
    var onNavClickListener: View.OnClickListener? = null,
    var rightText: String? = null,
    @DrawableRes var rightIcon: Int? = null,
    var onRightClickListener: View.OnClickListener? = null,
) {
    val extras = HashMap<String, Any?>()

    fun rightIcon(@DrawableRes icon: Int, onClickListener: View.OnClickListener) {
        rightIcon = icon
        onRightClickListener = onClickListener
    }
}

/** A property of ToolbarConfig kept in its extras under the property's name. */
@Suppress("UNCHECKED_CAST")
fun <T> toolbarExtras(): ReadWriteProperty<ToolbarConfig, T?> = object : ReadWriteProperty<ToolbarConfig, T?> {
    override fun getValue(thisRef: ToolbarConfig, property: KProperty<*>): T? = thisRef.extras[property.name] as T?

    override fun setValue(thisRef: ToolbarConfig, property: KProperty<*>, value: T?) {
        thisRef.extras[property.name] = value
    }
}

/** Makes the title bar from a [ToolbarConfig]: created once, bound again on each update. */
abstract class BaseToolbarViewDelegate : LoadingStateView.ViewDelegate(ViewType.TITLE) {
    lateinit var config: ToolbarConfig
        internal set

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        onCreateToolbar(inflater, parent).also { onBindToolbar(config) }

    abstract fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun onBindToolbar(config: ToolbarConfig)
}
