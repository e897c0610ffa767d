/*
 * Wires DoorBellWireActivity's tvTitle, container and tvNoFlashing fields to views under a source
 * view. It attaches debounced click listeners to tvNoFlashing, ivLeft and btnDone, all forwarding
 * to onViewClicked. A missing or wrongly typed view makes Utils throw during construction. unbind,
 * allowed once, nulls the fields and detaches the three listeners.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class DoorBellWireActivity_ViewBinding implements Unbinder {
  private DoorBellWireActivity target;

  private View tvNoFlashingView;

  private View ivLeftView;

  private View btnDoneView;

  @UiThread
  public DoorBellWireActivity_ViewBinding(DoorBellWireActivity target) {
    // Uses the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorBellWireActivity_ViewBinding(final DoorBellWireActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    target.tvNoFlashing = Utils.castView(view, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    // Kept so unbind can remove its listener.
    tvNoFlashingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivLeft and btnDone are looked up only for their clicks and have no fields.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorBellWireActivity target = this.target;
    // A repeat call throws, and target is cleared next to mark the bindings gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.container = null;
    target.tvNoFlashing = null;

    tvNoFlashingView.setOnClickListener(null);
    tvNoFlashingView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
