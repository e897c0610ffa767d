/*
 * Binds the activity_select_share_device layout to typed fields for its RecyclerView, its TextView
 * and a menu bar held as a MenuBarDorbevoBinding. inflate creates the view tree and passes its
 * root to bind, which must find all three IDs or throws a NullPointerException naming the first
 * one absent, and which requires the root to be a LinearLayout.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivitySelectShareDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvCreateGroupDevice;

    @NonNull
    public final MenuBarDorbevoBinding createGroupMenuBar;

    @NonNull
    public final TextView tvCreateGroupTip;

    /**
     * Parameters follow ID order (menu bar, recycler, tip) rather than field order; the single
     * call in bind must list its arguments in this same order.
     */
    private ActivitySelectShareDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull MenuBarDorbevoBinding createGroupMenuBar,
            @NonNull RecyclerView rcvCreateGroupDevice, @NonNull TextView tvCreateGroupTip) {
        this.rootView = rootView;
        this.createGroupMenuBar = createGroupMenuBar;
        this.rcvCreateGroupDevice = rcvCreateGroupDevice;
        this.tvCreateGroupTip = tvCreateGroupTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below does the attaching so the
        // method binds the inflated root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_share_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectShareDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The menu bar is searched first, so if it and the RecyclerView are both absent the
            // exception names createGroupMenuBar.
            id = R.id.createGroupMenuBar;
            View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (createGroupMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

            id = R.id.rcvCreateGroupDevice;
            RecyclerView rcvCreateGroupDevice = ViewBindings.findChildViewById(rootView, id);
            if (rcvCreateGroupDevice == null) {
                break missingId;
            }

            id = R.id.tvCreateGroupTip;
            TextView tvCreateGroupTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateGroupTip == null) {
                break missingId;
            }

            return new ActivitySelectShareDeviceBinding((LinearLayout) rootView,
                    binding_createGroupMenuBar, rcvCreateGroupDevice, tvCreateGroupTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
