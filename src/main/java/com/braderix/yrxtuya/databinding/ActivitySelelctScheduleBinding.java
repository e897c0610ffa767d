/*
 * Binds the activity_selelct_schedule layout, a LinearLayout root holding three LinearLayout
 * containers and a menu bar wrapped in MenuBarDorbevoBinding. inflate builds the tree and
 * delegates to bind, which resolves each ID in turn and either returns a binding with every field
 * non-null or throws a NullPointerException for the first ID it cannot find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivitySelelctScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MenuBarDorbevoBinding deviceInfoMenuBar;

    @NonNull
    public final LinearLayout llTravelContainer;

    @NonNull
    public final LinearLayout llPeriodContainer;

    @NonNull
    public final LinearLayout llActionContainer;

    /**
     * The three containers share the LinearLayout type and are passed alphabetically (Action,
     * Period, Travel), unlike the field order; swapping two of them in bind would compile yet tie
     * fields to the wrong container.
     */
    private ActivitySelelctScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull MenuBarDorbevoBinding deviceInfoMenuBar,
            @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llPeriodContainer,
            @NonNull LinearLayout llTravelContainer) {
        this.rootView = rootView;
        this.deviceInfoMenuBar = deviceInfoMenuBar;
        this.llActionContainer = llActionContainer;
        this.llPeriodContainer = llPeriodContainer;
        this.llTravelContainer = llTravelContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelelctScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelelctScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the new root rather
        // than the parent, while a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_selelct_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelelctScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run menu bar first, then the containers; the first null breaks out with id still
        // naming that view, so a layout lacking only llPeriodContainer fails after the menu bar
        // and llActionContainer were found, and the message names llPeriodContainer.
        missingId: {
            id = R.id.deviceInfoMenuBar;
            View deviceInfoMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_deviceInfoMenuBar = MenuBarDorbevoBinding.bind(deviceInfoMenuBar);

            id = R.id.llActionContainer;
            LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llActionContainer == null) {
                break missingId;
            }

            id = R.id.llPeriodContainer;
            LinearLayout llPeriodContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPeriodContainer == null) {
                break missingId;
            }

            id = R.id.llTravelContainer;
            LinearLayout llTravelContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTravelContainer == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the LinearLayout cast on the root
            // happens here, after the checks for absent views.
            return new ActivitySelelctScheduleBinding((LinearLayout) rootView,
                    binding_deviceInfoMenuBar, llActionContainer, llPeriodContainer,
                    llTravelContainer);
        }
        // Converts the last attempted ID, the one that was not found, into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
