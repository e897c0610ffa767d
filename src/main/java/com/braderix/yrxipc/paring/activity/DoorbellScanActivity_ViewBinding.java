/*
 * Butter Knife binding for DoorbellScanActivity. The constructor looks up each required view under
 * the given root, casts it into the activity's field, and gives the four clickable views
 * debouncing listeners that forward to onViewClicked. unbind reverses this by nulling the fields
 * and removing the listeners, and it can run only once.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class DoorbellScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private DoorbellScanActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  private View btnSolveView;

  private View tvHelpView;

  @UiThread
  public DoorbellScanActivity_ViewBinding(DoorbellScanActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorbellScanActivity_ViewBinding(final DoorbellScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, and castView checks
    // that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ivConnectSuccess, "field 'ivConnectSuccess'", ImageView.class);
    target.ivConnectFail = Utils.findRequiredViewAsType(source, R.id.ivConnectFail, "field 'ivConnectFail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSolve, "field 'btnSolve' and method 'onViewClicked'");
    target.btnSolve = Utils.castView(view, R.id.btnSolve, "field 'btnSolve'", Button.class);
    btnSolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pbParing = Utils.findRequiredViewAsType(source, R.id.pbParing, "field 'pbParing'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorbellScanActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvInfo = null;
    target.ivConnectSuccess = null;
    target.ivConnectFail = null;
    target.btnSolve = null;
    target.tvHelp = null;
    target.pbParing = null;

    // Removing the listeners stops the views from calling into a released activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnSolveView.setOnClickListener(null);
    btnSolveView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
