/*
 * Callbacks for a two-button choice, one per button, left or right.
 */
package com.braderix.yrxhome.helper

interface OnClickConfirmButtonListener {
    fun onClickLeft()
    fun onClickRight()
}
