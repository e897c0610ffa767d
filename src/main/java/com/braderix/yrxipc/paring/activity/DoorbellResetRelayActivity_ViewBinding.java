/*
 * Connects the reset instruction screen's title, right icon and container views to the activity,
 * and routes clicks on the back arrow and Done button to its onViewClicked. Only those two
 * clickable views are held here, so unbind can later detach their listeners. unbind also nulls the
 * three activity fields and may run only once.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class DoorbellResetRelayActivity_ViewBinding implements Unbinder {
  private DoorbellResetRelayActivity target;

  private View ivLeftView;

  private View btnDoneView;

  @UiThread
  public DoorbellResetRelayActivity_ViewBinding(DoorbellResetRelayActivity target) {
    // Searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorbellResetRelayActivity_ViewBinding(final DoorbellResetRelayActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks the id or the view is not
    // of the expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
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
    DoorbellResetRelayActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;

    // Detaching each listener releases its captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
