/*
 * Gives typed access to the playback header bar: a root LinearLayout with two ImageViews and three
 * TextViews, looked up by id when the holder is made. inflate creates the views and can add them
 * to a parent, bind wraps views that already exist, and getRoot returns the root for placing it.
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

/** Playback header bar: nav left, cloud tab, title, SD tab, nav right (R.layout.xp_layout_playback_header_bar). */
public final class XpLayoutPlaybackHeaderBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xpPlaybackHeaderBarNavLeft;

  @NonNull
  public final TextView xpPlaybackHeaderBarCloud;

  @NonNull
  public final TextView xpPlaybackHeaderBarNavText;

  @NonNull
  public final TextView xpPlaybackHeaderBarSd;

  @NonNull
  public final ImageView xpPlaybackHeaderBarNavRight;

  private XpLayoutPlaybackHeaderBarBinding(@NonNull View rootView) {
    // The cast means bind works only on a LinearLayout root; each lookup searches under that root
    // by the id named after the field.
    this.rootView = (LinearLayout) rootView;
    this.xpPlaybackHeaderBarNavLeft = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_left);
    this.xpPlaybackHeaderBarCloud = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_cloud);
    this.xpPlaybackHeaderBarNavText = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_text);
    this.xpPlaybackHeaderBarSd = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_sd);
    this.xpPlaybackHeaderBarNavRight = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutPlaybackHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but not attached, so the parent supplies layout params and the add
    // below happens only on request.
    View root = inflater.inflate(R.layout.xp_layout_playback_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutPlaybackHeaderBarBinding bind(@NonNull View rootView) {
    // Holds no cache, so each call returns a fresh holder over the same views.
    return new XpLayoutPlaybackHeaderBarBinding(rootView);
  }
}
