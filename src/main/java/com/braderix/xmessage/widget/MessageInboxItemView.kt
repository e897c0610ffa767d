/*
 * A row view that inflates its own layout into itself and exposes setters for the name text and
 * the unread mark.
 */
package com.braderix.xmessage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.braderix.xmessage.databinding.MessageMessageInboxItemBinding

/**
 * One inbox row: name and unread mark.
 */
class MessageInboxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: MessageMessageInboxItemBinding =
        MessageMessageInboxItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setName(name: String) {
        binding.tvMessageInboxItemName.text = name
    }

    fun setUnread(unread: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden mark frees its space.
        binding.ivMessageInboxItemUnread.visibility = if (unread) View.VISIBLE else View.GONE
    }
}
