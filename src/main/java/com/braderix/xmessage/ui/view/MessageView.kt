/*
 * Shows a heading and a single inbox row, both texts read from YRMessageHelper's cache, with the
 * row's unread mark taken from MessageRepository. The view listens to the repository only while it
 * is attached and redraws its rows when the flag changes. Tapping the row clears the flag, which
 * notifies listeners, and then opens the system message panel.
 */
package com.braderix.xmessage.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braderix.xmessage.controller.XMessageController
import com.braderix.xmessage.databinding.MessageFragmentMessageBinding
import com.braderix.xmessage.databinding.MessageItemMessageInboxBinding
import com.braderix.xmessage.repository.MessageRepository
import com.braderix.xmessage.util.YRMessageHelper

/**
 * The message entry that other modules place in their pages (yrxmessage/create_message_view): the
 * inbox title and its rows; a row opens the message page.
 */
class MessageView(context: Context) : FrameLayout(context) {

    private val binding = MessageFragmentMessageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept as one instance so that removeUnreadListener can find the same reference that was
     * added.
     */
    private val unreadListener: (Boolean) -> Unit = { binding.messageInboxRv.adapter?.notifyDataSetChanged() }

    /**
     * Re-read on every access and always holds exactly one entry; a missing key gives an empty
     * name but still one row.
     */
    private val inboxTitles: List<String>
        get() = listOf(YRMessageHelper.getPairCache()["SYS_MSG_TITLE"] ?: "")

    init {
        binding.messageTitle.text = YRMessageHelper.getPairCache()["SYS_MSG_INBOX_TITLE"] ?: ""
        binding.messageInboxRv.layoutManager = LinearLayoutManager(context)
        binding.messageInboxRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = MessageItemMessageInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = MessageItemMessageInboxBinding.bind(holder.itemView)
                item.inboxItemView.setName(inboxTitles[position])
                // Reads the flag at bind time; the listener's notifyDataSetChanged rebinds the
                // rows when the flag changes.
                item.inboxItemView.setUnread(MessageRepository.hasUnread)
                item.inboxItemView.setOnClickListener {
                    // Cleared before the panel opens so that attached views hide the mark at once.
                    MessageRepository.setUnread(false)
                    XMessageController.openMessagePanel(mapOf("msgType" to "system"), null)
                }
            }

            override fun getItemCount(): Int = inboxTitles.size
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MessageRepository.addUnreadListener(unreadListener)
    }

    /**
     * Removed before super so the repository object stops referencing this view once it is
     * detached.
     */
    override fun onDetachedFromWindow() {
        MessageRepository.removeUnreadListener(unreadListener)
        super.onDetachedFromWindow()
    }
}
