/*
 * Binds the cfgnw_fragment_waiting_online layout, holding its LinearLayout root, one ImageView,
 * two TextViews and an FButton in final fields. Both inflate overloads end in bind, and bind can
 * also be used on its own with a tree inflated elsewhere. bind checks the four ids in order:
 * loading frame, count-down, content, button. It builds the object only if every one resolves and
 * otherwise throws a NullPointerException whose message names the first id it could not find.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_waiting_online layout. */
public final class CfgnwFragmentWaitingOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentWaitingOnlineLoadingFrame;

  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineCountDown;

  /**
   * Distinct from the count-down view; each is resolved by its own id.
   */
  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineContent;

  @NonNull
  public final FButton cfgnwFragmentWaitingOnlineNextBtn;

  /**
   * Fields are final and assigned once, so a binding keeps pointing at the views of the tree it
   * was built from.
   */
  private CfgnwFragmentWaitingOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwFragmentWaitingOnlineLoadingFrame, @NonNull TextView cfgnwFragmentWaitingOnlineCountDown, @NonNull TextView cfgnwFragmentWaitingOnlineContent, @NonNull FButton cfgnwFragmentWaitingOnlineNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentWaitingOnlineLoadingFrame = cfgnwFragmentWaitingOnlineLoadingFrame;
    this.cfgnwFragmentWaitingOnlineCountDown = cfgnwFragmentWaitingOnlineCountDown;
    this.cfgnwFragmentWaitingOnlineContent = cfgnwFragmentWaitingOnlineContent;
    this.cfgnwFragmentWaitingOnlineNextBtn = cfgnwFragmentWaitingOnlineNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_fragment_waiting_online, parent, false);
    // parent is dereferenced here, so true with a null parent throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_fragment_waiting_online_loading_frame;
      ImageView cfgnwFragmentWaitingOnlineLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineLoadingFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_count_down;
      TextView cfgnwFragmentWaitingOnlineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineCountDown == null) {
        break missingId;
      }

      // Reached only after the first two lookups succeeded; later ids stay unchecked when an
      // earlier one fails.
      id = R.id.cfgnw_fragment_waiting_online_content;
      TextView cfgnwFragmentWaitingOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_next_btn;
      FButton cfgnwFragmentWaitingOnlineNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentWaitingOnlineBinding((LinearLayout) rootView, cfgnwFragmentWaitingOnlineLoadingFrame, cfgnwFragmentWaitingOnlineCountDown, cfgnwFragmentWaitingOnlineContent, cfgnwFragmentWaitingOnlineNextBtn);
    }
    // For example, if only the content view is missing, id is
    // R.id.cfgnw_fragment_waiting_online_content here and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
