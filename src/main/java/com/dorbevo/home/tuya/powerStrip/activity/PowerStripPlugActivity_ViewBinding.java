/*
 * Wires PowerStripPlugActivity to its layout by looking up twelve views by id into the activity's
 * fields and giving eight of them debounced click listeners, all of which forward to onViewClick.
 * Each view that both fills a field and takes clicks is found once, stored on the activity, and
 * also kept here. unbind uses those kept references, one time only, to clear the listeners after
 * it nulls the activity's fields.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class PowerStripPlugActivity_ViewBinding implements Unbinder {
  private PowerStripPlugActivity target;

  /**
   * These fields exist only so unbind can later detach each click listener; they hold the same
   * View objects the activity's fields point to.
   */
  private View tvTitleView;

  private View ivLeftView;

  private View ivRightView;

  private View btnDeviceToggleView;

  private View btnDeviceScheduleView;

  private View btnDeviceTimerView;

  private View btnDeviceCountDownView;

  private View flPlugListView;

  @UiThread
  public PowerStripPlugActivity_ViewBinding(PowerStripPlugActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerStripPlugActivity_ViewBinding(final PowerStripPlugActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the other two binding classes, this one makes the title clickable as well as storing
    // it.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same handler, so onViewClick must switch on the clicked view to
        // decide what to do.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceToggle, "field 'btnDeviceToggle' and method 'onViewClick'");
    // The cast fails with a message naming btnDeviceToggle if the layout holds a view that is not
    // an ImageView under this id.
    target.btnDeviceToggle = Utils.castView(view, R.id.btnDeviceToggle, "field 'btnDeviceToggle'", ImageView.class);
    btnDeviceToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceSchedule, "field 'btnDeviceSchedule' and method 'onViewClick'");
    // Stored without a cast, so the activity field takes any View. The same holds for
    // btnDeviceTimer and btnDeviceCountDown below.
    target.btnDeviceSchedule = view;
    btnDeviceScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTimer, "field 'btnDeviceTimer' and method 'onViewClick'");
    target.btnDeviceTimer = view;
    btnDeviceTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceCountDown, "field 'btnDeviceCountDown' and method 'onViewClick'");
    target.btnDeviceCountDown = view;
    btnDeviceCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A display-only text view, separate from the btnDeviceCountDown button, and given no
    // listener.
    target.tvDeviceCountdown = Utils.findRequiredViewAsType(source, R.id.tvDeviceCountdown, "field 'tvDeviceCountdown'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    // flPlugList takes clicks, while rcvPlugList, bound just after, gets no listener here.
    view = Utils.findRequiredView(source, R.id.flPlugList, "field 'flPlugList' and method 'onViewClick'");
    target.flPlugList = Utils.castView(view, R.id.flPlugList, "field 'flPlugList'", FrameLayout.class);
    flPlugListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvPlugList = Utils.findRequiredViewAsType(source, R.id.rcvPlugList, "field 'rcvPlugList'", RecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerStripPlugActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding views after unbinding.
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.btnDeviceToggle = null;
    target.btnDeviceSchedule = null;
    target.btnDeviceTimer = null;
    target.btnDeviceCountDown = null;
    target.tvDeviceCountdown = null;
    target.tvOffline = null;
    target.flPlugList = null;
    target.rcvPlugList = null;
    target.tvSwitch = null;

    // Detaching listeners removes the captured activity reference held by each anonymous listener.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnDeviceToggleView.setOnClickListener(null);
    btnDeviceToggleView = null;
    btnDeviceScheduleView.setOnClickListener(null);
    btnDeviceScheduleView = null;
    btnDeviceTimerView.setOnClickListener(null);
    btnDeviceTimerView = null;
    btnDeviceCountDownView.setOnClickListener(null);
    btnDeviceCountDownView = null;
    flPlugListView.setOnClickListener(null);
    flPlugListView = null;
  }
}
