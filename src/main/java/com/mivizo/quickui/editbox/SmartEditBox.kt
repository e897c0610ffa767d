package com.mivizo.quickui.editbox

import android.content.Context
import android.util.AttributeSet

/**
 * The app's edit box: YRAutoCompleteEditBox, under the name the screens and layouts use.
 */
class SmartEditBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YRAutoCompleteEditBox(context, attrs, defStyle)
