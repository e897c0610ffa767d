/*
 * Looks up the views of a TuYaDeviceAddSelectActivity by id under a given root view, stores them
 * in the activity's fields, and sends clicks on three of them to its onViewClick. unbind undoes
 * this. It nulls the fields and removes the three click listeners, and it works only once per
 * binding.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class TuYaDeviceAddSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where null marks the bindings as cleared.
   */
  private TuYaDeviceAddSelectActivity target;

  /**
   * Holds the cslBlueTooth view so that unbind can remove its click listener. view405 does this
   * for btnTryAgain and view48d for ivLeft.
   */
  private View view442;

  private View view405;

  private View view48d;

  @UiThread
  public TuYaDeviceAddSelectActivity_ViewBinding(TuYaDeviceAddSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaDeviceAddSelectActivity_ViewBinding(final TuYaDeviceAddSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTopInfo = Utils.findRequiredViewAsType(source, R.id.tvTopInfo, "field 'tvTopInfo'", TextView.class);
    target.tvTopInfoScan = Utils.findRequiredViewAsType(source, R.id.tvTopInfoScan, "field 'tvTopInfoScan'", TextView.class);
    target.ivSearchLoading = Utils.findRequiredViewAsType(source, R.id.ivSearchLoading, "field 'ivSearchLoading'", ImageView.class);
    // The view is fetched once and used twice: it fills the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.cslBlueTooth, "field 'cslBlueTooth' and method 'onViewClick'");
    target.cslBlueTooth = Utils.castView(view, R.id.cslBlueTooth, "field 'cslBlueTooth'", ConstraintLayout.class);
    view442 = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recycler_bluetooth = Utils.findRequiredViewAsType(source, R.id.recycler_bluetooth, "field 'recycler_bluetooth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onViewClick'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", FButton.class);
    view405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ivLeft has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view48d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuYaDeviceAddSelectActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvTopInfo = null;
    target.tvTopInfoScan = null;
    target.ivSearchLoading = null;
    target.cslBlueTooth = null;
    target.recycler_bluetooth = null;
    target.btnTryAgain = null;
    target.recyclerView = null;

    // Removing the listeners ends the views' references to listeners that call back into the
    // activity.
    view442.setOnClickListener(null);
    view442 = null;
    view405.setOnClickListener(null);
    view405 = null;
    view48d.setOnClickListener(null);
    view48d = null;
  }
}
