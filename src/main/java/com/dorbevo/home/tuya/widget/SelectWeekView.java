/*
 * Keeps the chosen days as each button's selected flag, read and written through dayViews, whose
 * Sunday-first order maps array index i to day i + 1. The setters decode three cloud formats into
 * those flags, each one replacing all seven, and getSelectedDays reads them back as day numbers.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Seven day buttons, Monday to Sunday; a tap toggles the day. Days are numbered as
 * Calendar.DAY_OF_WEEK: 1 Sunday, 2 Monday ... 7 Saturday.
 */
public class SelectWeekView extends LinearLayout {

    @BindView(R.id.btnSelectMon)
    TextView btnSelectMon;
    @BindView(R.id.btnSelectTues)
    TextView btnSelectTues;
    @BindView(R.id.btnSelectWed)
    TextView btnSelectWed;
    @BindView(R.id.btnSelectThur)
    TextView btnSelectThur;
    @BindView(R.id.btnSelectFri)
    TextView btnSelectFri;
    @BindView(R.id.btnSelectSat)
    TextView btnSelectSat;
    @BindView(R.id.btnSelectSun)
    TextView btnSelectSun;

    public SelectWeekView(Context context) {
        this(context, null);
    }

    public SelectWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated unattached, added, then bound against the inflated view so that the day buttons
        // resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_week, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Flips one button's selection; that state is what getSelectedDays reads.
     */
    public void onViewClick(View view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * The button of each day, index 0 = day 1 (Sunday).
     */
    private TextView[] dayViews() {
        return new TextView[]{btnSelectSun, btnSelectMon, btnSelectTues, btnSelectWed, btnSelectThur, btnSelectFri, btnSelectSat};
    }

    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        TextView[] views = dayViews();
        for (int i = 0; i < views.length; i++) {
            if (views[i].isSelected()) {
                // Maps index to day number: Monday and Wednesday selected give [2, 4], in
                // ascending order, and no selection gives an empty list.
                days.add(i + 1);
            }
        }
        return days;
    }

    public void setSelectedAll() {
        for (TextView view : dayViews()) {
            view.setSelected(true);
        }
    }

    /**
     * loops: seven '0'/'1' chars, Sunday first (a cloud timer's loops).
     */
    public void setActionTimerSelectedDays(String loops) {
        TextView[] views = dayViews();
        for (int i = 0; i < views.length; i++) {
            // "0111110" selects Monday to Friday; null, a short string or any char other than '1'
            // leaves that day unselected.
            views[i].setSelected(loops != null && i < loops.length() && loops.charAt(i) == '1');
        }
    }

    /**
     * hex2: two hex digits of week bits, day 1 (Sunday) = bit 0 ... day 7 = bit 6.
     */
    public void setScheduleTimerSelectedDays(String hex2) {
        int bits = parseHex(hex2);
        TextView[] views = dayViews();
        for (int i = 0; i < views.length; i++) {
            // "3E" is 0111110 in binary, so bits 1 to 5 are set and Monday to Friday are selected.
            views[i].setSelected((bits & (1 << i)) != 0);
        }
    }

    /**
     * hex2: two hex digits of wake-up week bits, Monday = bit 0 ... Saturday = bit 5, Sunday = bit 6.
     */
    public void setScheduleWakeupSelectedDays(String hex2) {
        int bits = parseHex(hex2);
        TextView[] views = dayViews();
        // Sunday sits in bit 6 in this format, so it is handled on its own, while Monday to
        // Saturday shift down one bit. "1F" gives Monday to Friday, and "40" gives only Sunday.
        views[0].setSelected((bits & (1 << 6)) != 0);
        for (int i = 1; i < views.length; i++) {
            views[i].setSelected((bits & (1 << (i - 1))) != 0);
        }
    }

    private int parseHex(String hex2) {
        // Null or non-hex text reads as 0, which clears every day instead of throwing; the callers
        // ignore bits above 6.
        try {
            return Integer.parseInt(hex2, 16);
        } catch (Exception e) {
            return 0;
        }
    }
}
