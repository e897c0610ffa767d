/*
 * Binds the splash layout, whose root is a FrameLayout with no child views bound, so bind only
 * null-checks and casts the root. inflate creates the view and forwards it to bind, adding it to
 * the parent when asked.
 */
package com.braderix.xuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braderix.xuser.R;

/**
 * Binds layout activity_yr_xuser_splash: a plain FrameLayout behind the splash window.
 */
public final class ActivityYrXuserSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityYrXuserSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yr_xuser_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserSplashBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure handled here, and the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new ActivityYrXuserSplashBinding((FrameLayout) rootView);
  }
}
