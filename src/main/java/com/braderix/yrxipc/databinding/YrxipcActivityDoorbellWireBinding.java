/*
 * Wraps an inflated yrxipc_activity_doorbell_wire tree in an object that holds typed references to
 * its root and seven required views. Both inflate overloads end in bind. bind looks up each id in
 * a fixed order and builds a nested YrxipcMenuBarDorbevoBinding from the menuBar view. It throws
 * at the first id it cannot find, so a returned binding always has every field set.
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

/** ViewBinding for {@code yrxipc_activity_doorbell_wire.xml}. */
public final class YrxipcActivityDoorbellWireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  /**
   * Holds the binding built over the menuBar view, not the view itself; reach that layout's views
   * through it.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoFlashing;

  /**
   * Only stores the references and checks nothing, so a caller that skips bind must pass views
   * from one tree.
   */
  public YrxipcActivityDoorbellWireBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvInfo, @NonNull TextView tvNoFlashing) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvInfo = tvInfo;
    this.tvNoFlashing = tvNoFlashing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout's own root and not the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_wire, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellWireBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that failed. If ivState and tvInfo
    // are both absent, the message names ivState, because it is checked first.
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
      // The nested bind runs before svAddCameraContainer is checked, so an error inside it is
      // raised first.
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

      id = R.id.tvNoFlashing;
      TextView tvNoFlashing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlashing == null) {
        break missingId;
      }

      return new YrxipcActivityDoorbellWireBinding((LinearLayout) rootView, btnDone, container,
          ivState, binding_menuBar, svAddCameraContainer, tvInfo, tvNoFlashing);
    }
    // Converts the number to a name such as package:id/btnDone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
