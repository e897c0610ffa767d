/*
 * Binds the layout_p2p_external_player_view layout. Its LinearLayout root and its one required
 * DorbevoMediaPlayer child become final fields. inflate creates the tree and calls bind, which
 * builds the binding only once the player view is found and otherwise throws NullPointerException
 * naming the ID.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.braderix.xplayer.R;

/** Binding del player externo p2p. */
public final class LayoutP2pExternalPlayerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root; no separate view is looked
   * up for it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final DorbevoMediaPlayer renderPlayer;

  public LayoutP2pExternalPlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull DorbevoMediaPlayer renderPlayer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.renderPlayer = renderPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutP2pExternalPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutP2pExternalPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. A given parent only supplies LayoutParams, and attaching is done below,
    // so bind receives the layout root.
    View root = inflater.inflate(R.layout.layout_p2p_external_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutP2pExternalPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the player ID is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.p2p_player_render_view;
      DorbevoMediaPlayer renderPlayer = ViewBindings.findChildViewById(rootView, id);
      if (renderPlayer == null) {
        break missingId;
      }

      return new LayoutP2pExternalPlayerViewBinding((LinearLayout) rootView, rootContainer,
          renderPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
