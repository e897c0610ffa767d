package com.mivizo.logger

import android.util.Log

/**
 * The app's logger, with one module logger per part of the app.
 */
object YRLog : YRLogger("") {

    const val APP = "YRApp"

    @JvmField
    val instance: YRLog = this

    val xplayerService = YRLogger("xplayerService")
    val yrmainapp = YRLogger("yrmainapp")
    val yrBluetooth = YRLogger("yrBluetooth")
    val yrbusiness = YRLogger("yrbusiness")
    val yrTuya = YRLogger("yrTuya")
    val platform = YRLogger("platform")
    val logger = YRLogger("logger")
    private val business = YRLogger("business")

    fun business(): YRLogger = business

    fun d(msg: String?) = d(APP, msg)

    fun xLog(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun print(tag: String?, msg: String?) = println(Log.DEBUG, tag, msg)

    fun printLog(tag: String?, msg: String?) = println(Log.DEBUG, tag, msg)

    /** [moduleTag] names the class or module the line comes from. */
    inline fun i(tag: String = APP, moduleTag: String? = null, msg: () -> String) =
        i(tag, if (moduleTag == null) msg() else "$moduleTag ${msg()}")

    inline fun e(tag: String?, msg: () -> String) = e(tag, msg())
}
