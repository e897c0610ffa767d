/*
 * Gives scan animation subclasses a shared setup and listener. init inflates the subclass's
 * layout, binds its views to the subclass's fields and adds it as a child, while the abstract
 * methods drive the animation's loop, result and close.
 */
package com.dorbevo.home.tuya.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorbevo.home.tuya.scan.widget.listener.BaseScanAnimListener;

/**
 * Base of the pairing screen's scan animations. The constructors do not call init(): a subclass
 * calls it once its own fields are set.
 */
public abstract class BaseScanAnimView extends FrameLayout {
    protected BaseScanAnimListener mListener;

    public BaseScanAnimView(Context context) {
        super(context);
    }

    public BaseScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // Inflated without attaching and added after binding; each call adds another copy, so init
        // runs once per view.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setListener(BaseScanAnimListener listener) {
        // Held for subclasses; null until set.
        mListener = listener;
    }

    public abstract int getLayoutId();

    public abstract void startScanLoop();

    public abstract void stopScanLoop();

    public abstract void startScanSuccess();

    public abstract void startScanFailed();

    public abstract void stopScan(boolean isSuccess);

    public abstract void closeScan();
}
