/*
 * Every level method is a one-line call into println with a fixed priority, so the aliases
 * (d/debug; i/info/log; w/warn; e/error) behave the same, and subclasses add their own level names
 * through the protected println.
 */
package com.mivizo.logger

import android.util.Log

/**
 * A logger writing to the Android log. A module logger (e.g. YRLog.xplayerService) marks each
 * line with its module name.
 */
open class YRLogger(private val module: String) {

    protected fun println(priority: Int, tag: String?, msg: String?) {
        // A null tag is logged as an empty tag, and a null msg prints as "null" through the string
        // template, so module "xlog" gives "[xlog] null".
        Log.println(priority, tag.orEmpty(), if (module.isEmpty()) "$msg" else "[$module] $msg")
    }

    fun v(tag: String?, msg: String?) = println(Log.VERBOSE, tag, msg)

    fun d(tag: String?, msg: String?) = println(Log.DEBUG, tag, msg)

    fun debug(tag: String?, msg: String?) = println(Log.DEBUG, tag, msg)

    fun i(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun info(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun log(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun w(tag: String?, msg: String?) = println(Log.WARN, tag, msg)

    fun warn(tag: String?, msg: String?) = println(Log.WARN, tag, msg)

    fun e(tag: String?, msg: String?) = println(Log.ERROR, tag, msg)

    fun error(tag: String?, msg: String?) = println(Log.ERROR, tag, msg)
}
