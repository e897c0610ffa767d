/*
 * Binds the web view screen's layout by inflating it with a LinearLayout root, finding the menu
 * bar and WebView children by id, and exposing them as final fields. Callers either use one of the
 * inflate methods, which end in bind, or call bind directly on a view that is already inflated. A
 * missing child stops construction with an exception.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so parent only supplies layout
    // params unless attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break the error names the first view that
    // was not found, for example R.id.webView if only the WebView is absent.
    missingId: {
      // The menu bar is included under the id "root"
      id = R.id.root;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_menuBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
