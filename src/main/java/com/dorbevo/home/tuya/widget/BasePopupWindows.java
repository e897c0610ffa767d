/*
 * Popup base that inflates a subclass layout as its content, fills the width, animates with the
 * from_bottom_anim style and hands the content to bindView.
 */
package com.dorbevo.home.tuya.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.braderix.yrxtuya.R;

public abstract class BasePopupWindows extends PopupWindow {
    private Context context;
    private View mContentView;

    public abstract int getLayoutId();

    public abstract void bindView(View view);

    public BasePopupWindows(Activity context) {
        super(context);
        this.context = context;
        // init calls the abstract getLayoutId and bindView from inside this constructor, so the
        // subclass overrides run before the subclass's own fields are initialized.
        init();
    }

    private void init() {
        mContentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(getLayoutId(), null);
        setContentView(mContentView);
        setAnimationStyle(R.style.from_bottom_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0));
        // Dismiss when the touch is released above the button container
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The layout must contain a containerBtn view. Example: with its top at 300 px, a
                // release at y 120 dismisses the popup, while one at y 450 does not; every touch
                // is consumed either way.
                int p = mContentView.findViewById(R.id.containerBtn).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < p) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        bindView(mContentView);
    }
}
