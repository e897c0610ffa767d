/*
 * Binds the activity_lamp_customize_theme layout: a color wheel, two DorbevoProgressbar bars, a
 * color label, five Guideline views and an included menu bar on a ConstraintLayout root. The
 * inflate overloads create the tree and defer to bind, which resolves each child id in a set
 * order. bind returns a binding only when every child is found and otherwise throws with the first
 * missing id's name. The root appears twice, as the private rootView behind getRoot and as the
 * public cslRoot field, both the same object.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelView;
import com.braderix.yrxtuya.R;

public final class ActivityLampCustomizeThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorWheelView colorPicker;

    /**
     * Not a child but the root itself, assigned in bind from rootView, so cslRoot and getRoot()
     * return the same view.
     */
    @NonNull
    public final ConstraintLayout cslRoot;

    /**
     * Guidelines only position other views, but bind still treats each of the five as required and
     * throws if one is absent.
     */
    @NonNull
    public final Guideline guideline0;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final DorbevoProgressbar npbBrightBar;

    @NonNull
    public final DorbevoProgressbar npbSaturationBar;

    /**
     * Binding of the included menu bar rather than its view; the bar's root view is reached
     * through themeMenuBar.getRoot().
     */
    @NonNull
    public final MenuBarDorbevoBinding themeMenuBar;

    @NonNull
    public final TextView tvColor;

    private ActivityLampCustomizeThemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorWheelView colorPicker, @NonNull ConstraintLayout cslRoot,
            @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull DorbevoProgressbar npbBrightBar, @NonNull DorbevoProgressbar npbSaturationBar,
            @NonNull MenuBarDorbevoBinding themeMenuBar, @NonNull TextView tvColor) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.cslRoot = cslRoot;
        this.guideline0 = guideline0;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.npbBrightBar = npbBrightBar;
        this.npbSaturationBar = npbSaturationBar;
        this.themeMenuBar = themeMenuBar;
        this.tvColor = tvColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLampCustomizeThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLampCustomizeThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not the parent; the parent is
        // added to only afterwards, when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_lamp_customize_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLampCustomizeThemeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.colorPicker;
            ColorWheelView colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            // No lookup for cslRoot: ViewBindings.findChildViewById searches only beneath
            // rootView, so the root's own id could never match there. The root itself is used
            // instead, and the cast throws ClassCastException if it is not a ConstraintLayout.
            ConstraintLayout cslRoot = (ConstraintLayout) rootView;

            id = R.id.guideline0;
            Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
            if (guideline0 == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.npbBrightBar;
            DorbevoProgressbar npbBrightBar = ViewBindings.findChildViewById(rootView, id);
            if (npbBrightBar == null) {
                break missingId;
            }

            id = R.id.npbSaturationBar;
            DorbevoProgressbar npbSaturationBar = ViewBindings.findChildViewById(rootView, id);
            if (npbSaturationBar == null) {
                break missingId;
            }

            id = R.id.themeMenuBar;
            // Found as a plain View because it is an included layout's root;
            // MenuBarDorbevoBinding.bind below then works on that subtree.
            View themeMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (themeMenuBar == null) {
                break missingId;
            }
            MenuBarDorbevoBinding binding_themeMenuBar = MenuBarDorbevoBinding.bind(themeMenuBar);

            id = R.id.tvColor;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            // Reached after all ten child lookups succeed. rootView is passed again here, so the
            // private root and cslRoot end up as one reference.
            return new ActivityLampCustomizeThemeBinding((ConstraintLayout) rootView, colorPicker,
                    cslRoot, guideline0, guideline1, guideline2, guidelineLeft, guidelineRight,
                    npbBrightBar, npbSaturationBar, binding_themeMenuBar, tvColor);
        }
        // id is whatever the failing step set last, so the message names the first missing view in
        // lookup order. A missing guideline1 is reported even if tvColor is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
