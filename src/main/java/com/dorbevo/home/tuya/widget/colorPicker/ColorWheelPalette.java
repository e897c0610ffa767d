/*
 * Custom view that draws a circular color wheel with an on/off switch bitmap at its center.
 * onSizeChanged derives the center, the rim radius and the hue ring geometry from the view size
 * and the switch bitmap's width. onDraw then paints a sweep-gradient hue ring, a white radial
 * saturation overlay, the selector circle and the switch. A touch that starts inside the switch
 * radius toggles mIsOn when the finger lifts. Other touches go to the throttled handler or to
 * update, which, only while the switch is on, reports the color under the finger and moves the
 * selector. setColor works the other way, turning stored HSV into a selector position, so it needs
 * onSizeChanged to have run first.
 */
package com.dorbevo.home.tuya.widget.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.braderix.yrxtuya.R;

import java.util.Locale;

/**
 * Switch in the middle
 * Circle color wheel, supports touch color changing
 */
public class ColorWheelPalette extends View implements Updatable {
    private String TAG = "DorbevoColorWheelPalette";

    private Paint mHuePaint;
    private Paint mSaturationPaint;
    private Paint mSelectorPaint;

    private Shader mHueShader;

    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mHueRadius;
    private float mHueWidth;

    /**
     * Given in dp and converted to pixels once in initPaint. Calling initPaint again would
     * multiply it by the density a second time.
     */
    private float mSelectorRadius = 3f;
    private PointF mSelectorPoint = new PointF();
    private float mColorHsv0;
    private float mColorHsv1;
    private float mColorHsv2;
    private float mDensity = 1;

    /**
     * Receives the down and move events outside the switch. It is built with this view as its
     * Updatable.
     */
    private ThrottledTouchEventHandler handler = new ThrottledTouchEventHandler(this);

    private Paint mSwitchPaint;
    private Bitmap mSwitchBitmap;
    private float mSwitchWidth;
    private float mSwitchHeight;
    /**
     * Switch state. It picks the bitmap shown at the center and, through update, whether touches
     * may change the color.
     */
    private boolean mIsOn;

    public ColorWheelPalette(Context context) {
        this(context, null);
    }

    public ColorWheelPalette(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelPalette(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DorbevoColorPickerView);
        a.recycle();

        mDensity = getContext().getResources().getDisplayMetrics().density;
        initPaint();
    }

    private void initPaint() {
        // At density 2 this gives a 6px selector radius and, below, a 1.8px stroke.
        mSelectorRadius = mSelectorRadius * mDensity;
        // The switch starts with the off bitmap. Its width sets the inner edge of the hue ring and
        // the switch tap radius.
        mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.off)).getBitmap();
        mSwitchWidth = mSwitchBitmap.getWidth();
        mSwitchHeight = mSwitchBitmap.getHeight();

        mHuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHuePaint.setStyle(Paint.Style.STROKE);
        mSaturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSaturationPaint.setStyle(Paint.Style.STROKE);
        mSwitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectorPaint.setColor(Color.WHITE);
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        mSelectorPaint.setStrokeWidth(mSelectorRadius * 0.3f);
    }

    /**
     * Reloads the bitmap that matches mIsOn. The tap radius follows the new bitmap's width, but
     * the ring keeps the geometry it got in onSizeChanged.
     */
    public void changeSwitchBitmap() {
        if (mIsOn) {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is centered on mHueRadius with width mHueWidth, so the ring fills the band
        // from the switch edge to mRadius.
        canvas.drawCircle(mCenterX, mCenterY, mHueRadius, mHuePaint);
        // Paints the same band again with the saturation shader, which fades the inner part of the
        // ring toward white.
        canvas.drawCircle(mCenterX, mCenterY, mHueRadius, mSaturationPaint);

        // Draw the point
        canvas.drawCircle(mSelectorPoint.x, mSelectorPoint.y,
                mSelectorRadius * 0.9f, mSelectorPaint);
        // Centers the switch bitmap on the wheel.
        canvas.drawBitmap(mSwitchBitmap, mCenterX - mSwitchWidth / 2f,
                mCenterY - mSwitchHeight / 2f, mSwitchPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Half the smaller content dimension. For 400x300 with no padding this is 150.
        mRadius = 0.5f * (Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()));

        // A negative radius means the padding exceeds the size. The previous geometry is then
        // kept.
        if (mRadius < 0) {
            return;
        }

        // Keep track of center point
        mCenterX = w * 0.5f;
        mCenterY = h * 0.5f;

        // Pulls the rim in by the selector radius, so a selector drawn at the rim stays inside the
        // view.
        mRadius = mRadius - (mSelectorRadius);
        // SweepGradient starts at 3 o'clock and runs clockwise on screen: red, magenta, blue,
        // cyan, green, yellow, then red again.
        mHueShader = new SweepGradient(mCenterX, mCenterY, new int[] {
                0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
                0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 }, null);

        // Initialize the paint, set its shader
        mHuePaint.setShader(mHueShader);

        // The hue ring spans from the switch edge to the wheel radius
        mHueWidth = mRadius - (getSwitchRadius());
        mHuePaint.setStrokeWidth(mHueWidth);
        // With mRadius 200 and a switch 100 wide, mHueWidth is 150 and mHueRadius is 125, so the
        // stroke covers radii 50 to 200.
        mHueRadius = mRadius - (mRadius - mSwitchWidth / 2f) / 2f;

        // Opaque white at the center fades to transparent at mHueRadius, and CLAMP keeps
        // everything past that radius transparent.
        Shader saturationShader = new RadialGradient(mCenterX, mCenterY,
                mHueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        mSaturationPaint.setShader(saturationShader);
        // Repositions the selector from the stored HSV against the new geometry. The listener is
        // notified with fromTouch false.
        setColor(mColorHsv0, mColorHsv1, mColorHsv2, false);
    }

    /**
     * Set on ACTION_DOWN. It decides whether the later move and up events belong to the switch or
     * to the wheel.
     */
    boolean isClickSwitch = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            // A disabled view still consumes its events, but ignores them.
            return true;
        }
        // getAction is not masked, so pointer-down and pointer-up actions with an index fall
        // through to the default branch.
        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                float x = event.getX() - mCenterX;
                float y = event.getY() - mCenterY;
                double c = Math.sqrt(x * x + y * y);
                // The finger is within half the switch bitmap's width of the center.
                if (c <= getSwitchRadius()) {
                    isClickSwitch = true;
                } else {
                    isClickSwitch = false;
                    handler.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClickSwitch) {
                    return true;
                }

                handler.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (isClickSwitch) {
                    // The switch toggles only on the up event, and the listener receives the new
                    // state.
                    mIsOn = !mIsOn;
                    changeSwitchBitmap();
                    if (null != onClickChangeListener) {
                        onClickChangeListener.onClickChanged(mIsOn);
                    }
                    isClickSwitch = false;
                    return true;
                }
                // The final wheel event calls update directly instead of going through the
                // handler, so the listener receives it with isTouchUp true.
                update(event);
                break;
            default:
                // Cancel and other actions are left to View's own handling.
                return super.onTouchEvent(event);
        }
        return true;
    }

    private OnColorChangedListener mColorListener;
    private OnClickChangeListener onClickChangeListener;

    public interface OnColorChangedListener {
        /**
         * isTouchUp marks the event that ends a drag. fromTouch is false when setColor triggered
         * the call.
         */
        void onColorChanged(int argb, boolean isTouchUp, boolean fromTouch);
    }

    public interface OnClickChangeListener {
        void onClickChanged(boolean isOn);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mColorListener = listener;
    }

    public void setOnClickChangeListener(OnClickChangeListener listener) {
        onClickChangeListener = listener;
    }

    /**
     * Updated only by setColor. Colors picked by touch go to the listener without being stored
     * here.
     */
    private int currentColor = Color.RED;

    public void setColor(float h, float s, float v, boolean isOn, boolean invalidateNeeded) {
        // Sets the switch state and bitmap without redrawing. Any redraw comes from
        // invalidateNeeded in the overload called below.
        mIsOn = isOn;
        if (mIsOn) {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        setColor(h, s, v, invalidateNeeded);
    }

    public void setColor(float h, float s, float v, boolean invalidateNeeded) {
        mColorHsv0 = h;
        mColorHsv1 = s;
        mColorHsv2 = v;

        // Maps hue to an angle counterclockwise from 3 o'clock and saturation to a fraction of
        // mRadius. For h = 90 and s = 0.5, the selector sits straight above the center at half the
        // radius.
        float r = mRadius * s;
        float a = (float)Math.toRadians(h);
        float x = (float)(mCenterX + r * Math.cos(a));
        float y = (float)(mCenterY + -r * Math.sin(a));
        updateSelector(x, y, invalidateNeeded);
        currentColor = Color.HSVToColor(new float[]{mColorHsv0,mColorHsv1,mColorHsv2});
        if (null != mColorListener) {
            mColorListener.onColorChanged(currentColor, false, false);
        }
    }

    /**
     * Changes only the switch state and bitmap. It leaves the selector and color alone and calls
     * no listener.
     */
    public void setSwitchOnOff(boolean isOn, boolean invalidateNeeded) {

        mIsOn = isOn;
        if (mIsOn) {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        if (invalidateNeeded) {
            invalidate();
        }
    }

    @Override
    public void update(MotionEvent event) {
        if (!mIsOn) {
            // While off, touches on the wheel neither report a color nor move the selector.
            return;
        }
        float x = event.getX();
        float y = event.getY();
        boolean isTouchUp = event.getActionMasked() == MotionEvent.ACTION_UP;

        if (null != mColorListener) {
            // The color comes from the raw touch point, before updateSelector clamps the selector
            // into the ring.
            mColorListener.onColorChanged(getColorAtPoint(x, y), isTouchUp, true);
        }

        updateSelector(x, y, true);
    }

    private float getSwitchRadius() {
        return mSwitchWidth / 2f;
    }

    private int getColorAtPoint(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double c = Math.sqrt(dx * dx + dy * dy);

        float[] result = new float[]{0, 0, mColorHsv2};
        // Inverts setColor's mapping. For a touch straight below the center, atan2 gives 90°, and
        // adding 180 gives hue 270, the same place setColor puts hue 270.
        result[0] = (float) (Math.atan2(dy, -dx) / Math.PI * 180) + 180;
        // Saturation is the distance from the center over mRadius, clamped to 0..1. The value
        // channel is kept from mColorHsv2.
        result[1] = Math.max(0f, Math.min(1f, (float) (c / mRadius)));
        return Color.HSVToColor(result);
    }

    /**
     * Clamps the requested point into the band between the switch edge and the rim before storing
     * it as the selector position.
     */
    private void updateSelector(float x, float y, boolean invalidateNeeded) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double c = Math.sqrt(dx * dx + dy * dy);
        // at the exact centre there is no direction, so use the current hue's angle
        if (c == 0) {
            dx = (float) Math.cos(Math.toRadians(mColorHsv0));
            dy = (float) -Math.sin(Math.toRadians(mColorHsv0));
            c = 1;
        }

        // if the point is outside the radius of the wheel, calculate the closest point on the wheel
        if (c > (mRadius )) {
            // A point 300 from the center with mRadius 200 is scaled by 2/3 onto the rim.
            dx = (float) ((dx) * (mRadius / c));
            dy = (float) (dy * (mRadius / c));
        }
        // if the point is inside the switch, push it out to the switch edge
        if (c < (getSwitchRadius())) {
            // A point 20 from the center with a switch radius of 50 is scaled by 2.5 out to the
            // switch edge.
            dx = (float) (dx * ((getSwitchRadius()) / c));
            dy = (float) (dy * ((getSwitchRadius()) / c));
        }

        mSelectorPoint.x = (dx + mCenterX);
        mSelectorPoint.y = (dy + mCenterY);
        if (invalidateNeeded) {
            invalidate();
        }
    }

    private String colorHex(int c) {
        int a = Color.alpha(c);
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        return String.format(Locale.getDefault(), "0x%02X%02X%02X%02X", a, r, g, b);
    }

    public float getRadius() {
        // The rim radius, already reduced by the selector radius in onSizeChanged.
        return mRadius;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setColorHsv2(float mColorHsv2) {
        // Only stores the value. getColorAtPoint uses it for later touches, and it neither redraws
        // nor notifies the listener.
        this.mColorHsv2 = mColorHsv2;
    }
}
