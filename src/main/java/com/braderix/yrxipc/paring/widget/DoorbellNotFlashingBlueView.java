/*
 * Panel that inflates its layout into itself and gives its container a minimum height close to the
 * usable screen height. Clicks on both the close icon and the reset-success button go to one
 * onCloseClick callback on the registered listener; with no listener set, those clicks do nothing.
 */
package com.braderix.yrxipc.paring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;

/**
 * 处于第一步没有闪蓝灯的
 */
public class DoorbellNotFlashingBlueView extends LinearLayout implements View.OnClickListener {
    private View container;
    private FButton btnResetSuccess;
    private ImageView ivRight;
    private OnUnableConnectClickListener mListener;

    public DoorbellNotFlashingBlueView(Context context) {
        // Delegates with null attrs so both constructors share the same inflation and listener
        // wiring.
        this(context,null);
    }
    public DoorbellNotFlashingBlueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
        // Must run after init, because it uses ivRight and btnResetSuccess, which init looks up.
        initListener();
    }
    private void init(Context context, AttributeSet attrs) {
        // Passing this as root gives the inflated root LinearLayout layout params, while
        // attachToRoot false leaves attaching to the addView call below, so it is added exactly
        // once.
        View view = LayoutInflater.from(context).inflate(R.layout.yrxipc_layout_doorbell_not_flashing_blue,this,false);
        container = view.findViewById(R.id.container);
        ivRight = view.findViewById(R.id.ivRight);
        btnResetSuccess = view.findViewById(R.id.btnResetSuccess);
        // Screen height minus 60dp and the status bar, floored at 1573 px; for example, a 2400 px
        // screen at density 3 with a 72 px status bar gives 2400 - 180 - 72 = 2148.
        int height = Math.max(1573,DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0f) - DisplayUtil.getStatusBarHeight(YRXIPCManager.INSTANCE.getApplication()));
        container.setMinimumHeight(height);
        addView(view);
    }
    private void initListener() {
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClick();
            }
        });
        btnResetSuccess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClick();
            }
        });

    }
    /**
     * Left empty; clicks are handled by the anonymous listeners set in initListener.
     */
    @Override
    public void onClick(View v) {

    }
    private void closeClick() {
        // The null check makes clicks that happen before setUnableConnectClickListener a no-op.
        if (mListener != null) {
            mListener.onCloseClick();
        }
    }
    /**
     * Replaces any earlier listener; passing null silences both buttons.
     */
    public void setUnableConnectClickListener(OnUnableConnectClickListener listener) {
        mListener = listener;
    }
    public interface OnUnableConnectClickListener {
        void onCloseClick();
    }

}
