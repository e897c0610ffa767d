/*
 * Binds the activity_lamp_rename layout: a LinearLayout holding a rename button, a device-name
 * InputFrameView, an icon and an included menu bar. inflate builds the tree and passes it to bind,
 * which looks up the four children in order and either returns a binding with them or throws
 * naming the first missing id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityLampRenameBinding implements ViewBinding {
    /**
     * Here the root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings
     * shown, and getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FButton btnRename;

    @NonNull
    public final InputFrameView ipvDeviceName;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final MenuBarDorbevoBinding renameDeviceMenuBar;

    private ActivityLampRenameBinding(@NonNull LinearLayout rootView, @NonNull FButton btnRename,
            @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivIcon,
            @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
        this.rootView = rootView;
        this.btnRename = btnRename;
        this.ipvDeviceName = ipvDeviceName;
        this.ivIcon = ivIcon;
        this.renameDeviceMenuBar = renameDeviceMenuBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLampRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLampRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attaching happens only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lamp_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLampRenameBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnRename;
            FButton btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename == null) {
                break missingId;
            }

            id = R.id.ipvDeviceName;
            InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (ipvDeviceName == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.renameDeviceMenuBar;
            // Fetched as a plain View because it roots an included layout, then wrapped by
            // MenuBarDorbevoBinding.bind, which resolves that layout's own children.
            View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (renameDeviceMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

            // The cast needs the inflated root to be a LinearLayout; a view whose root has another
            // type fails here with ClassCastException.
            return new ActivityLampRenameBinding((LinearLayout) rootView, btnRename, ipvDeviceName,
                    ivIcon, binding_renameDeviceMenuBar);
        }
        // Builds the message from the failing id's resource name, for example package:id/ivIcon
        // when the icon is absent but the button and input were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
