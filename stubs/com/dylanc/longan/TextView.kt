// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.addUnderline() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.transparentHighlightColor() {
    highlightColor = Color.TRANSPARENT
}

/** Enables the view only while every one of the text views has text, and keeps it so as they change. */
fun View.enableWhenOtherTextNotEmpty(vararg textViews: TextView) {
    val update = { isEnabled = textViews.all { it.text.isNotEmpty() } }
    update()
    textViews.forEach {
        it.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = update()
        })
    }
}

/** Appends text that calls onClick when tapped. */
fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = true,
    onClick: (View) -> Unit
): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            color?.let { ds.color = it } ?: run { ds.color = ds.linkColor }
            ds.isUnderlineText = isUnderlineText
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
