package com.braderix.xmessage.repository

/**
 * Unread state of the message inbox: a message push (code 2011) marks it, opening the inbox clears it.
 */
object MessageRepository {
    private val listeners = linkedSetOf<(Boolean) -> Unit>()

    var hasUnread: Boolean = false
        private set

    fun handlePushEvent() {
        setUnread(true)
    }

    fun setUnread(unread: Boolean) {
        hasUnread = unread
        listeners.toList().forEach { it(unread) }
    }

    fun addUnreadListener(listener: (Boolean) -> Unit) {
        listeners += listener
    }

    fun removeUnreadListener(listener: (Boolean) -> Unit) {
        listeners -= listener
    }
}
