@file:JvmName("NavigationUtilKt")

package com.mivizo.xconfignet.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.navigate(destinationId: Int) {
    this.findNavController()
        .navigate(destinationId)
}

fun Fragment.navigateUp() {
    this.findNavController()
        .navigateUp()
}

/**
 * Navigates up, or finishes the host activity when there is nothing to navigate up to.
 */
fun Fragment.navigateUpOrFinish() {
    // navigateUp returns false when there is no destination to navigate up to, so the host
    // activity is finished instead.
    val handled = findNavController().navigateUp()
    if (!handled) {
        // A detached fragment has no activity, so nothing happens then.
        this.activity?.finish()
    }
}

fun Fragment.popBackStack() {
    this.findNavController()
        .popBackStack()
}

/** The same as Fragment.navigate, for callers that pass the fragment. */
@JvmName("navigateOf")
fun navigate(fragment: Fragment, destinationId: Int) = fragment.navigate(destinationId)

@JvmName("navigateUpOf")
fun navigateUp(fragment: Fragment) = fragment.navigateUp()
