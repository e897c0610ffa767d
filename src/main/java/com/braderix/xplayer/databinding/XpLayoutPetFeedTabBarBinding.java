/*
 * Gives typed access to the pet feed tab bar layout: its root LinearLayout and two TextView tabs,
 * looked up once by id when inflate or bind builds the holder.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Pet feed tab bar: left tab, right tab (R.layout.xp_layout_pet_feed_tab_bar). */
public final class XpLayoutPetFeedTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xpPetFeedTabBarLeft;

  @NonNull
  public final TextView xpPetFeedTabBarRight;

  private XpLayoutPetFeedTabBarBinding(@NonNull View rootView) {
    // bind needs a LinearLayout root; any other view type fails this cast.
    this.rootView = (LinearLayout) rootView;
    this.xpPetFeedTabBarLeft = ViewBindings.findChildViewById(rootView, R.id.xp_pet_feed_tab_bar_left);
    this.xpPetFeedTabBarRight = ViewBindings.findChildViewById(rootView, R.id.xp_pet_feed_tab_bar_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutPetFeedTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the caller must add getRoot() to a container itself; with true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.xp_layout_pet_feed_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutPetFeedTabBarBinding bind(@NonNull View rootView) {
    // No caching: binding the same view twice gives two holders.
    return new XpLayoutPetFeedTabBarBinding(rootView);
  }
}
