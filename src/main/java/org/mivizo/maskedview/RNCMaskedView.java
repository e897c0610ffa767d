/*
 * Renders the first child into a bitmap after the other children are drawn, then paints it with
 * DST_IN, so the other children show only where that bitmap is opaque. drawChild skips the first
 * child, so it never appears in the normal drawing pass.
 */
package org.mivizo.maskedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its children through the alpha of its first child (the mask element).
 */
public class RNCMaskedView extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RNCMaskedView(Context context) {
        super(context);
        // The hardware layer gives DST_IN an offscreen buffer, so it masks only this view's pixels
        // and not the window behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The mask element is drawn in dispatchDraw, over the other children.
        return child != getChildAt(0) && super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View mask = getChildAt(0);
        // A zero size would make createBitmap throw. With no mask child, the other children stay
        // unmasked.
        if (mask == null || mask.getWidth() <= 0 || mask.getHeight() <= 0) {
            return;
        }
        Bitmap maskBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(maskBitmap));
        canvas.drawBitmap(maskBitmap, mask.getLeft(), mask.getTop(), maskPaint);
        maskBitmap.recycle();
    }
}
