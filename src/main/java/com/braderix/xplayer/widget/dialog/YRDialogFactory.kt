package com.braderix.xplayer.widget.dialog

/**
 * Used by YRSmartKeyBackDialog.build whenever no options lambda is passed.
 */
internal fun newYRSmartDialog(): YRSmartKeyBackDialog = YRSmartKeyBackDialog()

/**
 * Used by YRCompatImageDialog.build whenever no options lambda is passed.
 */
internal fun newSmartDialog(): YRCompatImageDialog = YRCompatImageDialog()
