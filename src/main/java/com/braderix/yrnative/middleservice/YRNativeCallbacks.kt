package com.braderix.yrnative.middleservice

/** Reports whether a request was taken up. */
typealias SCCallback = (Boolean) -> Unit

/** Hands a result map back to the caller (permission results, Wi-Fi connect states). */
typealias ECCallback = (Map<String, Any>) -> Unit
