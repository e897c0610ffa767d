/*
 * Shows a popup with hour and minute wheels for choosing a duration and returns it in seconds on
 * confirm. bindView attaches the adapters, applies the initial time and adds listeners that move
 * the minute wheel to item 1 whenever both wheels read zero. getCurrentH and getCurrentM read the
 * values through the adapters, and getTimeLen turns them into seconds for OnCustomTimeListener.
 */
package com.dorbevo.home.tuya.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public class CustomTimerPopupWindows extends BasePopupWindows {
    private HourWheelAdapter mHourWheelAdapter;
    private MinutesWheelAdapter mMinutesWheelAdapter;
    private WheelView mWheelCtStartHour;
    private WheelView mWheelCtStartMinute;
    private static final String LABEL_HOUR = "h";
    private static final String LABEL_MINUTE = "m";
    /**
     * Initial duration in seconds; 0 means none was given.
     */
    private int mInitTime;
    private OnCustomTimeListener mListener;
    public CustomTimerPopupWindows(Activity activity, OnCustomTimeListener listener) {
        super(activity);
        this.mListener = listener;
    }

    public CustomTimerPopupWindows(Activity activity, int initTime, OnCustomTimeListener listener) {
        super(activity);
        this.mInitTime = initTime;
        this.mListener = listener;
        initTimeSelected();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_custom_timer;
    }

    @Override
    public void bindView(View contentView) {
        mWheelCtStartHour = contentView.findViewById(R.id.wheelCtStartHour);
        mHourWheelAdapter = new HourWheelAdapter();
        mWheelCtStartHour.setAdapter(mHourWheelAdapter);

        mWheelCtStartMinute = contentView.findViewById(R.id.wheelCtStartMinutes);
        mMinutesWheelAdapter = new MinutesWheelAdapter();
        mWheelCtStartMinute.setAdapter(mMinutesWheelAdapter);

        // Runs after both adapters are set, so the wheels open at the initial time.
        initTimeSelected();
        mWheelCtStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the duration above zero: at 0 h and 0 min the minute wheel moves to item
                // 1.
                if (getCurrentH() == 0 && getCurrentM() == 0) {
                    mWheelCtStartMinute.setCurrentItem(1);
                }
            }
        });
        mWheelCtStartMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (getCurrentH() == 0 && getCurrentM() == 0) {
                    mWheelCtStartMinute.setCurrentItem(1);
                }
            }
        });
        TextView btnCustomTimerCancel = contentView.findViewById(R.id.btnCustomTimerCancel);
        btnCustomTimerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView btnCustomTimerConfirm = contentView.findViewById(R.id.btnCustomTimerConfirm);
        btnCustomTimerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirmClick(getTimeLen(getCurrentH(), getCurrentM()));
                } 

                dismiss();
            }
        });
    }

    private int getCurrentH() {
        // Returns 0 until bindView has set both the wheel and its adapter; getCurrentM does the
        // same.
        return mWheelCtStartHour != null && mHourWheelAdapter != null ? mHourWheelAdapter.getValue(mWheelCtStartHour.getCurrentItem()) : 0;
    }

    private int getCurrentM() {
        return mWheelCtStartMinute != null && mMinutesWheelAdapter != null ? mMinutesWheelAdapter.getValue(mWheelCtStartMinute.getCurrentItem()) : 0;
    }

    private int getInitHour() {
        // Whole hours in the initial seconds. Example: 5400 gives 1.
        return mInitTime == 0 ? 0 : mInitTime / 3600;
    }

    private int getInitMinute() {
        // Minutes left over after the whole hours. Example: 5400 % 3600 = 1800, and 1800 / 60 =
        // 30.
        return mInitTime == 0 ? 0 : mInitTime % 3600 / 60;
    }

    /**
     * Uses the hour and minute as wheel item indexes. A zero start selects minute item 1, as the
     * selection listeners do.
     */
    private void initTimeSelected() {
        int start_hour =  getInitHour();
        int start_minute =  getInitMinute();
        if (start_hour == 0 && start_minute == 0) {
            mWheelCtStartHour.setCurrentItem(0);
            mWheelCtStartMinute.setCurrentItem(1);
        } else {
            mWheelCtStartHour.setCurrentItem(start_hour);
            mWheelCtStartMinute.setCurrentItem(start_minute);
        }
    }

    /**
     * Example: 1 h 30 min gives 3600 + 1800 = 5400 seconds.
     */
    private int getTimeLen(int hour, int minute) {
        return hour * 3600 + minute * 60;
    }

    public interface OnCustomTimeListener {
        void onConfirmClick(int timeLen);
    }
}
