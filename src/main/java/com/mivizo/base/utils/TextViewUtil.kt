package com.mivizo.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Calls afterTextChange with the text after each change; returns the watcher so it can be removed.
 */
fun TextView.addTextChangedListener(afterTextChange: (Editable?) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChange(s)
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
