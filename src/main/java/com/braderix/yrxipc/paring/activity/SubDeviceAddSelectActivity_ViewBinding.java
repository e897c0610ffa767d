/*
 * Sets SubDeviceAddSelectActivity's title field and sends clicks on the back icon and the two
 * device tiles to its onViewClicked. Only tvTitle is assigned on the activity. The three clickable
 * views are held here only so that unbind can remove their listeners. unbind works once and throws
 * if it is called again.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class SubDeviceAddSelectActivity_ViewBinding implements Unbinder {
  private SubDeviceAddSelectActivity target;

  private View viewIvLeft;

  private View viewCtlDoorbell;

  private View viewCtlSuperCam;

  @UiThread
  public SubDeviceAddSelectActivity_ViewBinding(SubDeviceAddSelectActivity target) {
    // The search starts from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubDeviceAddSelectActivity_ViewBinding(final SubDeviceAddSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is found without a cast because the activity keeps no field for it. It is needed
    // only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlDoorbell, "method 'onViewClicked'");
    viewCtlDoorbell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlSuperCam, "method 'onViewClicked'");
    viewCtlSuperCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDeviceAddSelectActivity target = this.target;
    // A repeat call fails here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops their references to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewCtlDoorbell.setOnClickListener(null);
    viewCtlDoorbell = null;
    viewCtlSuperCam.setOnClickListener(null);
    viewCtlSuperCam = null;
  }
}
