/*
 * Makes part of a TextView's text coloured and, optionally, clickable. The content string is
 * formatted with the child text, the child text is located in the result, and the spans are
 * applied over it.
 */
@file:JvmName("CommonViewUtilKt")

package com.mivizo.xconfignet.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.mivizo.base.utils.CompatUtil

/**
 * 富文本点击(TextView)
 */
fun TextView.setupSpanClickableTv(
    spanTextColor: Int,
    childText: String,
    content: String,
    onSpanClick: (() -> Unit)? = null
) {
    // Does nothing when either string is empty.
    if (childText.isNotEmpty() && content.isNotEmpty()) {
        // A transparent highlight stops the tapped span from being shaded on click.
        setHighlightColor(CompatUtil.getColor(context, android.R.color.transparent))
        val builder = SpannableStringBuilder()
        try {
            // content is a format string and childText fills its placeholder. For example, "Agree
            // to %s" with "Terms" gives "Agree to Terms", with startIndex 9 and endIndex 14. An
            // invalid format throws and leaves the text unchanged.
            val format = String.format(content, childText)
            builder.append(format)
            val startIndex = format.indexOf(childText)
            val endIndex = startIndex + childText.length
            if (startIndex >= 0 && endIndex > startIndex) {
                onSpanClick?.let { onClickCountryRegion ->
                    builder.setSpan(object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            onClickCountryRegion()
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = builder
                val colorSpan = ForegroundColorSpan(CompatUtil.getColor(context, spanTextColor))
                builder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod lets a ClickableSpan receive taps. If childText is not found, the
            // formatted text is still set, without spans.
            movementMethod = LinkMovementMethod.getInstance()
            text = builder
        } catch (e: Exception) {

        }
    }
}
