/*
 * One callback, run when the single button is clicked.
 */
package com.braderix.yrxhome.helper

interface OnClickSingleButtonListener {
    fun onClick()
}
