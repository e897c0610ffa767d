// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

/** The class's simple name, as a log tag. */
val Any.TAG: String
    get() = javaClass.simpleName.ifEmpty { javaClass.name }

/** A class that logs under its own tag. */
interface Logger {
    val loggerTag: String
        get() = TAG
}
