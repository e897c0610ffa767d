/*
 * Adds a nullable rightTextColor to ToolbarConfig, stored in its extras through toolbarExtras.
 */
@file:JvmName("ToolbarViewDelegateKt")

package com.dorbevo.home.tuya.base

import com.dylanc.loadingstateview.ToolbarConfig
import com.dylanc.loadingstateview.toolbarExtras

@get:JvmName("getRightTextColor")
@set:JvmName("setRightTextColor")
var ToolbarConfig.rightTextColor: Int? by toolbarExtras()
