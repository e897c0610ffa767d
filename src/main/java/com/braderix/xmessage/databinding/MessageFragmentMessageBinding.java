/*
 * Holds a ConstraintLayout root together with its required RecyclerView and title TextView, looked
 * up once and kept in final fields. Both inflate overloads load the layout and pass it to bind.
 * bind checks the list first and the title second, and throws naming the first id it cannot find.
 */
package com.braderix.xmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xmessage.R;

public final class MessageFragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messageInboxRv;

  @NonNull
  public final TextView messageTitle;

  public MessageFragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageInboxRv, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageInboxRv = messageInboxRv;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's root rather than the parent, while
    // passing parent still gives the root layout parameters from it.
    View root = inflater.inflate(R.layout.message_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // The field is messageInboxRv but the lookup uses the id messageMessageInboxRv. The id here
      // must match the layout, whatever the field is called, or bind throws.
      id = R.id.messageMessageInboxRv;
      RecyclerView messageInboxRv = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxRv == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when both children were found.
      return new MessageFragmentMessageBinding((ConstraintLayout) rootView, messageInboxRv,
          messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
