package com.braderix.yrxipc.paring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A scanning animation: init inflates getLayoutId into this view and binds its views. Subclasses
 * call init themselves, once their own fields are set.
 */
public abstract class BaseScanAnimView extends FrameLayout {

    public BaseScanAnimView(Context context) {
        super(context);
    }

    public BaseScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
    }

    public abstract void startScanSuccess();

    public abstract void startScanFailed();

    public abstract void stopScan(boolean isSuccess);

    public abstract void closeScan();

    public abstract void startScanLoop();

    public abstract void stopScanLoop();
}
