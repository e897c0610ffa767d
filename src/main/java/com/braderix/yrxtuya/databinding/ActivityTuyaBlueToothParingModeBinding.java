/*
 * Gives typed access to the views of the layout inflated below, with a nested binding for the
 * menu_bar view. inflate builds the tree and hands its root to bind. bind searches for ten ids in
 * a fixed order and stores them in an instance whose getRoot is the ConstraintLayout root, or
 * throws naming the first id that is absent.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaBlueToothParingModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding created from the menu_bar view rather than that view itself.
     */
    @NonNull
    public final MenuBarDorbevoBinding menuBar;

    @NonNull
    public final RecyclerView tuyaBlueToothPairingModeTopSelector;

    @NonNull
    public final TextView tuyaBlueToothPairingModeTopTitle;

    /**
     * Typed as FButton, so bind needs a view of that class, or a subclass of it, at the try-again
     * id.
     */
    @NonNull
    public final FButton tuyaBlueToothPairingModeTryAgainBtn;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvBlueTooth1;

    @NonNull
    public final TextView tvBlueTooth2;

    @NonNull
    public final TextView tvBlueTooth3;

    /**
     * Private so that only bind creates instances, after each of these ten arguments was found
     * non-null.
     */
    private ActivityTuyaBlueToothParingModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MenuBarDorbevoBinding menuBar,
            @NonNull RecyclerView tuyaBlueToothPairingModeTopSelector,
            @NonNull TextView tuyaBlueToothPairingModeTopTitle,
            @NonNull FButton tuyaBlueToothPairingModeTryAgainBtn, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBlueTooth1,
            @NonNull TextView tvBlueTooth2, @NonNull TextView tvBlueTooth3) {
        this.rootView = rootView;
        this.menuBar = menuBar;
        this.tuyaBlueToothPairingModeTopSelector = tuyaBlueToothPairingModeTopSelector;
        this.tuyaBlueToothPairingModeTopTitle = tuyaBlueToothPairingModeTopTitle;
        this.tuyaBlueToothPairingModeTryAgainBtn = tuyaBlueToothPairingModeTryAgainBtn;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvBlueTooth1 = tvBlueTooth1;
        this.tvBlueTooth2 = tvBlueTooth2;
        this.tvBlueTooth3 = tvBlueTooth3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaBlueToothParingModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaBlueToothParingModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the call returns the layout's own root for bind; attaching to parent
        // is done afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_tuya_blue_tooth_paring_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaBlueToothParingModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Resource ids here use underscores, such as menu_bar and tv_1, while the fields use
            // camel case; the error message reports the resource name, for example tv_1, not the
            // field name tv1.
            id = R.id.menu_bar;
            View menuBar = ViewBindings.findChildViewById(rootView, id);
            if (menuBar == null) {
                break missingId;
            }
            // The nested bind runs before the other ids are checked, so a failure inside it is
            // raised before any missing view later in this list is reported.
            MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

            id = R.id.tuya_blue_tooth_pairing_mode_top_selector;
            RecyclerView tuyaBlueToothPairingModeTopSelector = ViewBindings.findChildViewById(rootView, id);
            if (tuyaBlueToothPairingModeTopSelector == null) {
                break missingId;
            }

            id = R.id.tuya_blue_tooth_pairing_mode_top_title;
            TextView tuyaBlueToothPairingModeTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tuyaBlueToothPairingModeTopTitle == null) {
                break missingId;
            }

            id = R.id.tuya_blue_tooth_pairing_mode_try_again_btn;
            FButton tuyaBlueToothPairingModeTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
            if (tuyaBlueToothPairingModeTryAgainBtn == null) {
                break missingId;
            }

            // Example: if the layout has every view above but lacks tv_1, id is R.id.tv_1 at the
            // break and the exception message ends with that resource's name.
            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvBlueTooth1;
            TextView tvBlueTooth1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueTooth1 == null) {
                break missingId;
            }

            id = R.id.tvBlueTooth2;
            TextView tvBlueTooth2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueTooth2 == null) {
                break missingId;
            }

            id = R.id.tvBlueTooth3;
            TextView tvBlueTooth3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueTooth3 == null) {
                break missingId;
            }

            // All ten lookups passed; the root is cast to ConstraintLayout here, so a tree with
            // another root type fails at this point even though every child was found.
            return new ActivityTuyaBlueToothParingModeBinding((ConstraintLayout) rootView,
                    binding_menuBar, tuyaBlueToothPairingModeTopSelector, tuyaBlueToothPairingModeTopTitle,
                    tuyaBlueToothPairingModeTryAgainBtn, tv1, tv2, tv3, tvBlueTooth1, tvBlueTooth2,
                    tvBlueTooth3);
        }
        // Only reached by a break; getResourceName turns the stored int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
