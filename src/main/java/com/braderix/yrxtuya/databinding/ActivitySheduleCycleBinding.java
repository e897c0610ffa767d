/*
 * Holds typed references to the views of the activity_shedule_cycle layout, so callers read them
 * as fields instead of searching by id. The static inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required descendant in a fixed order and
 * either builds an instance holding all of them or throws, naming the first id it could not find.
 * An instance is created only after every lookup has succeeded, and getRoot returns the
 * LinearLayout the tree was bound from.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class ActivitySheduleCycleBinding implements ViewBinding {
    /**
     * The top of the bound tree; bind casts the view it receives to LinearLayout, so binding a
     * tree whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnCreateLooper;

    @NonNull
    public final TextView btnCreateScheduleOff;

    @NonNull
    public final TextView btnCreateScheduleOn;

    @NonNull
    public final TextView btnScheduleDes;

    @NonNull
    public final TextView btnShowLooperDesc;

    @NonNull
    public final LinearLayout containerCreateScheduleFrom;

    @NonNull
    public final LinearLayout containerCreateScheduleTo;

    /**
     * Holds the binding built from the view with id createScheduleMenuBar, not the view itself, so
     * that view's children are reached through the nested binding that bind creates.
     */
    @NonNull
    public final MenuBarDorbevoBinding createScheduleMenuBar;

    /**
     * The Guideline fields are required like any visible view: if one is absent from the tree,
     * bind throws rather than leaving the field null.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineLeft1;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineRight2;

    @NonNull
    public final SelectWeekView swvCreateSchedule;

    @NonNull
    public final TextView tvCreateLooper;

    @NonNull
    public final TextView tvCreateScheduleLooperTips;

    @NonNull
    public final TextView tvDay1;

    @NonNull
    public final TextView tvDay2;

    @NonNull
    public final TextView tvFromLabel;

    @NonNull
    public final TextView tvToLabel;

    /**
     * vLineBottom and vLineTop are held as plain View, so bind accepts a view of any class at
     * those ids.
     */
    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    /**
     * The four WheelView fields are looked up last in bind, so a missing wheel is reported only
     * after every other id has been found.
     */
    @NonNull
    public final WheelView wheelCsFromStartHour;

    @NonNull
    public final WheelView wheelCsFromStartMinutes;

    @NonNull
    public final WheelView wheelCsToStartHour;

    @NonNull
    public final WheelView wheelCsToStartMinutes;

    /**
     * Private so that instances come only from bind, after each argument was found; each argument
     * is stored unchanged in the field of the same name.
     */
    private ActivitySheduleCycleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCreateLooper,
            @NonNull TextView btnCreateScheduleOff, @NonNull TextView btnCreateScheduleOn,
            @NonNull TextView btnScheduleDes, @NonNull TextView btnShowLooperDesc,
            @NonNull LinearLayout containerCreateScheduleFrom, @NonNull LinearLayout containerCreateScheduleTo,
            @NonNull MenuBarDorbevoBinding createScheduleMenuBar, @NonNull Guideline guideline1,
            @NonNull Guideline guideline10, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineLeft1, @NonNull Guideline guidelineRight,
            @NonNull Guideline guidelineRight2, @NonNull SelectWeekView swvCreateSchedule,
            @NonNull TextView tvCreateLooper, @NonNull TextView tvCreateScheduleLooperTips,
            @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvFromLabel,
            @NonNull TextView tvToLabel, @NonNull View vLineBottom, @NonNull View vLineTop,
            @NonNull WheelView wheelCsFromStartHour, @NonNull WheelView wheelCsFromStartMinutes,
            @NonNull WheelView wheelCsToStartHour, @NonNull WheelView wheelCsToStartMinutes) {
        this.rootView = rootView;
        this.btnCreateLooper = btnCreateLooper;
        this.btnCreateScheduleOff = btnCreateScheduleOff;
        this.btnCreateScheduleOn = btnCreateScheduleOn;
        this.btnScheduleDes = btnScheduleDes;
        this.btnShowLooperDesc = btnShowLooperDesc;
        this.containerCreateScheduleFrom = containerCreateScheduleFrom;
        this.containerCreateScheduleTo = containerCreateScheduleTo;
        this.createScheduleMenuBar = createScheduleMenuBar;
        this.guideline1 = guideline1;
        this.guideline10 = guideline10;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeft1 = guidelineLeft1;
        this.guidelineRight = guidelineRight;
        this.guidelineRight2 = guidelineRight2;
        this.swvCreateSchedule = swvCreateSchedule;
        this.tvCreateLooper = tvCreateLooper;
        this.tvCreateScheduleLooperTips = tvCreateScheduleLooperTips;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvFromLabel = tvFromLabel;
        this.tvToLabel = tvToLabel;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.wheelCsFromStartHour = wheelCsFromStartHour;
        this.wheelCsFromStartMinutes = wheelCsFromStartMinutes;
        this.wheelCsToStartHour = wheelCsToStartHour;
        this.wheelCsToStartMinutes = wheelCsToStartMinutes;
    }

    /**
     * Returns the same view bind received, cast to LinearLayout, which is the top of the whole
     * bound tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static ActivitySheduleCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivitySheduleCycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, even when a parent is given, lets the parent supply
        // layout params while the call still returns the layout's own root, which bind needs;
        // attaching is done in the next step instead.
        View root = inflater.inflate(R.layout.activity_shedule_cycle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Never returns null: it either returns a binding with every field set or throws
     * NullPointerException naming the resource of the id that was not found beneath rootView.
     */
    @NonNull
    public static ActivitySheduleCycleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id it is about to search for before the search, so a break leaves
        // id holding the id of the view that was not found.
        missingId: {
            id = R.id.btnCreateLooper;
            // findChildViewById returns its result typed to the variable it is assigned to, so a
            // view of another class at this id fails here with ClassCastException rather than
            // giving null.
            ImageView btnCreateLooper = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateLooper == null) {
                break missingId;
            }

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

            id = R.id.btnScheduleDes;
            TextView btnScheduleDes = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleDes == null) {
                break missingId;
            }

            id = R.id.btnShowLooperDesc;
            TextView btnShowLooperDesc = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLooperDesc == null) {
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
            // Found as a plain View because only the nested binding made from it is stored.
            View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (createScheduleMenuBar == null) {
                break missingId;
            }
            // Built before the remaining lookups run, so an exception from the nested bind leaves
            // this method before the later ids are checked.
            MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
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

            id = R.id.tvCreateLooper;
            TextView tvCreateLooper = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateLooper == null) {
                break missingId;
            }

            id = R.id.tvCreateScheduleLooperTips;
            TextView tvCreateScheduleLooperTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateScheduleLooperTips == null) {
                break missingId;
            }

            // Example: if every view up to tvCreateScheduleLooperTips exists but tvDay1 does not,
            // the method breaks here with id equal to R.id.tvDay1, and the exception message names
            // that resource.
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

            // Typed as View, so any view class is accepted at this id with no type check.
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

            // Last lookup; passing it means all thirty-one ids beneath the root were found.
            id = R.id.wheelCsToStartMinutes;
            WheelView wheelCsToStartMinutes = ViewBindings.findChildViewById(rootView, id);
            if (wheelCsToStartMinutes == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so every constructor argument is
            // non-null; the root is cast to LinearLayout here, which is where a root of another
            // type fails.
            return new ActivitySheduleCycleBinding((LinearLayout) rootView, btnCreateLooper,
                    btnCreateScheduleOff, btnCreateScheduleOn, btnScheduleDes, btnShowLooperDesc,
                    containerCreateScheduleFrom, containerCreateScheduleTo, binding_createScheduleMenuBar,
                    guideline1, guideline10, guideline2, guideline3, guideline4, guideline5,
                    guidelineLeft, guidelineLeft1, guidelineRight, guidelineRight2, swvCreateSchedule,
                    tvCreateLooper, tvCreateScheduleLooperTips, tvDay1, tvDay2, tvFromLabel, tvToLabel,
                    vLineBottom, vLineTop, wheelCsFromStartHour, wheelCsFromStartMinutes,
                    wheelCsToStartHour, wheelCsToStartMinutes);
        }
        // Only reachable by a break, since the block otherwise ends in a return; getResourceName
        // turns the numeric id into its package:type/entry name, giving a readable message instead
        // of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so no caller ever sees a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
