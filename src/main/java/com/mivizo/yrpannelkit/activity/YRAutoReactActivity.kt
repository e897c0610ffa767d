/*
 * Subclasses YRReactActivity with no changes, giving the same React screen a separate activity
 * class.
 */
package com.mivizo.yrpannelkit.activity

class YRAutoReactActivity : YRReactActivity()
