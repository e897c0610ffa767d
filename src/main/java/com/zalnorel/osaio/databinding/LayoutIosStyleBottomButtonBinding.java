/*
 * Gives typed access to a bottom button bar layout holding negative and positive text views and
 * two divider views. The bar's root LinearLayout is itself exposed as buttonPanel, and bind then
 * checks the four children in order, throwing on the first ID not found. The dialog binding calls
 * this same bind on an included copy of the layout, so bind must work on a root it did not inflate
 * itself.
 */
package com.zalnorel.osaio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnorel.osaio.R;

public final class LayoutIosStyleBottomButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final View line2Middle;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final TextView txtNegative;

  @NonNull
  public final TextView txtPositive;

  public LayoutIosStyleBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull View line2Middle, @NonNull View lineMiddle,
      @NonNull TextView txtNegative, @NonNull TextView txtPositive) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.line2Middle = line2Middle;
    this.lineMiddle = lineMiddle;
    this.txtNegative = txtNegative;
    this.txtPositive = txtPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIosStyleBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIosStyleBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; a true attachToParent requires
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_ios_style_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIosStyleBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException here,
      // outside the missing-ID path, and no break can happen before id is first assigned.
      LinearLayout buttonPanel = (LinearLayout) rootView;

      id = R.id.line2Middle;
      View line2Middle = ViewBindings.findChildViewById(rootView, id);
      if (line2Middle == null) {
        break missingId;
      }

      id = R.id.lineMiddle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.txt_negative;
      TextView txtNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtNegative == null) {
        break missingId;
      }

      id = R.id.txt_positive;
      TextView txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      return new LayoutIosStyleBottomButtonBinding((LinearLayout) rootView, buttonPanel,
          line2Middle, lineMiddle, txtNegative, txtPositive);
    }
    // id is the first lookup that returned null, e.g. R.id.txt_negative if the dividers exist but
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
