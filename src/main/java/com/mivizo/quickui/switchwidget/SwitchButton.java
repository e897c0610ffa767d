/*
 * Draws itself as a rounded track with a white knob and measures to 52 by 32 dp unless the
 * parent's spec decides otherwise. The constructor installs the click handler on super, and which
 * listener is set chooses the mode: toggle goes through setChecked, which redraws and notifies
 * only on a real change, while toggleNoCallback flips and redraws without a callback.
 */
package com.mivizo.quickui.switchwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch. A click toggles it and reports the new state to the OnCheckedChangeListener;
 * with an OnClickChangeListener set, a click only reports the current state and the owner sets
 * the new one (toggleNoCallback) once it is confirmed.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public interface OnClickChangeListener {
        void onClickChanged(SwitchButton buttonView, boolean curChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnClickChangeListener onClickChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(v -> {
            if (onClickChangeListener != null) {
                onClickChangeListener.onClickChanged(this, checked);
            } else {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setOnClickChangeListener(OnClickChangeListener listener) {
        onClickChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state returns early with no redraw and no callback, so
        // setChecked(true) twice notifies once.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            // Called after the field changes, so the listener already sees the new isChecked().
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** Toggles without telling the OnCheckedChangeListener. */
    public void toggleNoCallback() {
        // Skips the equality check too, so it always flips; it is how an owner applies a state
        // confirmed after OnClickChangeListener.
        checked = !checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an EXACTLY spec and caps an AT_MOST spec at the wanted size; at
        // density 2 the wanted size is 104 by 64 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? 0xFF2E7BFF : 0xFFCCCCCC);
        if (!isEnabled()) {
            // setColor also resets the alpha to the colour's own, so the dimming applies only to
            // this track draw, and the knob is drawn opaque.
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height, leaving a ring of track around it;
        // its centre sits h/2 from the left edge when off and from the right edge when on.
        float radius = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
