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

/** Playback header bar: nav left d, cloud tab b, title g, SD tab f, nav right e (R.layout.xp_layout_playback_header_bar). */
public final class XpLayoutPlaybackHeaderBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView e;

  private XpLayoutPlaybackHeaderBarBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.d = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_left);
    this.b = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_cloud);
    this.g = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_text);
    this.f = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_sd);
    this.e = ViewBindings.findChildViewById(rootView, R.id.xp_playback_header_bar_nav_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutPlaybackHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xp_layout_playback_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutPlaybackHeaderBarBinding bind(@NonNull View rootView) {
    return new XpLayoutPlaybackHeaderBarBinding(rootView);
  }
}
