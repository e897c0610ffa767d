/*
 * Gives typed access to the views of the yrxipc_activity_doorbell_reset_replay layout through
 * final fields that are set once and never reassigned. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by id, wraps the included menu bar in
 * its own binding and then calls the constructor. Callers can also call bind directly on a tree
 * that was inflated elsewhere. If any child is missing, bind throws a NullPointerException that
 * names the id, and no binding is returned.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellResetReplayBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to LinearLayout,
   * so a root of any other type makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  /**
   * Holds the nested binding for the included menu bar rather than the raw included View, so its
   * children are reached through this object.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvInfo;

  public YrxipcActivityDoorbellResetReplayBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellResetReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellResetReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the root; when attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_reset_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellResetReplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out past the return to the throw below, and id still holds the id
    // that was not found; for example, if ivState is absent, btnDone and container were already
    // found and id equals R.id.ivState.
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is known to exist, so this call never
      // receives null.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new YrxipcActivityDoorbellResetReplayBinding((LinearLayout) rootView, btnDone,
          container, ivState, binding_menuBar, svAddCameraContainer, tvInfo);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
