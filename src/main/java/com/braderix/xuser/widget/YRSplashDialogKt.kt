/*
 * Top-level factories that both return a new YRSplashDialog.
 */
@file:JvmName("YRSplashDialogKt")

package com.braderix.xuser.widget

fun createDialog(): YRSplashDialog = newInstance()

fun newInstance(): YRSplashDialog = YRSplashDialog()
