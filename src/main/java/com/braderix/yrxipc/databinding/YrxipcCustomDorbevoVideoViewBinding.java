/*
 * Binds a small custom video layout, whose RelativeLayout root holds the SurfaceView the video is
 * drawn on. inflate passes the new root to bind. bind finds the surface by ID and throws, naming
 * the ID, if it is absent.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

/**
 * Binds yrxipc_custom_dorbevo_video_view, whose only required child is the video SurfaceView.
 */
public final class YrxipcCustomDorbevoVideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SurfaceView videoSurface;

  public YrxipcCustomDorbevoVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcCustomDorbevoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcCustomDorbevoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout's own root comes back, and it is attached by hand only if
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.yrxipc_custom_dorbevo_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcCustomDorbevoVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Holds the single lookup. Breaking out leaves id set to video_surface for the error message.
    missingId: {
      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new YrxipcCustomDorbevoVideoViewBinding((RelativeLayout) rootView, videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
