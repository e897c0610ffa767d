/*
 * Binds RouterConfigureActivity's header and configuration-step views from a root view into the
 * activity's fields with ButterKnife. Clicks on the ivLeft icon are forwarded to the activity's
 * onViewClicked. The constructor must run after the layout exists, because each lookup throws if
 * its id is missing. unbind reverses all of this and may be called only once.
 */
package com.braderix.yrxtuya.router.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class RouterConfigureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind clears it and treats a null value as a second
   * call.
   */
  private RouterConfigureActivity target;

  /**
   * Kept so unbind can detach the click listener from ivLeft.
   */
  private View ivLeftView;

  @UiThread
  public RouterConfigureActivity_ViewBinding(RouterConfigureActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterConfigureActivity_ViewBinding(final RouterConfigureActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The four step rows are bound as text and image pairs, numbered 1 to 4, between the top tip
    // and the two bottom tips.
    target.tvRouterConfigureTopTip_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureTopTip_1, "field 'tvRouterConfigureTopTip_1'", TextView.class);
    target.tvRouterConfigureStep_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_1, "field 'tvRouterConfigureStep_1'", TextView.class);
    target.ivRouterConfigureStp_1 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_1, "field 'ivRouterConfigureStp_1'", ImageView.class);
    target.tvRouterConfigureStep_2 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_2, "field 'tvRouterConfigureStep_2'", TextView.class);
    target.ivRouterConfigureStp_2 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_2, "field 'ivRouterConfigureStp_2'", ImageView.class);
    target.tvRouterConfigureStep_3 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_3, "field 'tvRouterConfigureStep_3'", TextView.class);
    target.ivRouterConfigureStp_3 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_3, "field 'ivRouterConfigureStp_3'", ImageView.class);
    target.tvRouterConfigureStep_4 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_4, "field 'tvRouterConfigureStep_4'", TextView.class);
    target.ivRouterConfigureStp_4 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_4, "field 'ivRouterConfigureStp_4'", ImageView.class);
    target.tvRouterConfigureBottomTip_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureBottomTip_1, "field 'tvRouterConfigureBottomTip_1'", TextView.class);
    target.tvRouterConfigureBottomTip_2 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureBottomTip_2, "field 'tvRouterConfigureBottomTip_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterConfigureActivity target = this.target;
    // A second unbind fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be collected after the activity is destroyed, even
    // while the activity itself is still referenced.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRouterConfigureTopTip_1 = null;
    target.tvRouterConfigureStep_1 = null;
    target.ivRouterConfigureStp_1 = null;
    target.tvRouterConfigureStep_2 = null;
    target.ivRouterConfigureStp_2 = null;
    target.tvRouterConfigureStep_3 = null;
    target.ivRouterConfigureStp_3 = null;
    target.tvRouterConfigureStep_4 = null;
    target.ivRouterConfigureStp_4 = null;
    target.tvRouterConfigureBottomTip_1 = null;
    target.tvRouterConfigureBottomTip_2 = null;

    // Removing the listener drops the anonymous class's reference to the target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
