/*
 * Binds the yrxipc_activity_gateway_name tree under a ConstraintLayout root. It holds a save
 * button, an InputFrameView, an icon, five text views and a nested menu-bar binding. bind fetches
 * each id in order, wraps menuBar in its own binding partway through, and throws with the first
 * missing id's name. The inflate overloads exist only to produce a root and pass it to bind.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

/** ViewBinding for {@code yrxipc_activity_gateway_name.xml}. */
public final class YrxipcActivityGatewayNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSave;

  /**
   * Looked up as the project's InputFrameView type; the lookup result is assigned to that type
   * without checking it.
   */
  @NonNull
  public final InputFrameView ipvName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the nested binding over the menuBar view, giving typed access to that bar's views.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvBackyard;

  @NonNull
  public final TextView tvBaseStation;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Stores references only; bind is what ensures every argument was actually found.
   */
  public YrxipcActivityGatewayNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnSave, @NonNull InputFrameView ipvName, @NonNull ImageView ivIcon,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull TextView tvBackyard,
      @NonNull TextView tvBaseStation, @NonNull TextView tvDoorbell, @NonNull TextView tvOffice,
      @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ipvName = ipvName;
    this.ivIcon = ivIcon;
    this.menuBar = menuBar;
    this.tvBackyard = tvBackyard;
    this.tvBaseStation = tvBaseStation;
    this.tvDoorbell = tvDoorbell;
    this.tvOffice = tvOffice;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityGatewayNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityGatewayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the view is not attached by the inflater, so
    // bind sees the layout's own root.
    View root = inflater.inflate(R.layout.yrxipc_activity_gateway_name, parent, false);
    if (attachToParent) {
      // Passing true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityGatewayNameBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup under way, so the code after the block reports exactly that one.
    // With ivIcon and tvOffice both absent, ivIcon is named.
    missingId: {
      id = R.id.btnSave;
      FButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ipvName;
      InputFrameView ipvName = ViewBindings.findChildViewById(rootView, id);
      if (ipvName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Calls the nested bind before tvBackyard is checked, so errors from inside the menu bar
      // come first.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvBackyard;
      TextView tvBackyard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackyard == null) {
        break missingId;
      }

      id = R.id.tvBaseStation;
      TextView tvBaseStation = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseStation == null) {
        break missingId;
      }

      id = R.id.tvDoorbell;
      TextView tvDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new YrxipcActivityGatewayNameBinding((ConstraintLayout) rootView, btnSave, ipvName,
          ivIcon, binding_menuBar, tvBackyard, tvBaseStation, tvDoorbell, tvOffice, tvSuggestion);
    }
    // Gives a readable name such as package:id/tvSuggestion instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
