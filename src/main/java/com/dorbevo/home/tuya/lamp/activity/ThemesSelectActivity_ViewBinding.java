/*
 * Finds the title bar, theme grid and back icon of a ThemesSelectActivity, assigns them to its
 * fields, and routes back-icon clicks through a debouncing listener to onViewClick; unbind clears
 * all of these and may run only once.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public class ThemesSelectActivity_ViewBinding implements Unbinder {
  private ThemesSelectActivity target;

  private View viewIvThemeBack;

  @UiThread
  public ThemesSelectActivity_ViewBinding(ThemesSelectActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemesSelectActivity_ViewBinding(ThemesSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.rcvTheme = Utils.findRequiredViewAsType(source, R.id.theme_select, "field 'rcvTheme'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivThemeBack, "field 'ivThemeBack' and method 'onViewClick'");
    // The view is found once, cast to ImageView for the field, and the untyped reference is kept
    // so unbind can detach the listener.
    target.ivThemeBack = Utils.castView(view, R.id.ivThemeBack, "field 'ivThemeBack'", ImageView.class);
    viewIvThemeBack = view;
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
    ThemesSelectActivity target = this.target;
    // Throws on a repeated unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rcvTheme = null;
    target.ivThemeBack = null;

    viewIvThemeBack.setOnClickListener(null);
    viewIvThemeBack = null;
  }
}
