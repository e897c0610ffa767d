/*
 * Binds the seven views of a theme row onto a ThemeHolder's fields by looking each one up by id in
 * the given source view, and clears them again in unbind. The constructor fills every field at
 * once, and unbind may run only once per binding.
 */
package com.dorbevo.home.tuya.group.adapter;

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

public class GroupThemesAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private GroupThemesAdapter.ThemeHolder target;

  @UiThread
  public GroupThemesAdapter$ThemeHolder_ViewBinding(GroupThemesAdapter.ThemeHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id, and the quoted field name
    // goes into that error's message.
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
    GroupThemesAdapter.ThemeHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind reaches this check
    // and throws instead of touching the holder again.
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
