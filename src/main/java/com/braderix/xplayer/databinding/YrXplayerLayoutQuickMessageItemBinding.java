/*
 * Wraps one quick reply row: a root LinearLayout and a single TextView, messageText, found by id
 * when inflate or bind builds the holder.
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

/** Quick reply row (R.layout.yr_xplayer_layout_quick_message_item). */
public final class YrXplayerLayoutQuickMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  private YrXplayerLayoutQuickMessageItemBinding(@NonNull View rootView) {
    // bind on a view that is not a LinearLayout throws here.
    this.rootView = (LinearLayout) rootView;
    this.messageText = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_quick_message_item_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutQuickMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so parent only gives layout params; the add below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.yr_xplayer_layout_quick_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXplayerLayoutQuickMessageItemBinding bind(@NonNull View rootView) {
    // Each call returns a new holder.
    return new YrXplayerLayoutQuickMessageItemBinding(rootView);
  }
}
