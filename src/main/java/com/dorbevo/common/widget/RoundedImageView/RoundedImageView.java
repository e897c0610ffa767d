/*
 * Reads the corner radius and the oval flag from XML once, in the constructor. On every draw it
 * rebuilds a clip path from the view's current size and lets the ImageView draw its image inside
 * that path. The fields are public. Changing them at run time shows only on the next draw, which
 * needs a call to invalidate().
 */
package com.dorbevo.common.widget.RoundedImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.braderix.appcore.R;

/**
 * An ImageView drawn inside rounded corners (riv_corner_radius) or an oval (riv_oval).
 */
public class RoundedImageView extends AppCompatImageView {

    public float cornerRadius;
    public boolean oval;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Returned in pixels; the default 0 gives square corners.
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
        // When oval is true, onDraw ignores cornerRadius.
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        // Frees the TypedArray after reading, as the framework requires.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are taken from the current size on each draw, so a resized view is clipped
        // correctly with no extra code.
        bounds.set(0, 0, getWidth(), getHeight());
        // The path object is reused between draws; without the reset, the shapes from earlier
        // draws would accumulate in it.
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Saving and then restoring to this count removes the clip after the image is drawn, so
        // nothing the view draws later is clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
