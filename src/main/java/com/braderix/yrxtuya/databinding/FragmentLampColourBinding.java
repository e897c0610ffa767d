/*
 * Binds the fragment_lamp_colour layout to public final fields: a ConstraintLayout screen with a
 * ColorWheelPalette, two DorbevoProgressbars, two SeekBars, a TitleBarView, nine Guidelines, image
 * and text views and two LinearLayout containers. inflate creates the tree, and bind resolves all
 * twenty-five children by id in a fixed sequence. It passes them to the private constructor in
 * that same sequence and returns a binding only when every lookup succeeds. The fields are never
 * reassigned, so one instance stays tied to one inflated tree, whose root getRoot returns.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public final class FragmentLampColourBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLampSchedule;

  @NonNull
  public final LinearLayout btnLampThemes;

  /**
   * Held as a plain reference; the binding neither reads nor sets its colour, leaving that to the
   * code that owns the binding.
   */
  @NonNull
  public final ColorWheelPalette colorPicker;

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
  public final ImageView ivColourCenter;

  @NonNull
  public final ImageView ivColourLeft;

  @NonNull
  public final ImageView ivColourRight;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final DorbevoProgressbar myColorBright;

  @NonNull
  public final DorbevoProgressbar myColorSaturation;

  /**
   * Only the reference is stored; the binding attaches no listener and sets no range, so callbacks
   * and limits come from the code using the binding.
   */
  @NonNull
  public final SeekBar sbBrightBar;

  @NonNull
  public final SeekBar sbSaturationBar;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvShedule;

  @NonNull
  public final TextView tvThemes;

  /**
   * Parameter order must match the argument order at the call in bind. Many neighbours share a
   * type: nine Guidelines, five ImageViews, two DorbevoProgressbars, two SeekBars and three
   * TextViews. A swap among those still compiles and silently binds the wrong view.
   */
  private FragmentLampColourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLampSchedule, @NonNull LinearLayout btnLampThemes,
      @NonNull ColorWheelPalette colorPicker, @NonNull Guideline guideline10,
      @NonNull Guideline guideline12, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineIcon, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivColourCenter,
      @NonNull ImageView ivColourLeft, @NonNull ImageView ivColourRight,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivThemes,
      @NonNull DorbevoProgressbar myColorBright, @NonNull DorbevoProgressbar myColorSaturation,
      @NonNull SeekBar sbBrightBar, @NonNull SeekBar sbSaturationBar,
      @NonNull TitleBarView titlebar, @NonNull TextView tvOffline, @NonNull TextView tvShedule,
      @NonNull TextView tvThemes) {
    // Assignments only; the constructor checks nothing and relies on bind having rejected every
    // null lookup before calling it.
    this.rootView = rootView;
    this.btnLampSchedule = btnLampSchedule;
    this.btnLampThemes = btnLampThemes;
    this.colorPicker = colorPicker;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guidelineCenter = guidelineCenter;
    this.guidelineIcon = guidelineIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivColourCenter = ivColourCenter;
    this.ivColourLeft = ivColourLeft;
    this.ivColourRight = ivColourRight;
    this.ivSchedule = ivSchedule;
    this.ivThemes = ivThemes;
    this.myColorBright = myColorBright;
    this.myColorSaturation = myColorSaturation;
    this.sbBrightBar = sbBrightBar;
    this.sbSaturationBar = sbSaturationBar;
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
  public static FragmentLampColourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does, so bind receives the layout
    // root and not the parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lamp_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout that drops a required id fails at inflate time
    // rather than when a field is later used.
    return bind(root);
  }

  @NonNull
  public static FragmentLampColourBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the first missing view.
    int id;
    // Each lookup stores its id before searching, then breaks out on null. The labeled block lets
    // all twenty-five checks share the single error path after it instead of repeating the throw.
    missingId: {
      id = R.id.btnLampSchedule;
      // findChildViewById is generic over its return type, so the declared local type drives the
      // cast. If the id sits on a different view class, this line throws ClassCastException
      // instead of yielding null.
      LinearLayout btnLampSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnLampSchedule == null) {
        break missingId;
      }

      id = R.id.btnLampThemes;
      LinearLayout btnLampThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnLampThemes == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorWheelPalette colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // Guidelines are looked up and required like visible views. A layout that drops one, for
      // example guideline12, fails here with its id even if no code reads the field.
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

      id = R.id.ivColourCenter;
      ImageView ivColourCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivColourCenter == null) {
        break missingId;
      }

      id = R.id.ivColourLeft;
      ImageView ivColourLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivColourLeft == null) {
        break missingId;
      }

      id = R.id.ivColourRight;
      ImageView ivColourRight = ViewBindings.findChildViewById(rootView, id);
      if (ivColourRight == null) {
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

      id = R.id.myColorBright;
      DorbevoProgressbar myColorBright = ViewBindings.findChildViewById(rootView, id);
      if (myColorBright == null) {
        break missingId;
      }

      id = R.id.myColorSaturation;
      DorbevoProgressbar myColorSaturation = ViewBindings.findChildViewById(rootView, id);
      if (myColorSaturation == null) {
        break missingId;
      }

      id = R.id.sbBrightBar;
      SeekBar sbBrightBar = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightBar == null) {
        break missingId;
      }

      id = R.id.sbSaturationBar;
      SeekBar sbSaturationBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturationBar == null) {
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

      // Last lookup; reaching the return below means all twenty-five children were found.
      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, after
      // all twenty-five lookups have already run.
      return new FragmentLampColourBinding((ConstraintLayout) rootView, btnLampSchedule,
          btnLampThemes, colorPicker, guideline10, guideline12, guideline7, guideline8, guideline9,
          guidelineCenter, guidelineIcon, guidelineLeft, guidelineRight, ivColourCenter,
          ivColourLeft, ivColourRight, ivSchedule, ivThemes, myColorBright, myColorSaturation,
          sbBrightBar, sbSaturationBar, titlebar, tvOffline, tvShedule, tvThemes);
    }
    // Only reached through a break, with id holding the first absent view in lookup order. With
    // both colorPicker and tvThemes missing, the message names colorPicker, in the
    // package:id/colorPicker form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
