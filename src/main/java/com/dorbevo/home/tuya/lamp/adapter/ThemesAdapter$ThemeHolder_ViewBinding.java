/*
 * Binds the theme row's seven views to the fields of a ThemesAdapter.ThemeHolder and later
 * releases them. The constructor looks up each view by id inside the inflated row and stores it on
 * the holder. unbind nulls the holder's fields and its own reference, so it can run only once.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class ThemesAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private ThemesAdapter.ThemeHolder target;

  @UiThread
  public ThemesAdapter$ThemeHolder_ViewBinding(ThemesAdapter.ThemeHolder target, View source) {
    this.target = target;

    // The row container is kept as a plain View. The other lookups also cast to the field's widget
    // type, and a missing id fails here with the quoted field name in the message.
    target.llcontainerTheme = Utils.findRequiredView(source, R.id.containerTheme, "field 'llcontainerTheme'");
    target.flTheme = Utils.findRequiredViewAsType(source, R.id.flTheme, "field 'flTheme'", FrameLayout.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.ivTheme, "field 'ivTheme'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.ctlModify = Utils.findRequiredViewAsType(source, R.id.ctlModify, "field 'ctlModify'", ConstraintLayout.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tvModify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemesAdapter.ThemeHolder target = this.target;
    // A second unbind finds the reference already cleared and throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llcontainerTheme = null;
    target.flTheme = null;
    target.ivTheme = null;
    target.ivCircle = null;
    target.ctlModify = null;
    target.tvTheme = null;
    target.tvModify = null;
  }
}
