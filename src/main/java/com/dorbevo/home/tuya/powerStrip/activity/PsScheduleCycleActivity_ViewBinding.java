/*
 * Binds the view hierarchy of PsScheduleCycleActivity, a schedule editor with on/off buttons, four
 * WheelView time pickers, labels, a SelectWeekView and looper controls, following the ButterKnife
 * Unbinder pattern. Construction looks each id up under a source view, writes it into the
 * activity's field, and gives the clickable ones a debouncing listener that passes the tapped view
 * to onViewClick. Those clickable views are also held in this binder's fields. unbind may run only
 * once; it nulls the activity's fields and then removes the listeners.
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

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public class PsScheduleCycleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there relies on it to reject a second call.
   */
  private PsScheduleCycleActivity target;

  /**
   * Views given a click listener, retained so unbind can clear them; ivLeft and btnShowLooperDesc
   * have no activity field, so these are their only references here.
   */
  private View view492;

  private View view3d0;

  private View view3cf;

  private View view3ce;

  private View view52b;

  private View view48d;

  private View view404;

  @UiThread
  public PsScheduleCycleActivity_ViewBinding(PsScheduleCycleActivity target) {
    // Uses the decor view as the root for every lookup, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsScheduleCycleActivity_ViewBinding(final PsScheduleCycleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw; the quoted text only feeds
    // that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
    // ivRight is both a field and a click target, so it is found once and castView converts that
    // same view instead of a second lookup.
    view = Utils.findRequiredView(source, R.id.ivRight, "field \'ivRight\' and method \'onViewClick\'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field \'ivRight\'", ImageView.class);
    view492 = view;
    // All seven listeners call onViewClick with the tapped view, which therefore has to branch on
    // it; the debouncing listener drops repeat clicks from the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field \'btnCreateScheduleOn\' and method \'onViewClick\'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field \'btnCreateScheduleOn\'", TextView.class);
    view3d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field \'btnCreateScheduleOff\' and method \'onViewClick\'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field \'btnCreateScheduleOff\'", TextView.class);
    view3cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The time wheels, labels and week picker are bound as fields only and get no listener from
    // this binder.
    target.wheelCsFromStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartHour, "field \'wheelCsFromStartHour\'", WheelView.class);
    target.wheelCsFromStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartMinutes, "field \'wheelCsFromStartMinutes\'", WheelView.class);
    target.wheelCsToStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartHour, "field \'wheelCsToStartHour\'", WheelView.class);
    target.wheelCsToStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartMinutes, "field \'wheelCsToStartMinutes\'", WheelView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field \'tvFromLabel\'", TextView.class);
    target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field \'tvToLabel\'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field \'tvDay1\'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field \'tvDay2\'", TextView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field \'swvCreateSchedule\'", SelectWeekView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateLooper, "field \'btnCreateLooper\' and method \'onViewClick\'");
    target.btnCreateLooper = Utils.castView(view, R.id.btnCreateLooper, "field \'btnCreateLooper\'", ImageView.class);
    view3ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateLooper, "field \'tvCreateLooper\' and method \'onViewClick\'");
    target.tvCreateLooper = Utils.castView(view, R.id.tvCreateLooper, "field \'tvCreateLooper\'", TextView.class);
    view52b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivLeft and btnShowLooperDesc get a listener only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method \'onViewClick\'");
    view48d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowLooperDesc, "method \'onViewClick\'");
    view404 = view;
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
    PsScheduleCycleActivity target = this.target;
    // A second unbind finds target null and throws instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields so the views can be collected once the layout is gone.
    target.tvTitle = null;
    target.ivRight = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelCsFromStartHour = null;
    target.wheelCsFromStartMinutes = null;
    target.wheelCsToStartHour = null;
    target.wheelCsToStartMinutes = null;
    target.tvFromLabel = null;
    target.tvToLabel = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.swvCreateSchedule = null;
    target.btnCreateLooper = null;
    target.tvCreateLooper = null;

    // Each listener captures the activity, so it is removed before this binder's reference to the
    // view is dropped.
    view492.setOnClickListener(null);
    view492 = null;
    view3d0.setOnClickListener(null);
    view3d0 = null;
    view3cf.setOnClickListener(null);
    view3cf = null;
    view3ce.setOnClickListener(null);
    view3ce = null;
    view52b.setOnClickListener(null);
    view52b = null;
    view48d.setOnClickListener(null);
    view48d = null;
    view404.setOnClickListener(null);
    view404 = null;
  }
}
