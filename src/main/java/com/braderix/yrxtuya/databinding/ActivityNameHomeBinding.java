/*
 * Wraps the activity_name_home layout in a typed holder. inflate builds the view tree, and bind
 * finds an included menu bar, a done button and a name input by ID, then passes them to the
 * private constructor. Because bind either returns a fully filled instance or throws, the public
 * final fields are never null.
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

public final class ActivityNameHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding addHomeMenuBar;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvHomeName;

  private ActivityNameHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addHomeMenuBar, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvHomeName) {
    this.rootView = rootView;
    this.addHomeMenuBar = addHomeMenuBar;
    this.btnDone = btnDone;
    this.ipvHomeName = ipvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.addHomeMenuBar;
      View addHomeMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addHomeMenuBar == null) {
        break missingId;
      }
      // The menu bar is an included layout, so it is found as a plain View and wrapped by
      // MenuBarDorbevoBinding.bind before the next lookup. An exception from that call propagates
      // as is instead of reaching the missing-ID report.
      MenuBarDorbevoBinding binding_addHomeMenuBar = MenuBarDorbevoBinding.bind(addHomeMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvHomeName;
      InputFrameView ipvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (ipvHomeName == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityNameHomeBinding((LinearLayout) rootView, binding_addHomeMenuBar, btnDone,
          ipvHomeName);
    }
    // Reached only through a break from the block above. getResourceName turns the numeric ID left
    // in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
