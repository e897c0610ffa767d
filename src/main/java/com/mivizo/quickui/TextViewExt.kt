package com.mivizo.quickui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Shows fullText with each span's "text" (the first time it appears) in the colour resource
 * "color" and, when the span has a "callback" ((String) -> Unit), clickable: a click passes the
 * span's text to it.
 */
@Suppress("UNCHECKED_CAST")
fun TextView.setMultiSpan(spans: List<Map<String, Any?>>, fullText: String)
{
    val spannable = SpannableString(fullText)
    spans.forEach { span ->
        val text = span["text"] as? String ?: return@forEach
        val start = fullText.indexOf(text)
        if (text.isEmpty() || start < 0) return@forEach
        val color = (span["color"] as? Int)?.let { ContextCompat.getColor(context, it) }
        val callback = span["callback"] as? (String) -> Unit
        spannable.setSpan(object : ClickableSpan()
        {
            override fun onClick(widget: View)
            {
                callback?.invoke(text)
            }

            override fun updateDrawState(ds: TextPaint)
            {
                color?.let { ds.color = it }
                ds.isUnderlineText = false
            }
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = android.graphics.Color.TRANSPARENT
}
