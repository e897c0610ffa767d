/*
 * Binds the layout_scam_anim layout, whose RelativeLayout root holds one required GifImageView,
 * givScanFrame. inflate builds the tree and passes it to bind, which returns a binding or throws
 * if that view is absent.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutScamAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView givScanFrame;

  private LayoutScamAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView givScanFrame) {
    this.rootView = rootView;
    this.givScanFrame = givScanFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true; otherwise parent serves
    // just for layout params.
    View root = inflater.inflate(R.layout.layout_scam_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScamAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // givScanFrame, so the message always names that id.
    missingId: {
      id = R.id.givScanFrame;
      GifImageView givScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (givScanFrame == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutScamAnimBinding((RelativeLayout) rootView, givScanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
