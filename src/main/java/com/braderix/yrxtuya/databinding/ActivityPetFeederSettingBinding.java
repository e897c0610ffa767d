/*
 * Binds the activity_pet_feeder_setting layout. inflate creates the tree, and bind fetches a
 * remove button, an empty-state image, container and text, a RecyclerView and an included menu
 * bar, then builds the binding around the LinearLayout root. The toolbar field holds a
 * MenuBarDorbevoBinding rather than a View, so its own child views are reached through that nested
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityPetFeederSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRemove;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityPetFeederSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRemove, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout layoutNoData, @NonNull RecyclerView recyclerView,
      @NonNull MenuBarDorbevoBinding toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetFeederSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetFeederSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout parameters. The view joins the
    // parent below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pet_feeder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetFeederSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_remove;
      FButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // findChildViewById searches descendants at any depth, so each empty-state view is found
      // directly from rootView however it is nested in the layout.
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included menu bar is bound before tv_no_data is looked up, so a failure inside
      // MenuBarDorbevoBinding.bind surfaces first even if tv_no_data is also missing.
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a different root type raises a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityPetFeederSettingBinding((LinearLayout) rootView, btnRemove, ivNoData,
          layoutNoData, recyclerView, binding_toolbar, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
