/*
 * Gives typed, non-null references to the views of the fragment_lamp_white layout, so callers need
 * no findViewById calls or casts. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. All fields
 * are final and set once by the private constructor, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public final class FragmentLampWhiteBinding implements ViewBinding {
  /**
   * Always a ConstraintLayout, because bind casts the root to that type before building the
   * binding; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeviceToggle;

  @NonNull
  public final LinearLayout btnLampSchedule;

  @NonNull
  public final LinearLayout btnLampThemes;

  /**
   * The guidelines draw nothing, but bind still requires each one, so removing any of them from
   * the layout makes bind throw rather than leaving the field null.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivLampToggle;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final ImageView ivWhiteCenter;

  @NonNull
  public final ImageView ivWhiteLeft;

  @NonNull
  public final ImageView ivWhiteRight;

  /**
   * Both progress bars share one custom widget type, and bind only tests for null, so a view of
   * another class under these ids fails with a ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final DorbevoProgressbar myWhiteBright;

  @NonNull
  public final DorbevoProgressbar myWhiteTemperature;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvOffline;

  /**
   * Each field name mirrors its R.id name, here R.id.tvShedule, so renaming the id in the layout
   * also means renaming the field and the lookup in bind.
   */
  @NonNull
  public final TextView tvShedule;

  @NonNull
  public final TextView tvThemes;

  /**
   * Private, so bind is the only way to create a binding; that is what guarantees every field is
   * non-null.
   */
  private FragmentLampWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeviceToggle, @NonNull LinearLayout btnLampSchedule,
      @NonNull LinearLayout btnLampThemes, @NonNull Guideline guideline10,
      @NonNull Guideline guideline12, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineIcon, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivLampToggle,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivThemes, @NonNull ImageView ivWhiteCenter,
      @NonNull ImageView ivWhiteLeft, @NonNull ImageView ivWhiteRight,
      @NonNull DorbevoProgressbar myWhiteBright, @NonNull DorbevoProgressbar myWhiteTemperature,
      @NonNull TitleBarView titlebar, @NonNull TextView tvOffline, @NonNull TextView tvShedule,
      @NonNull TextView tvThemes) {
    this.rootView = rootView;
    this.btnDeviceToggle = btnDeviceToggle;
    this.btnLampSchedule = btnLampSchedule;
    this.btnLampThemes = btnLampThemes;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guidelineCenter = guidelineCenter;
    this.guidelineIcon = guidelineIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivLampToggle = ivLampToggle;
    this.ivSchedule = ivSchedule;
    this.ivThemes = ivThemes;
    this.ivWhiteCenter = ivWhiteCenter;
    this.ivWhiteLeft = ivWhiteLeft;
    this.ivWhiteRight = ivWhiteRight;
    this.myWhiteBright = myWhiteBright;
    this.myWhiteTemperature = myWhiteTemperature;
    this.titlebar = titlebar;
    this.tvOffline = tvOffline;
    this.tvShedule = tvShedule;
    this.tvThemes = tvThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLampWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params
    // matching the parent's type without adding the view; the add is done separately below so bind
    // runs on the same root either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lamp_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampWhiteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The labeled block acts as a single exit for every failed lookup: any break skips the
    // constructor call and lands on the error path below.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // only the first missing one is named.
      id = R.id.btnDeviceToggle;
      ImageView btnDeviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceToggle == null) {
        break missingId;
      }

      id = R.id.btnLampSchedule;
      LinearLayout btnLampSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnLampSchedule == null) {
        break missingId;
      }

      id = R.id.btnLampThemes;
      LinearLayout btnLampThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnLampThemes == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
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

      id = R.id.ivLampToggle;
      ImageView ivLampToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLampToggle == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivThemes;
      ImageView ivThemes = ViewBindings.findChildViewById(rootView, id);
      if (ivThemes == null) {
        break missingId;
      }

      id = R.id.ivWhiteCenter;
      ImageView ivWhiteCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteCenter == null) {
        break missingId;
      }

      id = R.id.ivWhiteLeft;
      ImageView ivWhiteLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLeft == null) {
        break missingId;
      }

      id = R.id.ivWhiteRight;
      ImageView ivWhiteRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteRight == null) {
        break missingId;
      }

      id = R.id.myWhiteBright;
      DorbevoProgressbar myWhiteBright = ViewBindings.findChildViewById(rootView, id);
      if (myWhiteBright == null) {
        break missingId;
      }

      id = R.id.myWhiteTemperature;
      DorbevoProgressbar myWhiteTemperature = ViewBindings.findChildViewById(rootView, id);
      if (myWhiteTemperature == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvShedule;
      TextView tvShedule = ViewBindings.findChildViewById(rootView, id);
      if (tvShedule == null) {
        break missingId;
      }

      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root element is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentLampWhiteBinding((ConstraintLayout) rootView, btnDeviceToggle,
          btnLampSchedule, btnLampThemes, guideline10, guideline12, guideline7, guideline8,
          guideline9, guidelineCenter, guidelineIcon, guidelineLeft, guidelineRight, ivLampToggle,
          ivSchedule, ivThemes, ivWhiteCenter, ivWhiteLeft, ivWhiteRight, myWhiteBright,
          myWhiteTemperature, titlebar, tvOffline, tvShedule, tvThemes);
    }
    // Example: if btnDeviceToggle is found but btnLampSchedule is not, id still equals
    // R.id.btnLampSchedule here, and getResourceName turns it into the package:id/btnLampSchedule
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
