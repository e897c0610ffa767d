// Generated-style ViewBinding for R.layout.activity_test_google_play_rate. Field names b..g are
// the shrunk names its caller (GooglePlayRateTestActivity) uses.
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxhome.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the rate-test layout, found once in bind, so the activity reads them as
 * fields instead of looking them up.
 */
public final class ActivityTestGooglePlayRateBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Copies the account (btnCopyAccount). */
  @NonNull
  public final View b;

  /** Sets the default interval (btnReset). */
  @NonNull
  public final View c;

  /** Sets the interval from g (btnSend). */
  @NonNull
  public final View d;

  /** Survey in normal mode (btnSurveyReset). */
  @NonNull
  public final View e;

  /** Survey in test mode (btnSurveyTest). */
  @NonNull
  public final View f;

  /** The interval input (etContent). */
  @NonNull
  public final EditText g;

  private ActivityTestGooglePlayRateBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull EditText g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityTestGooglePlayRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGooglePlayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout params;
    // attaching is done here by hand, so bind sees the same root either way. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_google_play_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six child views in order. A missing one breaks out of the labelled block with id
   * still holding its id, and that id's full resource name goes into the NullPointerException;
   * e.g. a layout without btnSend fails naming btnSend. The root must be a LinearLayout, or the
   * cast throws.
   */
  @NonNull
  public static ActivityTestGooglePlayRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCopyAccount;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.btnReset;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.btnSend;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.btnSurveyReset;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.btnSurveyTest;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.etContent;
      EditText g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      return new ActivityTestGooglePlayRateBinding((LinearLayout) rootView, b, c, d, e, f, g);
    }
    // Reached only through break; when all six views are found, the method has already returned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
