/*
 * Gives typed access to the views of the activity_timer_setting layout. inflate builds the tree
 * and passes its root to bind. bind takes the root itself as containerTimerSetting, then looks up
 * the list and the nested bar view, and throws naming the first missing id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityTimerSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerTimerSetting;

    @NonNull
    public final RecyclerView rcvSelectTimer;

    @NonNull
    public final MenuBarDorbevoBinding timerSettingMenuBar;

    private ActivityTimerSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerTimerSetting, @NonNull RecyclerView rcvSelectTimer,
            @NonNull MenuBarDorbevoBinding timerSettingMenuBar) {
        this.rootView = rootView;
        this.containerTimerSetting = containerTimerSetting;
        this.rcvSelectTimer = rcvSelectTimer;
        this.timerSettingMenuBar = timerSettingMenuBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root; a given parent only supplies
        // layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_timer_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimerSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root view doubles as containerTimerSetting, so it is cast rather than searched
            // for and has no null check; a root that is not a ConstraintLayout fails here with
            // ClassCastException.
            ConstraintLayout containerTimerSetting = (ConstraintLayout) rootView;

            // Because the root is not looked up, only these two ids can ever appear in the
            // missing-view message.
            id = R.id.rcvSelectTimer;
            RecyclerView rcvSelectTimer = ViewBindings.findChildViewById(rootView, id);
            if (rcvSelectTimer == null) {
                break missingId;
            }

            id = R.id.timerSettingMenuBar;
            View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (timerSettingMenuBar == null) {
                break missingId;
            }
            // The view found at this id is wrapped in its own binding, and only that binding is
            // stored in timerSettingMenuBar.
            MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

            // rootView and containerTimerSetting refer to the same object, passed twice.
            return new ActivityTimerSettingBinding((ConstraintLayout) rootView, containerTimerSetting,
                    rcvSelectTimer, binding_timerSettingMenuBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
