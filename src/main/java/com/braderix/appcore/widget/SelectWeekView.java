/*
 * Inflates layout_select_week and binds one TextView per weekday. The only state kept is each
 * button's selected flag, which onViewClick flips, so the chosen days are read from isSelected on
 * the seven fields.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderix.appcore.R;
import com.braderix.appcore.R2;


/**
 * Seven day buttons, Monday to Sunday; a click toggles the day.
 */
public class SelectWeekView extends LinearLayout {

    @BindView(R2.id.btnSelectMon)
    TextView btnSelectMon;
    @BindView(R2.id.btnSelectTues)
    TextView btnSelectTues;
    @BindView(R2.id.btnSelectWed)
    TextView btnSelectWed;
    @BindView(R2.id.btnSelectThur)
    TextView btnSelectThur;
    @BindView(R2.id.btnSelectFri)
    TextView btnSelectFri;
    @BindView(R2.id.btnSelectSat)
    TextView btnSelectSat;
    @BindView(R2.id.btnSelectSun)
    TextView btnSelectSun;

    public SelectWeekView(Context context) {
        this(context, null);
    }

    public SelectWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_week, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Inverts the flag of whichever view is passed in, so a second click clears a day again;
     * nothing else is told of the change.
     */
    public void onViewClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
