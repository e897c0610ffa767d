/*
 * ButterKnife binding for SelectWeekView that looks up seven day buttons, stores each in the
 * target's TextView fields and routes their clicks to the target's onViewClick. The constructor
 * runs on the UI thread and needs a source view holding all seven ids; a missing id or a view that
 * is not a TextView throws and stops binding at that day. unbind reverses the work once: it clears
 * the target's fields, detaches every listener and drops its own references.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

public class SelectWeekView_ViewBinding implements Unbinder {
    public SelectWeekView target;
    /**
     * Raw references to the same seven buttons, kept here so unbind can still detach their
     * listeners after the target's fields are cleared.
     */
    public View monView;
    public View tuesView;
    public View wedView;
    public View thurView;
    public View friView;
    public View satView;
    public View sunView;

    @UiThread
    public SelectWeekView_ViewBinding(final SelectWeekView target, View source) {
        this.target = target;
        // Finding the plain view and casting it separately keeps an uncast reference for the
        // listener and for unbind; the quoted strings name the field and method only for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.btnSelectMon, "field 'btnSelectMon' and method 'onViewClick'");
        target.btnSelectMon = (TextView) Utils.castView(view, R.id.btnSelectMon, "field 'btnSelectMon'", TextView.class);
        this.monView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
        // runs, so a rapid double tap on any day calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven buttons share this one handler and pass the clicked view, so
                // onViewClick must tell the days apart from that view.
                target.onViewClick(v);
            }
        });
        // The single view variable is reused for each day; because each lookup throws on a missing
        // id, the first absent day in this order is the one reported.
        view = Utils.findRequiredView(source, R.id.btnSelectTues, "field 'btnSelectTues' and method 'onViewClick'");
        target.btnSelectTues = (TextView) Utils.castView(view, R.id.btnSelectTues, "field 'btnSelectTues'", TextView.class);
        this.tuesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectWed, "field 'btnSelectWed' and method 'onViewClick'");
        target.btnSelectWed = (TextView) Utils.castView(view, R.id.btnSelectWed, "field 'btnSelectWed'", TextView.class);
        this.wedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectThur, "field 'btnSelectThur' and method 'onViewClick'");
        target.btnSelectThur = (TextView) Utils.castView(view, R.id.btnSelectThur, "field 'btnSelectThur'", TextView.class);
        this.thurView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectFri, "field 'btnSelectFri' and method 'onViewClick'");
        target.btnSelectFri = (TextView) Utils.castView(view, R.id.btnSelectFri, "field 'btnSelectFri'", TextView.class);
        this.friView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectSat, "field 'btnSelectSat' and method 'onViewClick'");
        target.btnSelectSat = (TextView) Utils.castView(view, R.id.btnSelectSat, "field 'btnSelectSat'", TextView.class);
        this.satView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectSun, "field 'btnSelectSun' and method 'onViewClick'");
        target.btnSelectSun = (TextView) Utils.castView(view, R.id.btnSelectSun, "field 'btnSelectSun'", TextView.class);
        this.sunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectWeekView target = this.target;
        if (target == null) {
            // A second call finds target null and throws, so each binding can be unbound exactly
            // once.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnSelectMon = null;
            target.btnSelectTues = null;
            target.btnSelectWed = null;
            target.btnSelectThur = null;
            target.btnSelectFri = null;
            target.btnSelectSat = null;
            target.btnSelectSun = null;
            // Removing each listener matters because the anonymous listeners capture target and
            // would otherwise keep calling onViewClick after its button fields are null.
            this.monView.setOnClickListener(null);
            this.monView = null;
            this.tuesView.setOnClickListener(null);
            this.tuesView = null;
            this.wedView.setOnClickListener(null);
            this.wedView = null;
            this.thurView.setOnClickListener(null);
            this.thurView = null;
            this.friView.setOnClickListener(null);
            this.friView = null;
            this.satView.setOnClickListener(null);
            this.satView = null;
            this.sunView.setOnClickListener(null);
            this.sunView = null;
        }
    }
}
