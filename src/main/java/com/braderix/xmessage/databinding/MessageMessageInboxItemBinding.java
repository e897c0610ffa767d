/*
 * Holds a CardView root and four required children, three ImageViews and a name TextView, looked
 * up once so callers can fill the card without repeated searches. The inflate overloads load the
 * layout without attaching, add it to the parent only on request, then hand it to bind. bind looks
 * the children up one at a time, recording each id in turn. On the first miss it turns that id
 * into its resource name for the exception message.
 */
package com.braderix.xmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xmessage.R;

public final class MessageMessageInboxItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivMessageInboxItemMore;

  @NonNull
  public final ImageView ivMessageInboxItemThumbnail;

  @NonNull
  public final ImageView ivMessageInboxItemUnread;

  @NonNull
  public final TextView tvMessageInboxItemName;

  public MessageMessageInboxItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMessageInboxItemMore, @NonNull ImageView ivMessageInboxItemThumbnail,
      @NonNull ImageView ivMessageInboxItemUnread, @NonNull TextView tvMessageInboxItemName) {
    this.rootView = rootView;
    this.ivMessageInboxItemMore = ivMessageInboxItemMore;
    this.ivMessageInboxItemThumbnail = ivMessageInboxItemThumbnail;
    this.ivMessageInboxItemUnread = ivMessageInboxItemUnread;
    this.tvMessageInboxItemName = tvMessageInboxItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMessageInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMessageInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since with true it would return the parent instead of
    // the CardView that bind casts. The addView below does the attaching.
    View root = inflater.inflate(R.layout.message_message_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMessageInboxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in field order. If both the more icon and the name text are missing, the
      // exception names ivMessageInboxItemMore, the first one checked.
      id = R.id.ivMessageInboxItemMore;
      ImageView ivMessageInboxItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageInboxItemMore == null) {
        break missingId;
      }

      id = R.id.ivMessageInboxItemThumbnail;
      ImageView ivMessageInboxItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageInboxItemThumbnail == null) {
        break missingId;
      }

      id = R.id.ivMessageInboxItemUnread;
      ImageView ivMessageInboxItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageInboxItemUnread == null) {
        break missingId;
      }

      id = R.id.tvMessageInboxItemName;
      // The variable's type decides the expected view type. A view under this id that is not a
      // TextView makes the assignment throw ClassCastException instead of being reported as
      // missing.
      TextView tvMessageInboxItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInboxItemName == null) {
        break missingId;
      }

      return new MessageMessageInboxItemBinding((CardView) rootView, ivMessageInboxItemMore,
          ivMessageInboxItemThumbnail, ivMessageInboxItemUnread, tvMessageInboxItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
