package com.mivizo.xconfignet.webapi

/**
 * A product the user can give feedback on.
 */
data class FeedbackProductResult(
    var id: Int? = null,
    var name: String? = null,
    var model: String? = null,
)
