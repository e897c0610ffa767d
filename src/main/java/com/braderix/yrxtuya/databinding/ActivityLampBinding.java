/*
 * Binds the activity_lamp layout, which holds just an offline TextView and a CanScrollViewPager
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up
 * both children by id and either returns a binding holding them or throws naming the missing id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.CanScrollViewPager;
import com.braderix.yrxtuya.R;

public final class ActivityLampBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final CanScrollViewPager viewpager;

    private ActivityLampBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOffline,
            @NonNull CanScrollViewPager viewpager) {
        this.rootView = rootView;
        this.tvOffline = tvOffline;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of the flag, so the returned view is the layout root
        // that bind needs; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_lamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLampBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvOffline;
            TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CanScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a ConstraintLayout for this cast.
            return new ActivityLampBinding((ConstraintLayout) rootView, tvOffline, viewpager);
        }
        // Names the id of the failed lookup. Lookups stop at the first miss, so tvOffline is named
        // when it is absent, even if viewpager is absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
