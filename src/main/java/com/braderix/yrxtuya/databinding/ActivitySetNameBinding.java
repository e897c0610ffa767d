/*
 * Binds the activity_set_name layout, whose root is a RelativeLayout, to fields for an FButton, an
 * InputFrameView and a menu bar wrapped in MenuBarDorbevoBinding. bind finds each by ID in order
 * and throws a NullPointerException naming the first one it cannot find; inflate produces the root
 * and then calls bind.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivitySetNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MenuBarDorbevoBinding setNameMenuBar;

    @NonNull
    public final FButton btnDone;

    @NonNull
    public final InputFrameView ipvSetName;

    private ActivitySetNameBinding(@NonNull RelativeLayout rootView, @NonNull FButton btnDone,
            @NonNull InputFrameView ipvSetName, @NonNull MenuBarDorbevoBinding setNameMenuBar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ipvSetName = ipvSetName;
        this.setNameMenuBar = setNameMenuBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_set_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnDone;
            FButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ipvSetName;
            InputFrameView ipvSetName = ViewBindings.findChildViewById(rootView, id);
            if (ipvSetName == null) {
                break missingId;
            }

            // The ID here is set_name_menu_bar while the field is setNameMenuBar, so if this view
            // is absent the message shows the resource name set_name_menu_bar.
            id = R.id.set_name_menu_bar;
            View setNameMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (setNameMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_setNameMenuBar = MenuBarDorbevoBinding.bind(setNameMenuBar);

            // Casts the root to RelativeLayout, so a hierarchy whose root has another type throws
            // ClassCastException even after every child was found.
            return new ActivitySetNameBinding((RelativeLayout) rootView, btnDone, ipvSetName,
                    binding_setNameMenuBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
