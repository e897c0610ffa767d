/*
 * Declares container view operations: status bar and menu button visibility, board and system menu
 * resets, per-key RedBot marks, board display, and access to the current page id and Bundle.
 */
package com.zenlanex.smart.gzlminiapp.core.api.container

import android.os.Bundle

interface IContainerView {
    fun hideStatusBar()
    fun showStatusBar()
    fun resetBordMenus(onlyCurrent: Boolean, menus: List<Any>)
    fun showBoard()
    fun hideMenuButton()
    fun showMenuButton()
    fun resetSystemMenus(onlyCurrent: Boolean, menus: List<Any>)
    fun showRedBot(key: String, onlyCurrent: Boolean)
    fun hideRedBot(key: String, onlyCurrent: Boolean)
    fun getCurrentPageId(): String?
    fun getCurrentBundle(): Bundle?
}
