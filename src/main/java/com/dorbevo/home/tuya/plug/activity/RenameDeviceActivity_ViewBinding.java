/*
 * Binds RenameDeviceActivity in the same way: it looks up the title, the name input, the rename
 * button and the icon. Clicks on the rename button and on ivLeft are forwarded, debounced, to
 * onViewClick. unbind clears these fields once and detaches both listeners.
 */
package com.dorbevo.home.tuya.plug.activity;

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

public class RenameDeviceActivity_ViewBinding implements Unbinder {
  private RenameDeviceActivity target;

  private View view7f0a0129;

  private View view7f0a06fa;

  @UiThread
  public RenameDeviceActivity_ViewBinding(RenameDeviceActivity target) {
    // Requires the activity's content to be set first, because the decor view is used as the
    // lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameDeviceActivity_ViewBinding(final RenameDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    // Found untyped, then cast to FButton, so that one reference serves as both the field and the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    // ivLeft only gets a listener; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f0a06fa = view;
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
    RenameDeviceActivity target = this.target;
    // Rejects a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ipvDeviceName = null;
    target.btnRename = null;
    target.ivDeviceIcon = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
  }
}
