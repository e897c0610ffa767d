/*
 * Wraps the inflated activity_schedule_random layout in an object that holds a typed reference to
 * each required child view, so callers reach them as fields instead of repeated lookups. Callers
 * either call inflate, which inflates the layout resource and hands the new root to bind, or call
 * bind on a root they already have. bind looks up every ID in turn, stops at the first one it
 * cannot find and throws a NullPointerException naming it, so an instance exists only when every
 * view is present. The root must be a LinearLayout, and the view with ID createScheduleMenuBar is
 * kept as a MenuBarDorbevoBinding rather than as a plain View.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public final class ActivityScheduleRandomBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and returned by getRoot; it is the same view object
     * the lookups searched, stored by reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline guidelineRight2;

    @NonNull
    public final TextView tvDay2;

    @NonNull
    public final TextView btnCreateScheduleOff;

    @NonNull
    public final TextView tvTopTip;

    @NonNull
    public final WheelView wheelCsToStartHour;

    @NonNull
    public final TextView tvFromLabel;

    @NonNull
    public final SelectWeekView swvCreateSchedule;

    @NonNull
    public final TextView btnCreateScheduleOn;

    @NonNull
    public final LinearLayout containerCreateScheduleFrom;

    @NonNull
    public final LinearLayout containerCreateScheduleTo;

    /**
     * Holds the binding returned by MenuBarDorbevoBinding.bind for the view with ID
     * createScheduleMenuBar, not that view itself.
     */
    @NonNull
    public final MenuBarDorbevoBinding createScheduleMenuBar;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineLeft1;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final TextView tvDay1;

    @NonNull
    public final TextView tvToLabel;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    @NonNull
    public final WheelView wheelCsFromStartHour;

    @NonNull
    public final WheelView wheelCsFromStartMinutes;

    @NonNull
    public final WheelView wheelCsToStartMinutes;

    /**
     * Only bind calls this private constructor, passing the views by position in this parameter
     * order, which is alphabetical by ID rather than the field order above. Many neighbours share
     * a type (seven TextViews, five Guidelines, four WheelViews), so swapping two arguments still
     * compiles but wires a field to the wrong view; keep this list and the call in bind in step.
     */
    private ActivityScheduleRandomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCreateScheduleOff, @NonNull TextView btnCreateScheduleOn,
            @NonNull LinearLayout containerCreateScheduleFrom,
            @NonNull LinearLayout containerCreateScheduleTo,
            @NonNull MenuBarDorbevoBinding createScheduleMenuBar, @NonNull Guideline guideline10,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeft1,
            @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
            @NonNull SelectWeekView swvCreateSchedule, @NonNull TextView tvDay1,
            @NonNull TextView tvDay2, @NonNull TextView tvFromLabel,
            @NonNull TextView tvToLabel, @NonNull TextView tvTopTip, @NonNull View vLineBottom,
            @NonNull View vLineTop, @NonNull WheelView wheelCsFromStartHour,
            @NonNull WheelView wheelCsFromStartMinutes, @NonNull WheelView wheelCsToStartHour,
            @NonNull WheelView wheelCsToStartMinutes) {
        this.rootView = rootView;
        this.btnCreateScheduleOff = btnCreateScheduleOff;
        this.btnCreateScheduleOn = btnCreateScheduleOn;
        this.containerCreateScheduleFrom = containerCreateScheduleFrom;
        this.containerCreateScheduleTo = containerCreateScheduleTo;
        this.createScheduleMenuBar = createScheduleMenuBar;
        this.guideline10 = guideline10;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeft1 = guidelineLeft1;
        this.guidelineRight = guidelineRight;
        this.guidelineRight2 = guidelineRight2;
        this.swvCreateSchedule = swvCreateSchedule;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvFromLabel = tvFromLabel;
        this.tvToLabel = tvToLabel;
        this.tvTopTip = tvTopTip;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.wheelCsFromStartHour = wheelCsFromStartHour;
        this.wheelCsFromStartMinutes = wheelCsFromStartMinutes;
        this.wheelCsToStartHour = wheelCsToStartHour;
        this.wheelCsToStartMinutes = wheelCsToStartMinutes;
    }

    /**
     * Returns the root with its concrete LinearLayout type, which the cast in bind guarantees, so
     * callers that need LinearLayout methods need no cast of their own.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's own layout_ attributes are not
     * turned into layout params at this point.
     */
    @NonNull
    public static ActivityScheduleRandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleRandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching: passing parent still lets
        // the inflater build layout params for the root, the addView below does the attaching, and
        // the inflater returns the inflated root itself instead of the parent.
        View root = inflater.inflate(R.layout.activity_schedule_random, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleRandomBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break out of the block below it still names the
        // view that was not found, which the error message uses.
        int id;
        // Each lookup that returns null breaks out of this labeled block, skipping the return and
        // falling through to the throw below; reaching the return means every view was found.
        // Lookups run in a fixed order, so when several views are absent only the first in that
        // order is reported, e.g. if both tvDay1 and vLineTop are absent the message names tvDay1.
        missingId: {
            id = R.id.btnCreateScheduleOff;
            TextView btnCreateScheduleOff = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateScheduleOff == null) {
                break missingId;
            }

            id = R.id.btnCreateScheduleOn;
            TextView btnCreateScheduleOn = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateScheduleOn == null) {
                break missingId;
            }

            id = R.id.containerCreateScheduleFrom;
            LinearLayout containerCreateScheduleFrom = ViewBindings.findChildViewById(rootView, id);
            if (containerCreateScheduleFrom == null) {
                break missingId;
            }

            id = R.id.containerCreateScheduleTo;
            LinearLayout containerCreateScheduleTo = ViewBindings.findChildViewById(rootView, id);
            if (containerCreateScheduleTo == null) {
                break missingId;
            }

            id = R.id.createScheduleMenuBar;
            // Looked up as a plain View because a separate binding class wraps it; only after it
            // is found is it passed to MenuBarDorbevoBinding.bind, whose result is what the
            // constructor receives.
            View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (createScheduleMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineLeft1;
            Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft1 == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guidelineRight2;
            Guideline guidelineRight2 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight2 == null) {
                break missingId;
            }

            id = R.id.swvCreateSchedule;
            SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
            if (swvCreateSchedule == null) {
                break missingId;
            }

            id = R.id.tvDay1;
            TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay1 == null) {
                break missingId;
            }

            id = R.id.tvDay2;
            TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay2 == null) {
                break missingId;
            }

            id = R.id.tvFromLabel;
            TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFromLabel == null) {
                break missingId;
            }

            id = R.id.tvToLabel;
            TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvToLabel == null) {
                break missingId;
            }

            id = R.id.tvTopTip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            id = R.id.vLineBottom;
            View vLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottom == null) {
                break missingId;
            }

            id = R.id.vLineTop;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            id = R.id.wheelCsFromStartHour;
            WheelView wheelCsFromStartHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelCsFromStartHour == null) {
                break missingId;
            }

            id = R.id.wheelCsFromStartMinutes;
            WheelView wheelCsFromStartMinutes = ViewBindings.findChildViewById(rootView, id);
            if (wheelCsFromStartMinutes == null) {
                break missingId;
            }

            id = R.id.wheelCsToStartHour;
            WheelView wheelCsToStartHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelCsToStartHour == null) {
                break missingId;
            }

            id = R.id.wheelCsToStartMinutes;
            WheelView wheelCsToStartMinutes = ViewBindings.findChildViewById(rootView, id);
            if (wheelCsToStartMinutes == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups succeed, so a root of another
            // type fails with ClassCastException, while an absent view is reported first even when
            // the root has the wrong type.
            return new ActivityScheduleRandomBinding((LinearLayout) rootView, btnCreateScheduleOff,
                    btnCreateScheduleOn, containerCreateScheduleFrom, containerCreateScheduleTo,
                    binding_createScheduleMenuBar, guideline10, guidelineLeft, guidelineLeft1,
                    guidelineRight, guidelineRight2, swvCreateSchedule, tvDay1, tvDay2, tvFromLabel,
                    tvToLabel, tvTopTip, vLineBottom, vLineTop, wheelCsFromStartHour,
                    wheelCsFromStartMinutes, wheelCsToStartHour, wheelCsToStartMinutes);
        }
        // getResourceName turns the numeric ID into its full resource name, e.g. one ending in
        // id/tvDay1, giving a readable message instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
