/*
 * Binds the yrxipc_activity_doorbell_scan_help layout, a LinearLayout root that holds a container,
 * the included menu bar and a ScrollView, to typed final fields. inflate builds the tree and
 * delegates to bind. bind resolves the three children in order, wraps the menu bar in its own
 * binding and constructs the object. If any of them is absent, bind throws a NullPointerException
 * naming it.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellScanHelpBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind casts its argument to this type, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding for the included menu bar, created inside bind once that view is found.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  public YrxipcActivityDoorbellScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull YrxipcMenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer) {
    this.rootView = rootView;
    this.container = container;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; if attachToParent is true, the
    // root is added here, and parent must be non-null.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the id that failed; if only svAddCameraContainer is missing, the message names it.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The included view is bound only after the null check, so the nested bind never sees null.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      return new YrxipcActivityDoorbellScanHelpBinding((LinearLayout) rootView, container,
          binding_menuBar, svAddCameraContainer);
    }
    // The integer id becomes its resource name, so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
