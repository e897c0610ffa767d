/*
 * Horizontal slider view that draws a round-capped track, an optional filled segment and a round
 * knob whose x position maps linearly to a value between a configurable min and max. init reads
 * the styled attributes and builds the paints, and onSizeChanged works out the usable track length
 * from the padding. Touch handling and setProgress both convert between the knob's x coordinate
 * and the value, and report the result to an OnProgressListener. The theme mode is shared by the
 * three draw steps and the touch handler; it picks the track look and turns touch off when
 * offline. Before the first layout the track length is zero, so onSizeChanged re-applies a
 * positive stored value once sizes are known.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;

public class DorbevoProgressbar extends View {
    private String TAG = "DorbevoProgressbar";
    /**
     * Theme values kept in mThemeMode. 0 to 3 choose a gradient or colored look, 4 draws a grey
     * bar that ignores touch, and 5 is the attribute default.
     */
    public static final int THEME_WHITE_BTRIGHT = 0;
    public static final int THEME_WHITE_SATURATION = 1;
    public static final int THEME_COLOR_BRIGHT = 2;
    public static final int THEME_COLOR_SATURATION = 3;
    public static final int THEME_MODE_OFFLINE = 4;
    public static final int THEME_MODE_COMMON = 5;
    private int mThemeMode;
    private int mTotalPercent = 100;

    /**
     * Integer value in the min to max range. Touch input truncates it toward zero.
     */
    private int mProgress;
    /**
     * Min and max come from attributes, defaulting to 0 and 100. They must differ, since
     * setProgress divides by their difference.
     */
    private float mProgressMin;
    private float mProgressMax;
    private int mBackgroudColor;
    private int mProgressColor;
    private int mOfflineColor;
    private int mCircleColor;
    /**
     * Effective side padding, never less than the knob radius, so the knob is not clipped at
     * either end of the track.
     */
    private int mPaddingLeft;
    private int mPaddingRight;

    private int mWidth;
    private int mHeight;
    /**
     * Also fixes the measured height, which is twice this radius.
     */
    private int mCircleRadius;
    private int mStrokeWidth;

    //Progressbar底部
    private Paint mBgPaint;
    //Progressbar上部
    private Paint mProgressPaint;
    private Paint mOfflinePaint;
    //进度钮
    private Paint mCirclePaint;
    /**
     * Application context, used only for the density conversions below.
     */
    private Context mContext;

    private float mCurrentProgress;//进度按钮的X坐标值
    private float mMaxProgress;//总进度条的有效长度

    //白光亮度全渐变色
    private int[] whiteBrightGradient = {Color.parseColor("#FF858585"), Color.parseColor("#FFFFFFFF")};
    //白光色温全渐变色
    private int[] whiteSaturationGradient = {Color.parseColor("#fae39f"), Color.parseColor("#d9e5f4"), Color.parseColor("#85bfed")};

    public DorbevoProgressbar(Context context) {
        super(context);
        init(context, null);
    }

    public DorbevoProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DorbevoProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Must be set before the dip2px call on the next line, which reads its resources.
        this.mContext = YRXTuyaManager.INSTANCE.getApplication();
        mCircleRadius = dip2px(14);
        // With null attrs, as from the one-argument constructor, every getter below falls back to
        // its default.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.DorbevoProgressBar);
        mBackgroudColor = arr.getColor(R.styleable.DorbevoProgressBar_dorbevo_backgroud_color, Color.parseColor("#F0F0F0"));
        mProgressColor = arr.getColor(R.styleable.DorbevoProgressBar_dorbevo_progress_color, Color.parseColor("#0DE6C2"));
        mCircleColor = arr.getColor(R.styleable.DorbevoProgressBar_dorbevo_circle_color, Color.parseColor("#fafafa"));
        mOfflineColor = arr.getColor(R.styleable.DorbevoProgressBar_dorbevo_offline_color, Color.parseColor("#C4C4C4"));
        mThemeMode = arr.getInt(R.styleable.DorbevoProgressBar_dorbevo_theme_mode, THEME_MODE_COMMON);
        mProgressMin = arr.getFloat(R.styleable.DorbevoProgressBar_dorbevo_progress_min, 0);
        mProgressMax= arr.getFloat(R.styleable.DorbevoProgressBar_dorbevo_progress_max, 100);
        // Replaces the provisional radius set above. For example, 14dp at density 3 gives 42px.
        mCircleRadius = (int) arr.getDimension(R.styleable.DorbevoProgressBar_dorbevo_circle_radius, dip2px(14));
        mStrokeWidth = (int) arr.getDimension(R.styleable.DorbevoProgressBar_dorbevo_stroke_width, dip2px(5));

        arr.recycle();
        // Runs after the reads because each paint takes its color and stroke width from the fields
        // just filled.
        initPaint();
    }

    /**
     * Round caps make every track line reach half a stroke width past its endpoints.
     */
    private void initPaint() {
        mOfflinePaint = new Paint();
        mOfflinePaint.setColor(mOfflineColor);
        mOfflinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mOfflinePaint.setAntiAlias(true);
        mOfflinePaint.setStrokeCap(Paint.Cap.ROUND);
        mOfflinePaint.setStrokeWidth(mStrokeWidth);

        mBgPaint = new Paint();
        mBgPaint.setColor(mBackgroudColor);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeWidth(mStrokeWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mStrokeWidth);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The offline look uses the grey paint. Both bright modes get a two-stop gradient, white
     * saturation gets a three-stop gradient, and other modes use the plain background color.
     */
    private void drawBackGround(Canvas canvas) {
        if (mThemeMode == THEME_MODE_OFFLINE) {
            canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mOfflinePaint);
            return;
        }
        if (mThemeMode == THEME_WHITE_BTRIGHT || mThemeMode == THEME_COLOR_BRIGHT) {
            //设置灰色的底
            float[] pos = {0.0f, 1.0f};
            // The gradient is rebuilt on every draw and spans from x 0 to the full measured width.
            // The visible track, which starts at mPaddingLeft, therefore begins slightly past the
            // first color stop.
            LinearGradient lg = new LinearGradient(0, 0, getMeasuredWidth(), 0, whiteBrightGradient, pos, Shader.TileMode.CLAMP);
            mBgPaint.setShader(lg);
            canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
        } else if (mThemeMode == THEME_WHITE_SATURATION) {
            float[] pos = {0.0f, 0.5f, 1.0f};
            LinearGradient lg = new LinearGradient(0, 0, getMeasuredWidth(), 0, whiteSaturationGradient, pos, Shader.TileMode.CLAMP);
            mBgPaint.setShader(lg);
            canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
        } else {
            canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
        }
    }

    /**
     * Only the color saturation and common modes draw the filled segment, from the track start to
     * the knob. Mode values outside 0 to 5 also reach the final draw.
     */
    private void drawProgress(Canvas canvas) {
        if (mThemeMode == THEME_MODE_OFFLINE) {
            return;
        }
        if (mThemeMode == THEME_WHITE_BTRIGHT || mThemeMode == THEME_WHITE_SATURATION) {
            return;
        }
        if (mThemeMode == THEME_COLOR_BRIGHT) {
            return;
        }
        if (mThemeMode == THEME_COLOR_SATURATION || mThemeMode == THEME_MODE_COMMON) {
            canvas.drawLine(mPaddingLeft, mHeight / 2, mCurrentProgress, mHeight / 2, mProgressPaint);
            return;
        }

        canvas.drawLine(mPaddingLeft, mHeight / 2, mCurrentProgress, mHeight / 2, mProgressPaint);
    }

    /**
     * The knob is drawn last so it sits over the track. It is grey offline, mCircleColor for the
     * saturation and common modes, and white otherwise.
     */
    private void drawCircle(Canvas canvas) {
        if (mThemeMode == THEME_MODE_OFFLINE) {
            mCirclePaint.setColor(Color.parseColor("#c4c4c4"));
            canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
            return;
        }
        if (mThemeMode == THEME_COLOR_SATURATION || mThemeMode == THEME_MODE_COMMON) {
            mCirclePaint.setColor(mCircleColor);
            canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
            return;
        }
        mCirclePaint.setColor(Color.WHITE);
        canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The order matters: background first, then the filled segment over it, then the knob on
        // top.
        super.onDraw(canvas);
        drawBackGround(canvas);
        drawProgress(canvas);
        drawCircle(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps an exact height and caps the wanted height at an at-most limit. Width
        // always takes the spec size, so wrap_content fills the available width.
        int heightSize = mCircleRadius * 2;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, resolveSize(heightSize, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();

        mPaddingLeft = getPaddingLeft();
        if (getPaddingLeft() < mCircleRadius) {
            mPaddingLeft = mCircleRadius;
        }
        mPaddingRight = getPaddingRight();
        if (getPaddingRight() < mCircleRadius) {
            mPaddingRight = mCircleRadius;
        }
        // Pulls a knob placed before layout back onto the new track bounds.
        if (mCurrentProgress < mPaddingLeft) {
            mCurrentProgress = mPaddingLeft;
        } else if (mCurrentProgress > mWidth - mPaddingRight) {
            mCurrentProgress = mWidth - mPaddingRight;
        }
        // The knob moves between mPaddingLeft and mWidth - mPaddingRight
        mMaxProgress = mWidth - mPaddingLeft - mPaddingRight;
        // Recomputes the knob x now that mMaxProgress is known. For example, with width 1000 and
        // 42px paddings the length is 916, and value 50 of 0 to 100 lands at 42 + 0.5 × 916 = 500.
        // This also fires onProgressChanged with isMotionEvent false.
        if(mProgress > 0) {
            setProgress(mProgress, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or offline bars still consume every event, so touches do not pass to views
        // behind. Actions other than down, move, up and cancel go to the default handling.
        if (isEnabled() && mThemeMode != THEME_MODE_OFFLINE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setMotionProgress(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    setMotionProgress(event);
                    break;
                case MotionEvent.ACTION_UP:
                    setMotionProgress(event);
                    break;
                // Reports a stop using the last stored value and the knob's current fraction,
                // without moving the knob.
                case MotionEvent.ACTION_CANCEL:
                    if (mOnProgressListener != null) {
                        mOnProgressListener.onStopTrackingTouch(mProgress, (mCurrentProgress - mPaddingLeft) / mMaxProgress);
                    }
                    break;
                default:
                    return super.onTouchEvent(event);
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Maps a touch x to a value. For example, with x 300, left padding 42 and length 916, the
     * fraction is 258 / 916 ≈ 0.28, which gives 28 for a 0 to 100 range.
     */
    private void setMotionProgress(MotionEvent event) {
        mCurrentProgress = (int) event.getX();
        setCurrentProgress();
        float mProgressPercent = (mCurrentProgress - mPaddingLeft) / mMaxProgress;
        int tempProgress = (int) (mProgressMin + (mProgressMax - mProgressMin) * mProgressPercent);
        mProgress = tempProgress;
        // Down reports a start, move reports a change with isMotionEvent true, and up reports a
        // stop. Each callback gets the same value just stored in mProgress.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnProgressListener != null) {
                mOnProgressListener.onStartTrackingTouch(tempProgress, mProgressPercent);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mOnProgressListener != null) {
                mOnProgressListener.onProgressChanged(tempProgress, mProgressPercent, true);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mOnProgressListener != null) {
                mOnProgressListener.onStopTrackingTouch(tempProgress, mProgressPercent);
            }
        }
        invalidate();
    }

    /**
     * Keeps the knob x within mPaddingLeft and mWidth − mPaddingRight.
     */
    private void setCurrentProgress() {
        if (mCurrentProgress < mPaddingLeft) {
            mCurrentProgress = mPaddingLeft;
        } else if (mCurrentProgress > mWidth - mPaddingRight) {
            mCurrentProgress = mWidth - mPaddingRight;
        }
    }


    /**
     * 外部传入进度，按进度直接滑动
     */
    public void setProgress(int progress, boolean refreshView) {
        // The range check only logs. The value is still stored and mapped to an x coordinate.
        if (progress > mProgressMax || progress < mProgressMin) {
            DorbevoLog.error("------------>>>输入的进度值不符合规范");
        }
        mProgress = progress;
        setCurrentProgress();
        float tempProgress = progress;
        // The fraction of the value range. For example, min 2700, max 6500 and value 4600 give
        // 1900 / 3800 = 0.5.
        float mProgressPercent = (tempProgress - mProgressMin)/(mProgressMax - mProgressMin);
        mCurrentProgress = mPaddingLeft + mProgressPercent * mMaxProgress;
        // Listeners hear about external changes with isMotionEvent false, including the re-apply
        // from onSizeChanged.
        if (mOnProgressListener != null) {
            mOnProgressListener.onProgressChanged(progress, mProgressPercent, false);
        }
        if(refreshView) {
            invalidate();
        }
    }

    /**
     * The mode is not range-checked. Setting the offline mode makes onTouchEvent swallow touches
     * without moving the knob.
     */
    public void setThemeMode(int mode, boolean refreshView) {
        mThemeMode = mode;
        if(refreshView) {
            invalidate();
        }
    }

    /**
     * Gives the filled segment and the knob the same color and switches to the mode that draws
     * both, then always redraws.
     */
    public void setThemeColorSaturation(int color) {
        mProgressColor = color;
        mProgressPaint.setColor(mProgressColor);
        mCircleColor = color;
        mCirclePaint.setColor(mCircleColor);
        mThemeMode = THEME_COLOR_SATURATION;
        invalidate();
    }

    //-----------------------获取进度值
    public interface OnProgressListener {
        /**
         * The fraction is measured along the track for touch input and along the value range for
         * setProgress. isMotionEvent is true only for move events.
         */
        void onProgressChanged(int progress, float progressPercent, boolean isMotionEvent);

        void onStartTrackingTouch(int progress, float progressPercent);

        void onStopTrackingTouch(int progress, float progressPercent);
    }

    /**
     * Holds a single listener. The setter replaces it, and null stops all callbacks.
     */
    private OnProgressListener mOnProgressListener;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 14dp
     * at density 2.75 gives 38.5 + 0.5 = 39.
     */
    public int dip2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * The inverse of dip2px, with the same rounding.
     */
    public int px2dip(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which also includes the user's font-size setting.
     */
    public int px2sp(float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
