/*
 * Binds the themes screen's views to its fields and routes taps on the back image to the
 * activity's onViewClick. The first constructor looks views up in the window's decor view and
 * delegates to the second, which fails if a required view is missing or has the wrong type. unbind
 * clears every bound field and the click listener, and throws if it is called a second time.
 */
package com.dorbevo.home.tuya.group.activity;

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

public class GroupThemesActivity_ViewBinding implements Unbinder {
  private GroupThemesActivity target;

  private View ivThemeBackView;

  @UiThread
  public GroupThemesActivity_ViewBinding(GroupThemesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupThemesActivity_ViewBinding(final GroupThemesActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.rcvTheme = Utils.findRequiredViewAsType(source, R.id.theme_select, "field 'rcvTheme'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivThemeBack, "field 'ivThemeBack' and method 'onViewClick'");
    target.ivThemeBack = Utils.castView(view, R.id.ivThemeBack, "field 'ivThemeBack'", ImageView.class);
    ivThemeBackView = view;
    // The debouncing listener drops a tap that follows another too closely, so one touch cannot
    // close the screen twice.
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
    GroupThemesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above instead of touching
    // views again.
    this.target = null;

    target.titlebar = null;
    target.rcvTheme = null;
    target.ivThemeBack = null;

    ivThemeBackView.setOnClickListener(null);
    ivThemeBackView = null;
  }
}
