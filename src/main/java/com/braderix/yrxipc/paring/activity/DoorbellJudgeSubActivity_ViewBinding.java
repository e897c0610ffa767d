/*
 * Binds the doorbell judging screen: eight required views become activity fields, and three
 * clickable views (back arrow, next and white button) all forward to the activity's onViewClicked.
 * The clickable views are kept in this object's own fields because the activity has no fields for
 * them, and unbind uses them to detach the listeners. After unbind the binding is spent, and
 * calling it again throws.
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

public class DoorbellJudgeSubActivity_ViewBinding implements Unbinder {
  private DoorbellJudgeSubActivity target;

  private View ivLeftView;

  private View btnNextView;

  private View btnWhiteView;

  @UiThread
  public DoorbellJudgeSubActivity_ViewBinding(DoorbellJudgeSubActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorbellJudgeSubActivity_ViewBinding(final DoorbellJudgeSubActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.scanDeviceContainer = Utils.findRequiredViewAsType(source, R.id.scanDeviceContainer, "field 'scanDeviceContainer'", LinearLayout.class);
    target.tvGifInfo = Utils.findRequiredViewAsType(source, R.id.tvGifInfo, "field 'tvGifInfo'", TextView.class);
    // The layout ids here are snake_case (tv_step1, tv_step2) while the fields are camelCase;
    // renaming either side makes this lookup throw IllegalStateException at bind time.
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    View view;
    // These three views are found only to attach listeners, so the description string names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // All three listeners call the same handler, which has to distinguish the views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWhite, "method 'onViewClicked'");
    btnWhiteView = view;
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
    DoorbellJudgeSubActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.tvInfo = null;
    target.scanDeviceContainer = null;
    target.tvGifInfo = null;
    target.tvStep1 = null;
    target.tvStep2 = null;

    // Detaching each listener releases its captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnWhiteView.setOnClickListener(null);
    btnWhiteView = null;
  }
}
