/*
 * Wraps a layout whose root is itself the MessageInboxItemView, so no child lookup is needed and
 * no missing-id error can arise. Both inflate overloads end in bind, which only rejects null and
 * casts.
 */
package com.braderix.xmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braderix.xmessage.R;
import com.braderix.xmessage.widget.MessageInboxItemView;

public final class MessageItemMessageInboxBinding implements ViewBinding {
  @NonNull
  public final MessageInboxItemView rootView;

  @NonNull
  public final MessageInboxItemView inboxItemView;

  public MessageItemMessageInboxBinding(@NonNull MessageInboxItemView rootView,
      @NonNull MessageInboxItemView inboxItemView) {
    this.rootView = rootView;
    this.inboxItemView = inboxItemView;
  }

  @Override
  @NonNull
  public MessageInboxItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMessageInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMessageInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_message_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMessageInboxBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose two fields are null, so a null root is
    // rejected up front with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MessageInboxItemView inboxItemView = (MessageInboxItemView) rootView;

    // One object fills both rootView and inboxItemView, so a binding made here has getRoot() and
    // inboxItemView refer to the same view.
    return new MessageItemMessageInboxBinding(inboxItemView, inboxItemView);
  }
}
