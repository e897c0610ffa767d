/*
 * Gives typed, non-null references to the views of the 4G learn-more layout, each found by id once
 * when the binding is built. inflate builds the layout and passes its root to bind, which runs the
 * constructor; there required looks up each id and throws at once if one is absent, so a layout
 * without a view fails at binding, not at first use. The menu bar is an included layout wrapped in
 * its own binding, so its inner views are reached through menuBar.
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

/** Typed handles to yrxipc_activity_learn_more_4g (every view required). */
public final class YrxipcActivityLearnMore4gBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvApnTip;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final LinearLayout linearlayoutDelete;

  private YrxipcActivityLearnMore4gBinding(@NonNull View root) {
    // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
    // ClassCastException here.
    rootView = (LinearLayout) root;
    menuBar = YrxipcMenuBarDorbevoBinding.bind(required(root, R.id.menuBar));
    ivReset = required(root, R.id.ivReset);
    tvInfo = required(root, R.id.tvInfo);
    tvApnTip = required(root, R.id.tvApnTip);
    tvHelp = required(root, R.id.tvHelp);
    linearlayoutDelete = required(root, R.id.linearlayout_delete);
  }

  /**
   * Throws NullPointerException with the resource name of the missing id, so the message shows
   * which view the layout lacks.
   */
  private static <T extends View> T required(View root, int id) {
    T view = root.findViewById(id);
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
  public static YrxipcActivityLearnMore4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityLearnMore4gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yrxipc_activity_learn_more_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityLearnMore4gBinding bind(@NonNull View rootView) {
    return new YrxipcActivityLearnMore4gBinding(rootView);
  }
}
