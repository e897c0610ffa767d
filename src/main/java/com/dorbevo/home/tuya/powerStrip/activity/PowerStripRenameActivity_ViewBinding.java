/*
 * Wires PowerStripRenameActivity to its layout by storing five views in the activity's fields and
 * giving btnRename and ivLeft debounced click listeners that both call onViewClick. unbind,
 * allowed once, clears those fields and listeners.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PowerStripRenameActivity_ViewBinding implements Unbinder {
  private PowerStripRenameActivity target;

  private View btnRenameView;

  private View ivLeftView;

  @UiThread
  public PowerStripRenameActivity_ViewBinding(PowerStripRenameActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerStripRenameActivity_ViewBinding(final PowerStripRenameActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The lookup fails with a message naming ipvDeviceName if the view under this id is not an
    // InputFrameView.
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    btnRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivLeft takes clicks only and has no field on the activity, so ivLeftView is its one stored
    // reference.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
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
    PowerStripRenameActivity target = this.target;
    // A second call fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Removing listeners drops each anonymous listener's captured reference to the activity.
    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
