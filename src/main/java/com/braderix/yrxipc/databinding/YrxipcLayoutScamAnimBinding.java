/*
 * Binds the yrxipc_layout_scam_anim layout, whose RelativeLayout root holds a single GifImageView.
 * The inflate overloads hand the inflated root to bind, which finds givScanFrame by ID and throws
 * if it is absent. scanFrame is therefore set on every returned binding.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

import pl.droidsonroids.gif.GifImageView;

public final class YrxipcLayoutScamAnimBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final GifImageView scanFrame;

  public YrxipcLayoutScamAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView scanFrame) {
    this.rootView = rootView;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.yrxipc_layout_scam_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutScamAnimBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means givScanFrame was missing.
    missingId: {
      id = R.id.givScanFrame;
      GifImageView scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new YrxipcLayoutScamAnimBinding((RelativeLayout) rootView, scanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
