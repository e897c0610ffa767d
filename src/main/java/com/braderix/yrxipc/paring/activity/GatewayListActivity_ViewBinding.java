/*
 * Binds GatewayListActivity to its layout. The back icon, title, right icon, both section labels,
 * both recycler views and the next button are looked up and stored on the activity. Taps on the
 * back icon, next button and other button all go to onViewClicked, which tells them apart by view
 * id. The three clickable views are held in fields so unbind can remove their listeners. unbind
 * may run only once, and it nulls every field it set on the activity.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public class GatewayListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private GatewayListActivity target;

  private View viewIvLeft;

  private View viewBtnNext;

  /**
   * btnOther is clickable but not stored on the activity, so this field is the only reference to
   * it.
   */
  private View viewBtnOther;

  @UiThread
  public GatewayListActivity_ViewBinding(GatewayListActivity target) {
    // Every id is searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayListActivity_ViewBinding(final GatewayListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a View first, so one lookup serves both the ivLeft field and the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvGateway2nd = Utils.findRequiredViewAsType(source, R.id.tvGateway2nd, "field 'tvGateway2nd'", TextView.class);
    target.rvGatewayV2 = Utils.findRequiredViewAsType(source, R.id.rvGatewayV2, "field 'rvGatewayV2'", RecyclerView.class);
    target.tvGateway1nd = Utils.findRequiredViewAsType(source, R.id.tvGateway1nd, "field 'tvGateway1nd'", TextView.class);
    target.rvGatewayV1 = Utils.findRequiredViewAsType(source, R.id.rvGatewayV1, "field 'rvGatewayV1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // castView checks the type, so a layout view that is not an FButton throws here, at bind time.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", FButton.class);
    viewBtnNext = view;
    // Debouncing matters here because the next handler starts a new screen; a quick double tap
    // would otherwise start it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOther, "method 'onViewClicked'");
    viewBtnOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayListActivity target = this.target;
    // Reached on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvGateway2nd = null;
    target.rvGatewayV2 = null;
    target.tvGateway1nd = null;
    target.rvGatewayV1 = null;
    target.btnNext = null;

    // Listeners are detached before the fields are cleared. The anonymous listeners hold target,
    // so leaving them attached would keep the activity reachable from its views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnOther.setOnClickListener(null);
    viewBtnOther = null;
  }
}
