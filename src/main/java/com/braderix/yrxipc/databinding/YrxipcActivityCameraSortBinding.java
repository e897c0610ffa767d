/*
 * Binds the camera sort layout's views to fields once, at construction, so callers reach the menu
 * bar and the device list without lookups. A missing view throws at bind time and names its
 * resource id. The menu bar is wrapped in its own binding.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braderix.yrxipc.R;

/** Typed handles to yrxipc_activity_camera_sort (every view required). */
public final class YrxipcActivityCameraSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final RecyclerView rvDeviceList;

  private YrxipcActivityCameraSortBinding(@NonNull View root) {
    // The layout's root must be a LinearLayout; any other root type fails here with
    // ClassCastException.
    rootView = (LinearLayout) root;
    // The included menu bar is bound through its own binding class, starting from the view found
    // here.
    menuBar = YrxipcMenuBarDorbevoBinding.bind(required(root, R.id.menuBar));
    rvDeviceList = required(root, R.id.rvDeviceList);
  }

  private static <T extends View> T required(View root, int id) {
    T view = root.findViewById(id);
    // Failing with the resource name makes a layout mismatch show up at inflate time, not at first
    // use.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityCameraSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityCameraSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand when asked, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.yrxipc_activity_camera_sort, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityCameraSortBinding bind(@NonNull View rootView) {
    return new YrxipcActivityCameraSortBinding(rootView);
  }
}
