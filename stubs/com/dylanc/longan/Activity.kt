// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf

/** Starts activity T from the top activity with the pairs as extras. */
inline fun <reified T : Activity> startActivity(vararg pairs: Pair<String, *>, crossinline block: Intent.() -> Unit = {}) {
    topActivity.let { it.startActivity(Intent(it, T::class.java).putExtras(bundleOf(*pairs)).apply(block)) }
}

/** Starts activity T from this context with the pairs as extras. */
inline fun <reified T : Activity> android.content.Context.startActivity(vararg pairs: Pair<String, *>, crossinline block: Intent.() -> Unit = {}) =
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*pairs)).apply(block))

/** Starts the intent from the top activity. */
fun startForActivity(intent: Intent) {
    topActivity.startActivity(intent)
}

/** Opens the system page of this app's details; false when it can't be opened. */
fun launchAppSettings(): Boolean = try {
    startForActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null)))
    true
} catch (e: Exception) {
    false
}

/** The intent extra named name, read once when first used. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intentExtras(name: String): Lazy<T?> = lazy { intent.extras?.get(name) as T? }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intentExtras(name: String, default: T): Lazy<T> = lazy { intent.extras?.get(name) as T? ?: default }

/** Like intentExtras, for an extra the activity can't do without: reading it when absent throws. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.safeIntentExtras(name: String): Lazy<T> =
    lazy { checkNotNull(intent.extras?.get(name) as T?) { "No intent value for key \"$name\"" } }
