/*
 * Wraps a root view and caches child lookups by id in a SparseArray, so repeated access skips
 * findViewById. Each setter fetches a view through getView, applies one property and returns the
 * holder, which lets calls chain. The setters use !!, so an id that is absent from rootView throws
 * NullPointerException instead of being skipped.
 */
package com.ly.genjidialog.other

import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes

class ViewHolder(var rootView: View, private val views: SparseArray<View> = SparseArray())  {
    /**
     * A hit from findViewById is stored in the cache, but a miss is not. An absent id is therefore
     * searched again on every call. The cast to T is unchecked, so asking for the wrong view type
     * fails with ClassCastException where the result is used.
     */
    fun <T : View> getView(@IdRes viewId: Int): T? {
        var view = views.get(viewId)
        if (null == view) {
            view = rootView.findViewById(viewId)
            if (null == view) {
                return null
            } else {
                views.put(viewId, view)
            }
        }
        return view as T
    }

    fun setBackgroundColor(viewId: Int, colorId: Int): ViewHolder {
        // colorId is passed straight to the view as a color int; it is not resolved as a resource.
        val view = getView<View>(viewId)!!
        view.setBackgroundColor(colorId)
        return this
    }

    fun setBackgroundResource(viewId: Int, resId: Int): ViewHolder {
        val view = getView<View>(viewId)!!
        view.setBackgroundResource(resId)
        return this
    }

    fun setChecked(viewId: Int, isChecked: Boolean): ViewHolder {
        val view = getView<CheckBox>(viewId)!!
        view.isChecked = isChecked
        return this
    }

    fun setImageResource(viewId: Int, imageRes: Int): ViewHolder {
        val view = getView<ImageView>(viewId)!!
        view.setImageResource(imageRes)
        return this
    }

    fun setInVisible(viewId: Int, visible: Boolean): ViewHolder {
        val view = getView<View>(viewId)!!
        // true gives INVISIBLE and false gives GONE, so this method never makes the view visible.
        view.visibility = if (visible) View.INVISIBLE else View.GONE
        return this
    }

    fun setOnClickListener(viewId: Int, clickListener: (View) -> Unit): ViewHolder {
        val view = getView<View>(viewId)!!
        view.setOnClickListener {
            clickListener.invoke(it)
        }
        return this
    }

    fun setOnLongClickListener(viewId: Int, clickListener: (View) -> Boolean): ViewHolder {
        val view = getView<View>(viewId)!!
        view.setOnLongClickListener {
            clickListener.invoke(it)
        }
        return this
    }

    fun setText(viewId: Int, text: CharSequence): ViewHolder {
        val view = getView<TextView>(viewId)!!
        view.text = text
        return this
    }

    fun setTextColor(viewId: Int, colorId: Int): ViewHolder {
        val view = getView<TextView>(viewId)!!
        view.setTextColor(colorId)
        return this
    }

    fun setVisible(viewId: Int, visible: Boolean): ViewHolder {
        val view = getView<View>(viewId)!!
        // Hiding here uses GONE, which frees the view's layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * This overload takes a string resource id, while the one above takes literal text.
     */
    fun setText(viewId: Int, textId: Int): ViewHolder {
        val view = getView<TextView>(viewId)!!
        view.setText(textId)
        return this
    }
}
