/*
 * Binds the activity's views and click handlers by id. The constructor looks up each required
 * view, casts it, stores it in the activity's fields, and routes clicks on ivLeft, ivRight and
 * cslRoot to onViewClick. unbind reverses this by clearing those fields and click listeners, and
 * it may run only once.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelView;
import com.braderix.yrxtuya.R;

public class GroupCustomizeThemeActivity_ViewBinding implements Unbinder {
  private GroupCustomizeThemeActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewCslRoot;

  @UiThread
  public GroupCustomizeThemeActivity_ViewBinding(GroupCustomizeThemeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCustomizeThemeActivity_ViewBinding(final GroupCustomizeThemeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the layout lacks the id, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // A DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast
    // double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelView.class);
    target.npbBrightBar = Utils.findRequiredViewAsType(source, R.id.npbBrightBar, "field 'npbBrightBar'", DorbevoProgressbar.class);
    target.npbSaturationBar = Utils.findRequiredViewAsType(source, R.id.npbSaturationBar, "field 'npbSaturationBar'", DorbevoProgressbar.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    // The root layout has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.cslRoot, "method 'onViewClick'");
    viewCslRoot = view;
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
    GroupCustomizeThemeActivity target = this.target;
    // Bindings are cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.etTitle = null;
    target.ivRight = null;
    target.colorPicker = null;
    target.npbBrightBar = null;
    target.npbSaturationBar = null;
    target.tvColor = null;

    // Removes the click listeners so the views no longer hold references back to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewCslRoot.setOnClickListener(null);
    viewCslRoot = null;
  }
}
