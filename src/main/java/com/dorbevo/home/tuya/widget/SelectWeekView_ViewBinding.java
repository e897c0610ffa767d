/*
 * Connects a SelectWeekView to its seven day buttons, one per weekday from Monday to Sunday. The
 * constructor finds each required view under the source, casts it into the matching TextView field
 * on the target, and gives it a debouncing click listener that forwards to the target's
 * onViewClick. Each found view is also kept in a private field, so unbind can later detach its
 * listener. The binding is single-use: unbind clears the target's fields and the listeners, and a
 * second unbind throws.
 */
package com.dorbevo.home.tuya.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class SelectWeekView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private SelectWeekView target;

  /**
   * Held only so that unbind can remove the click listener from this view; the same holds for the
   * six fields below.
   */
  private View monView;

  private View tuesView;

  private View wedView;

  private View thurView;

  private View friView;

  private View satView;

  private View sunView;

  @UiThread
  public SelectWeekView_ViewBinding(SelectWeekView target) {
    // Uses the view itself as the source, so the ids are searched for inside the widget's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public SelectWeekView_ViewBinding(final SelectWeekView target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView fails with an exception naming this field and method if the
    // layout has no view with this id, so all seven ids must exist.
    view = Utils.findRequiredView(source, R.id.btnSelectMon, "field 'btnSelectMon' and method 'onViewClick'");
    target.btnSelectMon = Utils.castView(view, R.id.btnSelectMon, "field 'btnSelectMon'", TextView.class);
    monView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    // All seven buttons route to the same onViewClick, which receives the clicked view and can
    // tell the days apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectTues, "field 'btnSelectTues' and method 'onViewClick'");
    target.btnSelectTues = Utils.castView(view, R.id.btnSelectTues, "field 'btnSelectTues'", TextView.class);
    tuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectWed, "field 'btnSelectWed' and method 'onViewClick'");
    target.btnSelectWed = Utils.castView(view, R.id.btnSelectWed, "field 'btnSelectWed'", TextView.class);
    wedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectThur, "field 'btnSelectThur' and method 'onViewClick'");
    target.btnSelectThur = Utils.castView(view, R.id.btnSelectThur, "field 'btnSelectThur'", TextView.class);
    thurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectFri, "field 'btnSelectFri' and method 'onViewClick'");
    target.btnSelectFri = Utils.castView(view, R.id.btnSelectFri, "field 'btnSelectFri'", TextView.class);
    friView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectSat, "field 'btnSelectSat' and method 'onViewClick'");
    target.btnSelectSat = Utils.castView(view, R.id.btnSelectSat, "field 'btnSelectSat'", TextView.class);
    satView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectSun, "field 'btnSelectSun' and method 'onViewClick'");
    target.btnSelectSun = Utils.castView(view, R.id.btnSelectSun, "field 'btnSelectSun'", TextView.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWeekView target = this.target;
    // Guards against a double unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views once the binding is released.
    target.btnSelectMon = null;
    target.btnSelectTues = null;
    target.btnSelectWed = null;
    target.btnSelectThur = null;
    target.btnSelectFri = null;
    target.btnSelectSat = null;
    target.btnSelectSun = null;

    // Detaching each listener also removes the listener's hold on the target, which it reaches
    // through the captured final parameter.
    monView.setOnClickListener(null);
    monView = null;
    tuesView.setOnClickListener(null);
    tuesView = null;
    wedView.setOnClickListener(null);
    wedView = null;
    thurView.setOnClickListener(null);
    thurView = null;
    friView.setOnClickListener(null);
    friView = null;
    satView.setOnClickListener(null);
    satView = null;
    sunView.setOnClickListener(null);
    sunView = null;
  }
}
