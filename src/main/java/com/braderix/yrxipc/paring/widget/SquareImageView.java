/*
 * Image view measured as a square from the width spec and drawn with rounded corners. onDraw clips
 * the canvas to a rounded rectangle, fills it gray, then lets the image draw on top inside the
 * same clip.
 */
package com.braderix.yrxipc.paring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.braderix.yrxipc.R;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Passing the width spec for both dimensions makes the height equal the width; for
        // example, a 300 px wide slot yields 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    // 角度0,位于右方中央
    @Override
    public void onDraw(Canvas canvas) {

        int w = getWidth();
        int h = getHeight();
        // Corner radius in pixels from R.dimen.dp_3, rounded to nearest by adding 0.5 and
        // truncating: 8.25 becomes 8 and 8.6 becomes 9.
        int one = (int) (getResources().getDimension(R.dimen.dp_3) + 0.5);

        Path path = new Path();
        path.moveTo(0, one);
        // Each arcTo sweeps 90 degrees inside a 2r by 2r square at one corner, and lineTo calls
        // join the arcs with straight edges; the path already sits at (0, one), where the first
        // arc starts.
        path.arcTo(new RectF(0, 0, one * 2, one * 2), -180, 90);//左上角
        path.lineTo(w - one, 0);
        path.arcTo(new RectF(w - 2 * one, 0, w, 2 * one), -90, 90);//右上角
        path.lineTo(w, h - one);
        path.arcTo(new RectF(w - 2 * one, h - 2 * one, w, h), 0, 90);//右下角
        path.lineTo(one, h);
        path.arcTo(new RectF(0, h - 2 * one, 2 * one, h), 90, 90);//左下角

        path.close();
        // The clip is set before any drawing, so both the gray fill and the image are cut to the
        // rounded shape.
        canvas.clipPath(path);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.gray_9d9da2));
        paint.setStyle(Paint.Style.FILL);
        // The gray fill covers the clipped area first, so transparent parts of the image show
        // gray.
        canvas.drawRect(0,0,w,h,paint);
        super.onDraw(canvas);


    }
}
