/*
 * Builds a three-part bar in code: a back icon at the start edge, a title centred in the parent
 * and an icon at the end edge, with both icons centred vertically. The right icon's image comes
 * from the titlebar_right_icon attribute of the XML tag and is read once in the constructor. Each
 * child's click goes to the single registered listener, which is looked up at tap time, so the
 * listener can be set or swapped after construction.
 */
package com.dorbevo.home.tuya.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderix.yrxtuya.R;

/**
 * Title bar of the lamp screens: back icon on the left, the title in the middle (tappable) and an
 * icon on the right (the layout's titlebar_right_icon); taps go to the TitleBarEventsListenter.
 */
public class TitleBarView extends RelativeLayout {
    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final ImageView ivRight;
    private TitleBarEventsListenter listener;

    public TitleBarView(Context context) {
        // With null attributes titlebar_right_icon is unset, so the right ImageView gets a null
        // drawable and shows nothing.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivLeft = new ImageView(context);
        ivLeft.setImageResource(R.drawable.ic_nav_return_off);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        ivRight.setImageDrawable(a.getDrawable(R.styleable.TitleBarView_titlebar_right_icon));
        // The TypedArray goes back to the pool right after the one read, and it must not be
        // touched after recycle.
        a.recycle();
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightParams);

        ivLeft.setOnClickListener(v -> {
            // Taps that arrive before setTitleBarEventsListenter, or after it is set to null, are
            // dropped here.
            if (listener != null) {
                listener.backEvent();
            }
        });
        tvTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.textEvent();
            }
        });
        ivRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightEvent();
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(int titleRes) {
        tvTitle.setText(titleRes);
    }

    public void setIvRightEnabled(boolean enabled) {
        ivRight.setEnabled(enabled);
        // A disabled view does not run its click listener, so rightEvent stops firing. The 0.4
        // alpha is what shows the change.
        ivRight.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setTitleBarEventsListenter(TitleBarEventsListenter listener) {
        this.listener = listener;
    }

    public interface TitleBarEventsListenter {
        void backEvent();

        void rightEvent();

        void textEvent();
    }
}
