/*
 * Binds the hybrid web view layout: a root LinearLayout holding one required WebView. Both inflate
 * overloads inflate unattached and then hand the root to bind. bind finds the WebView by id and
 * throws a NullPointerException naming the id when it is absent.
 */
package com.braderix.yrapputil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braderix.yrapputil.R;

/**
 * Binds layout yr_x_app_util_activity_hybrid_web_view: the in-app web page.
 */
public final class YrXAppUtilActivityHybridWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView yrXWidgetHybridWebView;

  private YrXAppUtilActivityHybridWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView yrXWidgetHybridWebView) {
    this.rootView = rootView;
    this.yrXWidgetHybridWebView = yrXWidgetHybridWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXAppUtilActivityHybridWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout params from the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrXAppUtilActivityHybridWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.yr_x_app_util_activity_hybrid_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXAppUtilActivityHybridWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the throw below; a successful lookup
    // returns from inside it.
    missingId: {
      id = R.id.yr_x_widget_hybrid_web_view;
      WebView yrXWidgetHybridWebView = ViewBindings.findChildViewById(rootView, id);
      if (yrXWidgetHybridWebView == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout, or the cast throws ClassCastException.
      return new YrXAppUtilActivityHybridWebViewBinding((LinearLayout) rootView, yrXWidgetHybridWebView);
    }
    // Gives a name of the form package:id/entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
