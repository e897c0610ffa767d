/*
 * Holds typed references to the views of the activity_test_panel_mode layout: a root
 * ConstraintLayout, a RadioGroup, three RadioButtons and a TextView. Callers either inflate the
 * layout through inflate, which passes the new root to bind, or hand an already inflated root
 * straight to bind. bind looks up every child by ID and throws if any one is absent, so a returned
 * instance has every field set.
 */
package com.zalnorel.osaio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnorel.osaio.R;

public final class ActivityTestPanelModeBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the root to ConstraintLayout, so a root of
   * another type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAppVersion1;

  @NonNull
  public final RadioButton rbAppVersion2;

  @NonNull
  public final RadioButton rbAppVersion3;

  @NonNull
  public final RadioGroup rgVersion;

  @NonNull
  public final TextView tvVersion;

  public ActivityTestPanelModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbAppVersion1, @NonNull RadioButton rbAppVersion2,
      @NonNull RadioButton rbAppVersion3, @NonNull RadioGroup rgVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rbAppVersion1 = rbAppVersion1;
    this.rbAppVersion2 = rbAppVersion2;
    this.rbAppVersion3 = rbAppVersion3;
    this.rgVersion = rgVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPanelModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPanelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs; the parent still supplies matching layout params. A true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_test_panel_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPanelModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view; e.g. if rb_app_version_2 is absent, id is R.id.rb_app_version_2 and the later
    // lookups never run.
    missingId: {
      id = R.id.rb_app_version_1;
      RadioButton rbAppVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAppVersion1 == null) {
        break missingId;
      }

      id = R.id.rb_app_version_2;
      RadioButton rbAppVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAppVersion2 == null) {
        break missingId;
      }

      id = R.id.rb_app_version_3;
      RadioButton rbAppVersion3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAppVersion3 == null) {
        break missingId;
      }

      id = R.id.rgVersion;
      RadioGroup rgVersion = ViewBindings.findChildViewById(rootView, id);
      if (rgVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityTestPanelModeBinding((ConstraintLayout) rootView, rbAppVersion1,
          rbAppVersion2, rbAppVersion3, rgVersion, tvVersion);
    }
    // Reached only through a break above; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
