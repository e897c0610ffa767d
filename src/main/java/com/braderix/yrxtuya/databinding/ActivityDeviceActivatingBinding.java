/*
 * Binds the activity_device_activating layout to typed fields. Either inflate builds the view tree
 * and passes its root to bind, which looks up an FButton, a RecyclerView and a TextView by id and
 * keeps them with the ConstraintLayout root. An instance can only be made through bind, so each
 * field is set once and is non-null. A layout that lacks any of the three ids makes bind throw
 * instead of returning a partial binding.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityDeviceActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  private ActivityDeviceActivatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnAction, @NonNull RecyclerView recyclerView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the new view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is fixed at
    // false, so inflate returns the layout's own root rather than the parent. Attaching is done on
    // the next line instead, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_activating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceActivatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set and report it.
    int id;
    missingId: {
      id = R.id.btn_action;
      FButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceActivatingBinding((ConstraintLayout) rootView, btnAction,
          recyclerView, tvTip);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // example, if recycler_view and tv_tip are both absent, the first break leaves id at
    // recycler_view, so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
