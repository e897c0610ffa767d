/*
 * Turns the yrxhome_fragment_smart_ty layout into an object with one typed field per named view.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up fifteen child
 * views by id and hands them, with the root, to the constructor. bind either returns a binding
 * whose fields are all non-null or throws naming the first id it could not find, so no partly
 * filled binding is returned. Every field is final, so a binding keeps pointing at the same view
 * tree for its whole life.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivizo.quickui.button.FButton;
import com.google.android.material.tabs.TabLayout;
import com.braderix.yrxhome.R;

public final class YrxhomeFragmentSmartTyBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout by the cast there; getRoot returns this
   * same object.
   */
  public final ConstraintLayout rootView;

  public final FButton btnActivate;

  public final ConstraintLayout clsNetworkTip;

  public final ConstraintLayout cslActivateLayout;

  public final FrameLayout flHomeList;

  public final AppCompatImageView ivCloseIcon;

  public final AppCompatImageView ivRight;

  public final AppCompatImageView ivSecondRight;

  public final RecyclerView rcvHomeList;

  public final TabLayout tabLayout;

  public final ConstraintLayout titleBar;

  public final AppCompatTextView tvActivateMsg;

  public final AppCompatTextView tvActivateTitle;

  public final AppCompatTextView tvNetworkWeakTip;

  public final AppCompatTextView tvTitle;

  public final ViewPager vpTab;

  /**
   * Stores each reference as given with no null checks; only bind verifies that the views exist,
   * so a direct caller must supply them itself.
   */
  public YrxhomeFragmentSmartTyBinding(ConstraintLayout rootView,
      FButton btnActivate, ConstraintLayout clsNetworkTip,
      ConstraintLayout cslActivateLayout, FrameLayout flHomeList,
      AppCompatImageView ivCloseIcon, AppCompatImageView ivRight,
      AppCompatImageView ivSecondRight, RecyclerView rcvHomeList,
      TabLayout tabLayout, ConstraintLayout titleBar,
      AppCompatTextView tvActivateMsg, AppCompatTextView tvActivateTitle,
      AppCompatTextView tvNetworkWeakTip, AppCompatTextView tvTitle,
      ViewPager vpTab) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.clsNetworkTip = clsNetworkTip;
    this.cslActivateLayout = cslActivateLayout;
    this.flHomeList = flHomeList;
    this.ivCloseIcon = ivCloseIcon;
    this.ivRight = ivRight;
    this.ivSecondRight = ivSecondRight;
    this.rcvHomeList = rcvHomeList;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvActivateMsg = tvActivateMsg;
    this.tvActivateTitle = tvActivateTitle;
    this.tvNetworkWeakTip = tvNetworkWeakTip;
    this.tvTitle = tvTitle;
    this.vpTab = vpTab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeFragmentSmartTyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeFragmentSmartTyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root, not the
    // parent; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.yrxhome_fragment_smart_ty, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static YrxhomeFragmentSmartTyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only the path where
    // all fifteen lookups succeed returns.
    missingId: {
      // Lookups run in field order and stop at the first null. If every view up to
      // tv_activate_title is found but tvNetworkWeakTip is not, id holds R.id.tvNetworkWeakTip at
      // the break, and tvTitle and vp_tab are never looked up.
      id = R.id.btn_activate;
      FButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.clsNetworkTip;
      ConstraintLayout clsNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (clsNetworkTip == null) {
        break missingId;
      }

      id = R.id.csl_activate_layout;
      ConstraintLayout cslActivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslActivateLayout == null) {
        break missingId;
      }

      id = R.id.flHomeList;
      FrameLayout flHomeList = ViewBindings.findChildViewById(rootView, id);
      if (flHomeList == null) {
        break missingId;
      }

      id = R.id.ivCloseIcon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSecondRight;
      AppCompatImageView ivSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRight == null) {
        break missingId;
      }

      id = R.id.rcvHomeList;
      RecyclerView rcvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_activate_msg;
      AppCompatTextView tvActivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_activate_title;
      AppCompatTextView tvActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkWeakTip;
      AppCompatTextView tvNetworkWeakTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWeakTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_tab;
      ViewPager vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new YrxhomeFragmentSmartTyBinding((ConstraintLayout) rootView, btnActivate,
          clsNetworkTip, cslActivateLayout, flHomeList, ivCloseIcon, ivRight, ivSecondRight,
          rcvHomeList, tabLayout, titleBar, tvActivateMsg, tvActivateTitle, tvNetworkWeakTip,
          tvTitle, vpTab);
    }
    // Reached only through a break; getResourceName turns the int id held at that moment into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
