/*
 * Binds the layout_select_week layout: a LinearLayout root with seven TextViews, one field per
 * weekday name, each of them required. inflate creates the tree and calls bind. bind resolves the
 * seven ids one after another and builds the binding only when all are present. Callers reach the
 * day views through the public final fields and the root through getRoot.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class LayoutSelectWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day fields, constructor parameters and lookups are in alphabetical order (Fri, Mon, Sat,
   * Sun, Thur, Tues, Wed), not week order; a caller that needs the days in week order must arrange
   * them itself.
   */
  @NonNull
  public final TextView btnSelectFri;

  @NonNull
  public final TextView btnSelectMon;

  @NonNull
  public final TextView btnSelectSat;

  @NonNull
  public final TextView btnSelectSun;

  @NonNull
  public final TextView btnSelectThur;

  @NonNull
  public final TextView btnSelectTues;

  @NonNull
  public final TextView btnSelectWed;

  /**
   * All seven day parameters are TextViews, so swapping two arguments still compiles but binds the
   * wrong day; the order must match the call in bind.
   */
  private LayoutSelectWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelectFri,
      @NonNull TextView btnSelectMon, @NonNull TextView btnSelectSat, @NonNull TextView btnSelectSun,
      @NonNull TextView btnSelectThur, @NonNull TextView btnSelectTues,
      @NonNull TextView btnSelectWed) {
    this.rootView = rootView;
    this.btnSelectFri = btnSelectFri;
    this.btnSelectMon = btnSelectMon;
    this.btnSelectSat = btnSelectSat;
    this.btnSelectSun = btnSelectSun;
    this.btnSelectThur = btnSelectThur;
    this.btnSelectTues = btnSelectTues;
    this.btnSelectWed = btnSelectWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout_* attributes get no layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided only by the flag below.
    View root = inflater.inflate(R.layout.layout_select_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the alphabetical field order. Example: if both btnSelectMon and btnSelectWed
    // are missing, the break happens at Mon, and only R.id.btnSelectMon is reported.
    missingId: {
      id = R.id.btnSelectFri;
      TextView btnSelectFri = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFri == null) {
        break missingId;
      }

      id = R.id.btnSelectMon;
      TextView btnSelectMon = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMon == null) {
        break missingId;
      }

      id = R.id.btnSelectSat;
      TextView btnSelectSat = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSat == null) {
        break missingId;
      }

      id = R.id.btnSelectSun;
      TextView btnSelectSun = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSun == null) {
        break missingId;
      }

      id = R.id.btnSelectThur;
      TextView btnSelectThur = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectThur == null) {
        break missingId;
      }

      id = R.id.btnSelectTues;
      TextView btnSelectTues = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTues == null) {
        break missingId;
      }

      id = R.id.btnSelectWed;
      TextView btnSelectWed = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWed == null) {
        break missingId;
      }

      // The argument order here is the constructor's alphabetical order, and the cast requires a
      // LinearLayout root.
      return new LayoutSelectWeekBinding((LinearLayout) rootView, btnSelectFri, btnSelectMon,
          btnSelectSat, btnSelectSun, btnSelectThur, btnSelectTues, btnSelectWed);
    }
    // id still holds the failing lookup's id, which is converted to a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
