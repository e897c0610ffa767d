/*
 * Binds one feedback list item: a LinearLayout root holding a view under dt_issue and a TextView
 * for the issue text. inflate passes the new root to bind. bind looks up both children in order
 * and throws, naming the first missing ID, if either is absent.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

public final class YrxipcItemFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view under dt_issue is accepted, and callers get only View
   * methods from it.
   */
  @NonNull
  public final View dtIssue;

  @NonNull
  public final TextView tvIssueContent;

  public YrxipcItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View dtIssue,
      @NonNull TextView tvIssueContent) {
    this.rootView = rootView;
    this.dtIssue = dtIssue;
    this.tvIssueContent = tvIssueContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item's own root is returned. When an item is inflated for a
    // list, the three-argument form with attachToParent set to false is the one that leaves
    // attaching to the list.
    View root = inflater.inflate(R.layout.yrxipc_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. dt_issue is checked before
    // tvIssueContent.
    missingId: {
      id = R.id.dt_issue;
      View dtIssue = ViewBindings.findChildViewById(rootView, id);
      if (dtIssue == null) {
        break missingId;
      }

      id = R.id.tvIssueContent;
      TextView tvIssueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new YrxipcItemFeedbackBinding((LinearLayout) rootView, dtIssue, tvIssueContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
