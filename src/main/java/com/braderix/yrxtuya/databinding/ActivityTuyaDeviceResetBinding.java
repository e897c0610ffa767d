/*
 * Wraps the inflated activity_tuya_device_reset layout and holds typed references to eleven of its
 * views plus one nested binding for an included menu bar. inflate builds the view tree and
 * forwards its root to bind, which looks up each required id in a fixed order. bind returns a
 * fully populated instance only when every lookup succeeds; otherwise it throws naming the first
 * absent id, so callers never see a partly filled binding.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaDeviceResetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to LinearLayout, so the layout file's
   * outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, giving access to the children of the included menu bar
   * layout.
   */
  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;

  @NonNull
  public final FButton btnReset;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout ivContainer;

  @NonNull
  public final ImageView ivStateStep1;

  @NonNull
  public final ImageView ivStateStep2;

  @NonNull
  public final ScrollView svAddDeviceContainer;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvResetStep1;

  @NonNull
  public final TextView tvResetStep2;

  @NonNull
  public final TextView tvStep1info1;

  /**
   * Only bind calls this, after confirming each argument was found.
   */
  private ActivityTuyaDeviceResetBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull FButton btnReset,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout ivContainer,
      @NonNull ImageView ivStateStep1, @NonNull ImageView ivStateStep2,
      @NonNull ScrollView svAddDeviceContainer, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvResetStep1, @NonNull TextView tvResetStep2,
      @NonNull TextView tvStep1info1) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.btnReset = btnReset;
    this.container = container;
    this.ivContainer = ivContainer;
    this.ivStateStep1 = ivStateStep1;
    this.ivStateStep2 = ivStateStep2;
    this.svAddDeviceContainer = svAddDeviceContainer;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvResetStep1 = tvResetStep1;
    this.tvResetStep2 = tvResetStep2;
    this.tvStep1info1 = tvStep1info1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the XML root are ignored when this overload is
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; false keeps the returned view as the layout
    // root, and parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_tuya_device_reset, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaDeviceResetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addDeviceMenuBar;
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      // This is the first lookup, so the nested binding is created before any other view is
      // verified and is thrown away if a later id is missing.
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      id = R.id.btnReset;
      // The typed assignment means a view of a different class at this id raises
      // ClassCastException here instead of the missing-view exception.
      FButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The XML id is iv_container while the field is ivContainer; like tv_num1 and tv_num2,
      // underscore ids map to camelCase fields, and renaming an id means changing the matching
      // R.id reference here.
      id = R.id.iv_container;
      RelativeLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.ivStateStep1;
      ImageView ivStateStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep1 == null) {
        break missingId;
      }

      id = R.id.ivStateStep2;
      ImageView ivStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep2 == null) {
        break missingId;
      }

      id = R.id.svAddDeviceContainer;
      ScrollView svAddDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvResetStep1;
      TextView tvResetStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStep1 == null) {
        break missingId;
      }

      id = R.id.tvResetStep2;
      TextView tvResetStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep1info1;
      TextView tvStep1info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1info1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityTuyaDeviceResetBinding((LinearLayout) rootView, binding_addDeviceMenuBar,
          btnReset, container, ivContainer, ivStateStep1, ivStateStep2, svAddDeviceContainer,
          tvNum1, tvNum2, tvResetStep1, tvResetStep2, tvStep1info1);
    }
    // id holds the first id that failed, because each lookup assigns id before checking; if
    // ivStateStep2 and tvNum2 were both absent, ivStateStep2 would be reported since its check
    // comes first. The resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
