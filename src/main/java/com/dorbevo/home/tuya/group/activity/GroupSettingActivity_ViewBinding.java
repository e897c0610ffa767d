/*
 * Connects GroupSettingActivity's annotated views and click handler to its layout through
 * ButterKnife. The constructor fills the three text labels and gives each of the four clickable
 * views a listener that forwards to onViewClick, keeping those views in fields. unbind reverses
 * this once: it clears the labels, detaches each listener and drops every reference to the
 * activity.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and fails.
   */
  private GroupSettingActivity target;

  private View view1475;

  private View view1476;

  private View view1477;

  private View view1478;

  @UiThread
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // With only the activity given, the views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout or the view has
    // another type.
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGroupName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupDeviceNum = (TextView) Utils.findRequiredViewAsType(source, R.id.tvGroupDeviceNum, "field 'tvGroupDeviceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view1475 = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerGroupName, "method 'onViewClick'");
    view1476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerGroupManageDevice, "method 'onViewClick'");
    view1477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGroupRemove, "method 'onViewClick'");
    view1478 = view;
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
    GroupSettingActivity target = this.target;
    // Clearing target before the views makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGroupName = null;
    target.tvGroupDeviceNum = null;

    // Removing the listeners drops their hold on the activity, whose views may outlive this
    // binding.
    view1475.setOnClickListener(null);
    view1475 = null;
    view1476.setOnClickListener(null);
    view1476 = null;
    view1477.setOnClickListener(null);
    view1477 = null;
    view1478.setOnClickListener(null);
    view1478 = null;
  }
}
