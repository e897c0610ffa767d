/*
 * Finds views by id under a root view, stores six of them in the fields of TuyaDeviceAddActivity,
 * and attaches debounced click listeners to three views, each forwarding to onViewClicked. unbind
 * nulls the target, clears those fields and removes the listeners. A second call throws.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class TuyaDeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how the guard detects a repeated
   * call.
   */
  private TuyaDeviceAddActivity target;

  /**
   * The same view as target.tvLightNoRight, kept here because unbind nulls the activity field
   * before it removes the listener.
   */
  private View tvLightNoRightView;

  private View fButtonView;

  /**
   * ivLeft is bound only for its click, so this field is unbind's only reference to it.
   */
  private View ivLeftView;

  @UiThread
  public TuyaDeviceAddActivity_ViewBinding(TuyaDeviceAddActivity target) {
    // Searches the decor view, so the activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaDeviceAddActivity_ViewBinding(final TuyaDeviceAddActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tvLightNoRight, "field 'tvLightNoRight' and method 'onViewClicked'");
    target.tvLightNoRight = Utils.castView(view, R.id.tvLightNoRight, "field 'tvLightNoRight'", TextView.class);
    tvLightNoRightView = view;
    // The anonymous listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddDeviceGuideInfo = Utils.findRequiredViewAsType(source, R.id.tvAddDeviceGuideInfo, "field 'tvAddDeviceGuideInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'fButton' and method 'onViewClicked'");
    target.fButton = Utils.castView(view, R.id.btnDone, "field 'fButton'", FButton.class);
    fButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaDeviceAddActivity target = this.target;
    // A repeated unbind stops here instead of touching views that have already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivState = null;
    target.tvLightNoRight = null;
    target.tvAddDeviceGuideInfo = null;
    target.fButton = null;

    // Removing each listener drops the view's hold on the anonymous class and, through it, on the
    // activity.
    tvLightNoRightView.setOnClickListener(null);
    tvLightNoRightView = null;
    fButtonView.setOnClickListener(null);
    fButtonView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
