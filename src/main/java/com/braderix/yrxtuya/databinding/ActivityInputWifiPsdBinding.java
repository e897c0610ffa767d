/*
 * Holds typed references to the views of the activity_input_wifi_psd layout: two InputFrameView
 * fields, a done button, images, texts and an included menu bar, all under a ConstraintLayout
 * root. The inflate overloads build the view tree and hand it to bind. bind resolves every child
 * id in a fixed order and either returns a binding holding them all or throws, naming the first id
 * it could not find. The root is kept private and exposed through getRoot; the other views are
 * public final fields set once in the private constructor, so a binding never changes after bind
 * returns.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityInputWifiPsdBinding implements ViewBinding {
    /**
     * The view passed to bind, already cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FButton btnDone;

    @NonNull
    public final ConstraintLayout clInputWifiPsdContainer;

    /**
     * Not a plain view but the binding of the included menu bar layout, built in bind from the
     * view found under R.id.containerTitle, so that layout's own children are reached through it.
     */
    @NonNull
    public final MenuBarDorbevoBinding containerTitle;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final InputFrameView ipvPsd;

    @NonNull
    public final InputFrameView ipvSsid;

    @NonNull
    public final ImageView ivBaseStation;

    @NonNull
    public final TextView tvDoorbellLink;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final TextView tvTip;

    /**
     * Private so that instances come only from bind, which has already checked that none of these
     * views is null.
     */
    private ActivityInputWifiPsdBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnDone,
            @NonNull ConstraintLayout clInputWifiPsdContainer, @NonNull MenuBarDorbevoBinding containerTitle,
            @NonNull ImageView imageView, @NonNull InputFrameView ipvPsd, @NonNull InputFrameView ipvSsid,
            @NonNull ImageView ivBaseStation, @NonNull TextView tvDoorbellLink, @NonNull TextView tvLearnMore,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.clInputWifiPsdContainer = clInputWifiPsdContainer;
        this.containerTitle = containerTitle;
        this.imageView = imageView;
        this.ipvPsd = ipvPsd;
        this.ipvSsid = ipvSsid;
        this.ivBaseStation = ivBaseStation;
        this.tvDoorbellLink = tvDoorbellLink;
        this.tvLearnMore = tvLearnMore;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the parent only supplies the root's layout params.
        // With true, inflate would return the parent instead of the layout root that bind needs,
        // which is why attaching is done separately with addView.
        View root = inflater.inflate(R.layout.activity_input_wifi_psd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputWifiPsdBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnDone;
            FButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.clInputWifiPsdContainer;
            ConstraintLayout clInputWifiPsdContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInputWifiPsdContainer == null) {
                break missingId;
            }

            id = R.id.containerTitle;
            // Fetched as a plain View because it is the root of an included layout;
            // MenuBarDorbevoBinding.bind then works on that subtree.
            View containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_containerTitle = MenuBarDorbevoBinding.bind(containerTitle);

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ipvPsd;
            InputFrameView ipvPsd = ViewBindings.findChildViewById(rootView, id);
            if (ipvPsd == null) {
                break missingId;
            }

            id = R.id.ipvSsid;
            InputFrameView ipvSsid = ViewBindings.findChildViewById(rootView, id);
            if (ipvSsid == null) {
                break missingId;
            }

            id = R.id.ivBaseStation;
            ImageView ivBaseStation = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseStation == null) {
                break missingId;
            }

            id = R.id.tvDoorbellLink;
            TextView tvDoorbellLink = ViewBindings.findChildViewById(rootView, id);
            if (tvDoorbellLink == null) {
                break missingId;
            }

            id = R.id.tvLearnMore;
            TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the inflated layout's
            // root to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityInputWifiPsdBinding((ConstraintLayout) rootView, btnDone,
                    clInputWifiPsdContainer, binding_containerTitle, imageView, ipvPsd, ipvSsid,
                    ivBaseStation, tvDoorbellLink, tvLearnMore, tvTip);
        }
        // id still holds the id whose lookup failed, because every step sets it before searching.
        // If ipvPsd and tvTip were both absent, the block breaks at ipvPsd first and the message
        // names only that id, in the form package:id/ipvPsd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
