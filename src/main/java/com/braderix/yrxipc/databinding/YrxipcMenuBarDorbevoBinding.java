/*
 * Holds typed references to a menu bar's views under a RelativeLayout root: an editable title, a
 * home toggle, left, right and title images, and right and title texts. Callers get an instance
 * either from inflate, which builds the layout yrxipc_menu_bar_dorbevo and hands it to bind, or by
 * calling bind on a view that already exists. bind looks up each child by ID and fails fast with
 * the missing ID's resource name, so an instance built by bind has all eight references non-null.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

public final class YrxipcMenuBarDorbevoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivHomeToggle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them, so a caller other than bind must pass the
   * matching views itself.
   */
  public YrxipcMenuBarDorbevoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivHomeToggle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivHomeToggle = ivHomeToggle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until the caller adds it somewhere.
   */
  @NonNull
  public static YrxipcMenuBarDorbevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcMenuBarDorbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching and adds the root explicitly below; passing parent
    // still lets the inflater build layout params from it. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.yrxipc_menu_bar_dorbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcMenuBarDorbevoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path, and id always holds the
    // ID of the lookup that just failed so the message below can name it.
    missingId: {
      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivHomeToggle;
      ImageView ivHomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeToggle == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so bind throws ClassCastException if the given view is not a
      // RelativeLayout.
      return new YrxipcMenuBarDorbevoBinding((RelativeLayout) rootView, etTitle, ivHomeToggle, ivLeft,
          ivRight, ivTitle, tvRight, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the error points at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
