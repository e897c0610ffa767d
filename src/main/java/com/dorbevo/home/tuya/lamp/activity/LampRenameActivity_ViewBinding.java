/*
 * Wires LampRenameActivity's views by id from a root view. Clicks on the rename button and the
 * back icon are routed to onViewClick, and both clicked views are kept in fields so unbind can
 * detach their listeners. The back icon has no field on the activity; it is looked up only to
 * attach the listener.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class LampRenameActivity_ViewBinding implements Unbinder {
  private LampRenameActivity target;

  private View view7f0900b4;

  private View view7f09007e;

  @UiThread
  public LampRenameActivity_ViewBinding(LampRenameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampRenameActivity_ViewBinding(LampRenameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    // The description text names both the field and the method, and appears in the error thrown if
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    view7f0900b4 = view;
    // The debouncing listener guards against rapid repeat clicks before calling onViewClick, so a
    // quick double tap does not start two renames.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f09007e = view;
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
    LampRenameActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
