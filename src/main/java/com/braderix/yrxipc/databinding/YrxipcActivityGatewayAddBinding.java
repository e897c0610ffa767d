/*
 * Wraps an inflated yrxipc_activity_gateway_add tree in an object with typed references to its
 * root, a Lottie animation, a button, a container, a nested menu-bar binding and six text views.
 * The inflate overloads delegate to bind. bind resolves every id in declaration order and throws
 * on the first one that is missing, naming it. Fields are final and are assigned once, so the
 * object is a fixed snapshot of the lookup.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

/** ViewBinding for {@code yrxipc_activity_gateway_add.xml}. */
public final class YrxipcActivityGatewayAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id animation_view; several ids here use underscores while the fields are
   * camel case. Search the layout for the underscored spelling.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  /**
   * Comes from id tv_1, and tv2 comes from tv_2. A rename in the layout must match those ids, not
   * the field names.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvNoFlashing;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Assigns the references without checking them; bind is the path that guarantees all of them
   * exist.
   */
  public YrxipcActivityGatewayAddBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnNext,
      @NonNull LinearLayout container, @NonNull YrxipcMenuBarDorbevoBinding menuBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvInfo1,
      @NonNull TextView tvNoFlashing, @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.container = container;
    this.menuBar = menuBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvInfo1 = tvInfo1;
    this.tvNoFlashing = tvNoFlashing;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no layout params from one
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while keeping the returned view as
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.yrxipc_activity_gateway_add, parent, false);
    if (attachToParent) {
      // Only here is the root added, and only when asked; a null parent with true fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityGatewayAddBinding bind(@NonNull View rootView) {
    int id;
    // Every miss jumps past the return with id left at the failing id. With both tv_2 and tv_step2
    // missing, tv_2 is reported because it comes earlier.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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
      // Builds the menu bar's own binding from the found view before the text views are checked.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvNoFlashing;
      TextView tvNoFlashing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlashing == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type raises
      // ClassCastException.
      return new YrxipcActivityGatewayAddBinding((LinearLayout) rootView, animationView, btnNext,
          container, binding_menuBar, tv1, tv2, tvInfo1, tvNoFlashing, tvStep1, tvStep2);
    }
    // Maps the numeric id back to its package:id/name form so the exception message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
