/*
 * Connects a NameGroupActivity to its layout with ButterKnife: it fills the title, right icon,
 * group-name input and save-button fields, and sends clicks on the save button and the left icon
 * to onViewClick. The constructor stores the clickable views so unbind can detach their listeners
 * after nulling the activity fields. unbind may run only once.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class NameGroupActivity_ViewBinding implements Unbinder {
  private NameGroupActivity target;

  private View btnGroupSaveView;

  private View ivLeftView;

  @UiThread
  public NameGroupActivity_ViewBinding(NameGroupActivity target) {
    // Looks up every id under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameGroupActivity_ViewBinding(final NameGroupActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The group-name field is typed as InputFrameView, so the view at this id must be of that
    // class or the cast fails.
    target.ipvGroupName = Utils.findRequiredViewAsType(source, R.id.ipvGroupName, "field 'ipvGroupName'", InputFrameView.class);
    View view;
    // The same view becomes both the btnGroupSave field and a click source, so it is found once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btnGroupSave, "field 'btnGroupSave' and method 'onViewClick'");
    target.btnGroupSave = Utils.castView(view, R.id.btnGroupSave, "field 'btnGroupSave'", Button.class);
    btnGroupSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ivLeft is bound for clicks only and has no activity field to clear later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameGroupActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ipvGroupName = null;
    target.btnGroupSave = null;

    // Removing the listeners drops the anonymous callbacks that still hold the activity.
    btnGroupSaveView.setOnClickListener(null);
    btnGroupSaveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
