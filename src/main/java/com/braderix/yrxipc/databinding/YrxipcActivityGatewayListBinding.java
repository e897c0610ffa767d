/*
 * Binds the yrxipc_activity_gateway_list tree, whose root is a ConstraintLayout. It holds two
 * buttons, two RecyclerViews, three text views and a nested YrxipcMenuBarDorbevoBinding kept under
 * titleBar. inflate always routes through bind. bind checks the eight ids one after another and
 * returns only when all are present; otherwise it throws with the first missing id's name.
 */
package com.braderix.yrxipc.databinding;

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
import com.braderix.yrxipc.R;

/** ViewBinding for {@code yrxipc_activity_gateway_list.xml}. */
public final class YrxipcActivityGatewayListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final FButton btnOther;

  @NonNull
  public final RecyclerView rvGatewayV1;

  @NonNull
  public final RecyclerView rvGatewayV2;

  /**
   * Uses the same binding class that other screens expose as menuBar, here found under the id
   * titleBar.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding titleBar;

  @NonNull
  public final TextView tvGateway1nd;

  @NonNull
  public final TextView tvGateway2nd;

  @NonNull
  public final TextView tvInfo;

  /**
   * Does no lookups; any view passed here is trusted to belong to the tree rooted at rootView.
   */
  public YrxipcActivityGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnNext, @NonNull FButton btnOther, @NonNull RecyclerView rvGatewayV1,
      @NonNull RecyclerView rvGatewayV2, @NonNull YrxipcMenuBarDorbevoBinding titleBar,
      @NonNull TextView tvGateway1nd, @NonNull TextView tvGateway2nd, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOther = btnOther;
    this.rvGatewayV1 = rvGatewayV1;
    this.rvGatewayV2 = rvGatewayV2;
    this.titleBar = titleBar;
    this.tvGateway1nd = tvGateway1nd;
    this.tvGateway2nd = tvGateway2nd;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflated root, not the parent, is what gets bound;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.yrxipc_activity_gateway_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityGatewayListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the lookup that failed. If rvGatewayV1 and tvInfo are both missing,
    // rvGatewayV1 is named, since it is tried third and tvInfo last.
    missingId: {
      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOther;
      FButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.rvGatewayV1;
      RecyclerView rvGatewayV1 = ViewBindings.findChildViewById(rootView, id);
      if (rvGatewayV1 == null) {
        break missingId;
      }

      id = R.id.rvGatewayV2;
      RecyclerView rvGatewayV2 = ViewBindings.findChildViewById(rootView, id);
      if (rvGatewayV2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binds the included bar before the text views are looked up, so a failure inside that
      // nested bind comes before theirs.
      YrxipcMenuBarDorbevoBinding binding_titleBar = YrxipcMenuBarDorbevoBinding.bind(titleBar);

      id = R.id.tvGateway1nd;
      TextView tvGateway1nd = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway1nd == null) {
        break missingId;
      }

      id = R.id.tvGateway2nd;
      TextView tvGateway2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2nd == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new YrxipcActivityGatewayListBinding((ConstraintLayout) rootView, btnNext, btnOther,
          rvGatewayV1, rvGatewayV2, binding_titleBar, tvGateway1nd, tvGateway2nd, tvInfo);
    }
    // getResourceName yields a name like package:id/btnOther, which is joined onto the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
