/*
 * Gives typed access to the header bar layout: the root LinearLayout and three children, found
 * once by id. inflate builds the tree and bind wraps an existing one; both reach the private
 * constructor.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Player header bar (R.layout.xp_layout_header_bar). */
public final class XpLayoutHeaderBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xpHeaderBarNavLeft;

  @NonNull
  public final TextView xpHeaderBarNavText;

  @NonNull
  public final ImageView xpHeaderBarNavRight;

  private XpLayoutHeaderBarBinding(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    this.xpHeaderBarNavLeft = ViewBindings.findChildViewById(rootView, R.id.xp_header_bar_nav_left);
    this.xpHeaderBarNavText = ViewBindings.findChildViewById(rootView, R.id.xp_header_bar_nav_text);
    this.xpHeaderBarNavRight = ViewBindings.findChildViewById(rootView, R.id.xp_header_bar_nav_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout params; the add is done
    // below, and parent must then not be null.
    View root = inflater.inflate(R.layout.xp_layout_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutHeaderBarBinding bind(@NonNull View rootView) {
    // Each call makes a new holder over the same views.
    return new XpLayoutHeaderBarBinding(rootView);
  }
}
