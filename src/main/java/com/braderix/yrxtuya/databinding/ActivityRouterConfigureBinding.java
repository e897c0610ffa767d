/*
 * Binds the router-configure layout to typed fields. inflate builds the tree from
 * R.layout.activity_router_configure and hands its root to bind. bind looks up thirteen required
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * Inside the labeled block, the first lookup that returns null jumps out, and that view's id
 * becomes a resource name in a NullPointerException. The included menu bar is kept as its own
 * MenuBarDorbevoBinding rather than a plain View.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

/**
 * Every public field is final and set once by the constructor, so a binding always reflects the
 * views found when bind ran. A freshly inflated tree needs a new binding.
 */
public final class ActivityRouterConfigureBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type; getRoot is the
   * only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRouterConfigureStp1;

  @NonNull
  public final ImageView ivRouterConfigureStp2;

  @NonNull
  public final ImageView ivRouterConfigureStp3;

  @NonNull
  public final ImageView ivRouterConfigureStp4;

  /**
   * Unlike the other fields this is a binding, not a View. It is built by
   * MenuBarDorbevoBinding.bind from the child found under R.id.mbRouterConfigure.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbRouterConfigure;

  @NonNull
  public final ScrollView svRouterConfigureContainer;

  @NonNull
  public final TextView tvRouterConfigureBottomTip1;

  @NonNull
  public final TextView tvRouterConfigureBottomTip2;

  @NonNull
  public final TextView tvRouterConfigureStep1;

  @NonNull
  public final TextView tvRouterConfigureStep2;

  @NonNull
  public final TextView tvRouterConfigureStep3;

  @NonNull
  public final TextView tvRouterConfigureStep4;

  @NonNull
  public final TextView tvRouterConfigureTopTip1;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityRouterConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRouterConfigureStp1, @NonNull ImageView ivRouterConfigureStp2,
      @NonNull ImageView ivRouterConfigureStp3, @NonNull ImageView ivRouterConfigureStp4,
      @NonNull MenuBarDorbevoBinding mbRouterConfigure,
      @NonNull ScrollView svRouterConfigureContainer,
      @NonNull TextView tvRouterConfigureBottomTip1,
      @NonNull TextView tvRouterConfigureBottomTip2, @NonNull TextView tvRouterConfigureStep1,
      @NonNull TextView tvRouterConfigureStep2, @NonNull TextView tvRouterConfigureStep3,
      @NonNull TextView tvRouterConfigureStep4, @NonNull TextView tvRouterConfigureTopTip1) {
    this.rootView = rootView;
    this.ivRouterConfigureStp1 = ivRouterConfigureStp1;
    this.ivRouterConfigureStp2 = ivRouterConfigureStp2;
    this.ivRouterConfigureStp3 = ivRouterConfigureStp3;
    this.ivRouterConfigureStp4 = ivRouterConfigureStp4;
    this.mbRouterConfigure = mbRouterConfigure;
    this.svRouterConfigureContainer = svRouterConfigureContainer;
    this.tvRouterConfigureBottomTip1 = tvRouterConfigureBottomTip1;
    this.tvRouterConfigureBottomTip2 = tvRouterConfigureBottomTip2;
    this.tvRouterConfigureStep1 = tvRouterConfigureStep1;
    this.tvRouterConfigureStep2 = tvRouterConfigureStep2;
    this.tvRouterConfigureStep3 = tvRouterConfigureStep3;
    this.tvRouterConfigureStep4 = tvRouterConfigureStep4;
    this.tvRouterConfigureTopTip1 = tvRouterConfigureTopTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityRouterConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. A non-null parent still supplies layout params. Attaching happens explicitly
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_router_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout. With another root type,
   * the cast at construction throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityRouterConfigureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the failed
      // view. For example, if tvRouterConfigureStep_3 is absent, id still holds that value when
      // break jumps out, and no later lookup runs.
      id = R.id.ivRouterConfigureStp_1;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast to ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      ImageView ivRouterConfigureStp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp1 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_2;
      ImageView ivRouterConfigureStp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp2 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_3;
      ImageView ivRouterConfigureStp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp3 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_4;
      ImageView ivRouterConfigureStp4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp4 == null) {
        break missingId;
      }

      id = R.id.mbRouterConfigure;
      View mbRouterConfigure = ViewBindings.findChildViewById(rootView, id);
      if (mbRouterConfigure == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so it runs before the later
      // lookups are tried.
      MenuBarDorbevoBinding binding_mbRouterConfigure = MenuBarDorbevoBinding.bind(mbRouterConfigure);

      id = R.id.svRouterConfigureContainer;
      ScrollView svRouterConfigureContainer = ViewBindings.findChildViewById(rootView, id);
      if (svRouterConfigureContainer == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureBottomTip_1;
      TextView tvRouterConfigureBottomTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureBottomTip1 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureBottomTip_2;
      TextView tvRouterConfigureBottomTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureBottomTip2 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_1;
      TextView tvRouterConfigureStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep1 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_2;
      TextView tvRouterConfigureStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep2 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_3;
      TextView tvRouterConfigureStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep3 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_4;
      TextView tvRouterConfigureStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep4 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureTopTip_1;
      TextView tvRouterConfigureTopTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureTopTip1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Arguments must follow the constructor's
      // parameter order, because several share a type (ImageView, TextView) and a swap would still
      // compile.
      return new ActivityRouterConfigureBinding((ConstraintLayout) rootView, ivRouterConfigureStp1,
          ivRouterConfigureStp2, ivRouterConfigureStp3, ivRouterConfigureStp4,
          binding_mbRouterConfigure, svRouterConfigureContainer, tvRouterConfigureBottomTip1,
          tvRouterConfigureBottomTip2, tvRouterConfigureStep1, tvRouterConfigureStep2,
          tvRouterConfigureStep3, tvRouterConfigureStep4, tvRouterConfigureTopTip1);
    }
    // Reached only through break. getResourceName turns the numeric id into a package:type/name
    // string, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
