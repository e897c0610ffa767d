/*
 * Builds a typed holder for the views of the activity_name_group layout. inflate creates the view
 * tree and passes it to bind, which looks up a button, an input view and an included menu bar by
 * ID and hands them to the private constructor. Callers reach the tree through getRoot and the
 * public final fields, which only bind sets, so every instance holds all three views.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityNameGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnGroupSave;

  @NonNull
  public final InputFrameView ipvGroupName;

  @NonNull
  public final MenuBarDorbevoBinding nameGroupMenuBar;

  private ActivityNameGroupBinding(@NonNull LinearLayout rootView, @NonNull FButton btnGroupSave,
      @NonNull InputFrameView ipvGroupName, @NonNull MenuBarDorbevoBinding nameGroupMenuBar) {
    this.rootView = rootView;
    this.btnGroupSave = btnGroupSave;
    this.ipvGroupName = ipvGroupName;
    this.nameGroupMenuBar = nameGroupMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout parameters during
    // inflation without taking the view. Attaching happens below only on request, so a null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_name_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it holds the ID of the view that was missing.
    // For example, if btnGroupSave is found but ipvGroupName is not, the message names
    // ipvGroupName.
    missingId: {
      id = R.id.btnGroupSave;
      FButton btnGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupSave == null) {
        break missingId;
      }

      id = R.id.ipvGroupName;
      InputFrameView ipvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ipvGroupName == null) {
        break missingId;
      }

      id = R.id.nameGroupMenuBar;
      View nameGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (nameGroupMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_nameGroupMenuBar = MenuBarDorbevoBinding.bind(nameGroupMenuBar);

      return new ActivityNameGroupBinding((LinearLayout) rootView, btnGroupSave, ipvGroupName,
          binding_nameGroupMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
