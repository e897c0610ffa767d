package com.braderix.yrxhome.widget

/**
 * The dialogs built with their layout's own texts and no extra options.
 */
fun createDefaultActiveMsgDialog(): YRActiveMsgSmartDialog = YRActiveMsgSmartDialog()

fun createDefaultGooglePlayRateDialog(): YRGooglePlayRateSmartDialog = YRGooglePlayRateSmartDialog()
