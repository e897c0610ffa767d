/*
 * Wraps the inflated activity_tuya_device_add_select layout and holds typed references to eleven
 * of its views plus one nested binding, so callers reach them through fields instead of repeated
 * lookups. Callers usually start with inflate, which builds the view tree and passes its root to
 * bind; bind can also be called on a tree inflated elsewhere. bind resolves every id up front and
 * either returns a fully populated instance or throws, so every public field of a returned object
 * is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaDeviceAddSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top-level element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnTryAgain;

  @NonNull
  public final ConstraintLayout cslBlueTooth;

  /**
   * Not a view but a binding over the included menu bar layout; its own fields give access to that
   * layout's children.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSearchLoading;

  @NonNull
  public final RecyclerView recyclerBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvTopInfoScan;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityTuyaDeviceAddSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnTryAgain, @NonNull ConstraintLayout cslBlueTooth,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView ivIcon, @NonNull ImageView ivSearchLoading,
      @NonNull RecyclerView recyclerBluetooth, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTopInfo, @NonNull TextView tvTopInfoScan) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.cslBlueTooth = cslBlueTooth;
    this.deviceMenuBar = deviceMenuBar;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.ivSearchLoading = ivSearchLoading;
    this.recyclerBluetooth = recyclerBluetooth;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
    this.tvTopInfoScan = tvTopInfoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, while parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_tuya_device_add_select, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      // The generic lookup is assigned to a typed local, so a view of another type at this id
      // fails with ClassCastException here rather than reaching the missing-id path.
      FButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cslBlueTooth;
      ConstraintLayout cslBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (cslBlueTooth == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked; if a later id is missing, this object is simply discarded.
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.glIcon;
      Guideline glIcon = ViewBindings.findChildViewById(rootView, id);
      if (glIcon == null) {
        break missingId;
      }

      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      // Some ids use underscores (iv_icon, tv_title, recycler_view) while the fields are
      // camelCase, so renaming an id in the XML means changing the matching R.id reference here.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchLoading;
      ImageView ivSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.recycler_bluetooth;
      RecyclerView recyclerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBluetooth == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.tvTopInfoScan;
      TextView tvTopInfoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoScan == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityTuyaDeviceAddSelectBinding((LinearLayout) rootView, btnTryAgain,
          cslBlueTooth, binding_deviceMenuBar, glIcon, glText, ivIcon, ivSearchLoading,
          recyclerBluetooth, recyclerView, tvTitle, tvTopInfo, tvTopInfoScan);
    }
    // id still holds the last value assigned, which is the first id not found; for example, if
    // both btnTryAgain and tvTitle are absent, the message names btnTryAgain because its check
    // runs first. The name comes back in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
