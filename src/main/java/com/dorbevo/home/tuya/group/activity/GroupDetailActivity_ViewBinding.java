/*
 * Connects the views of the group-detail layout to the activity's fields and sends clicks on
 * ivLeft, ivRight, the schedule option button and the add-schedule button to onViewClick. The
 * constructor finds each view by id and assigns it. unbind reverses this once: it clears the
 * fields and detaches every click listener.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private GroupDetailActivity target;

    /**
     * These views are kept apart from the activity's fields so unbind can remove their click
     * listeners.
     */
    private View viewIvRight;
    private View viewBtnGroupScheduleOption;
    private View viewBtnAddGroupSchedule;
    private View viewIvLeft;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        // The debouncing listener ignores a second click until the first has been handled, so a
        // quick double tap runs onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvGroupDevice, "field 'rcvGroupDevice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnGroupScheduleOption, "field 'btnGroupScheduleOption' and method 'onViewClick'");
        target.btnGroupScheduleOption = (TextView) Utils.castView(view, R.id.btnGroupScheduleOption, "field 'btnGroupScheduleOption'", TextView.class);
        viewBtnGroupScheduleOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvGroupSchedule = Utils.findRequiredViewAsType(source, R.id.rcvGroupSchedule, "field 'rcvGroupSchedule'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddGroupSchedule, "field 'btnAddGroupSchedule' and method 'onViewClick'");
        target.btnAddGroupSchedule = (TextView) Utils.castView(view, R.id.btnAddGroupSchedule, "field 'btnAddGroupSchedule'", TextView.class);
        viewBtnAddGroupSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        // ivLeft has no field in the activity; it is looked up only to attach its click handler.
        view =  Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailActivity target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rcvGroupDevice = null;
        target.btnGroupScheduleOption = null;
        target.rcvGroupSchedule = null;
        target.btnAddGroupSchedule = null;
        target.vLine = null;

        // The listeners are removed so the views no longer call back into the activity.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewBtnGroupScheduleOption.setOnClickListener(null);
        viewBtnGroupScheduleOption = null;
        viewBtnAddGroupSchedule.setOnClickListener(null);
        viewBtnAddGroupSchedule = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
