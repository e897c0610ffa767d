/*
 * A Button whose only added behaviour is tying its opacity to the enabled state; the three
 * constructors pass straight through to AppCompatButton.
 */
package com.mivizo.quickui.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's flat button: a Button drawn at half opacity while disabled.
 */
public class FButton extends AppCompatButton {

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha is set on every call, so re-enabling restores full opacity, and an alpha set
        // elsewhere is overwritten by the next setEnabled.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
