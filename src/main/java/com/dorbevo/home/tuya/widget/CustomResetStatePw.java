/*
 * Shows a popup for choosing one of up to three states, indexed 0, 1 and 2, and reports the chosen
 * index on confirm. bindView hides the three option buttons and wires each one to set mSelected
 * and repaint. setItemMap then shows only the options that have a non-empty label. Both cancel and
 * confirm notify the listener, if there is one, before dismissing.
 */
package com.dorbevo.home.tuya.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

import java.util.HashMap;
import java.util.Map;

public class CustomResetStatePw extends BasePopupWindows {
    private CustomResetStateListener mListener;
    TextView tvPowerTitle;
    TextView btnPowerOff;
    TextView btnPowerOn;
    TextView btnPowerRemember;
    FButton btnResetStateCancel;
    FButton btnResetStateConfirm;

    /**
     * Index of the chosen option. It starts at 0 and is passed to onConfirmClick as is, even when
     * that option's button stayed hidden.
     */
    private int mSelected = 0;
    private Map<Integer, String> mItemMap;

    public CustomResetStatePw(Activity activity, CustomResetStateListener listener) {
        super(activity);
        this.mListener = listener;
        this.mItemMap = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_custom_reset_state;
    }

    @Override
    public void bindView(View contentView) {
        tvPowerTitle = contentView.findViewById(R.id.tvPowerTitle);
        btnPowerOff = contentView.findViewById(R.id.btnPowerOff);
        btnPowerOn = contentView.findViewById(R.id.btnPowerOn);
        btnPowerRemember = contentView.findViewById(R.id.btnPowerRemember);
        btnResetStateCancel = contentView.findViewById(R.id.btnResetStateCancel);
        btnResetStateConfirm = contentView.findViewById(R.id.btnResetStateConfirm);
        // Options start hidden, and only setItemMap can show them, so an option without a label is
        // never offered.
        btnPowerOff.setVisibility(View.GONE);
        btnPowerOn.setVisibility(View.GONE);
        btnPowerRemember.setVisibility(View.GONE);
        btnPowerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = 0;
                updateUI();
            }
        });
        btnPowerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = 1;
                updateUI();
            }
        });
        btnPowerRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = 2;
                updateUI();
            }
        });
        btnResetStateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                
                dismiss();
            }
        });
        btnResetStateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirmClick(mSelected);
                }

                dismiss();
            }
        });
    }

    /**
     * Uses the button fields without a null check, so it must run after bindView. A key that is
     * missing or maps to a null or empty label leaves its button hidden, and keys other than 0 to
     * 2 are ignored. Example: {0: "Off", 2: "Last"} shows the first and third buttons only.
     */
    public void setItemMap(Map<Integer, String> mItemMap) {
        this.mItemMap = mItemMap;
        if (mItemMap.containsKey(0) && !TextUtils.isEmpty(this.mItemMap.get(0))) {
            btnPowerOff.setVisibility(View.VISIBLE);
            btnPowerOff.setText(this.mItemMap.get(0));
        }

        if (this.mItemMap.containsKey(1) && !TextUtils.isEmpty(this.mItemMap.get(1))) {
            btnPowerOn.setVisibility(View.VISIBLE);
            btnPowerOn.setText(this.mItemMap.get(1));
        }

        if (this.mItemMap.containsKey(2) && !TextUtils.isEmpty(this.mItemMap.get(2))) {
            btnPowerRemember.setVisibility(View.VISIBLE);
            btnPowerRemember.setText(this.mItemMap.get(2));
        }
    }

    /**
     * Sets the chosen index from outside, for example to show the current state, and repaints at
     * once.
     */
    public void setSelected(int selected) {
        this.mSelected = selected;
        updateUI();
    }

    public void setTitle(String title) {
        // Checked because the title view exists only after bindView.
        if (tvPowerTitle != null) {
            tvPowerTitle.setText(title);
        }
    }

    /**
     * Clears all three backgrounds to color 0 first, so at most one option is highlighted. An
     * index outside 0 to 2 leaves none highlighted.
     */
    public void updateUI() {
        btnPowerOff.setBackgroundColor(0);
        btnPowerOn.setBackgroundColor(0);
        btnPowerRemember.setBackgroundColor(0);

        switch (mSelected) {
            case 1:
                btnPowerOn.setBackgroundColor(YRActivityManager.INSTANCE.getApplication().getResources().getColor(R.color.yrxtuya_theme_blue));
                break;
            case 2:
                btnPowerRemember.setBackgroundColor(YRActivityManager.INSTANCE.getApplication().getResources().getColor(R.color.yrxtuya_theme_blue));
                break;
            case 0:
                btnPowerOff.setBackgroundColor(YRActivityManager.INSTANCE.getApplication().getResources().getColor(R.color.yrxtuya_theme_blue));
                break;
        }
    }

    /**
     * onConfirmClick receives the index 0, 1 or 2 of the chosen option.
     */
    public interface CustomResetStateListener {
        void onCancelClick();
        void onConfirmClick(int selected);
    }
}
