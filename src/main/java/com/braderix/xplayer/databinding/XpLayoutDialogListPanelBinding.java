/*
 * Binds the xp_layout_dialog_list_panel layout: a ConstraintLayout root with a close icon, a label
 * and a RecyclerView. inflate creates the tree and hands it to bind. bind casts the root, then
 * checks the three IDs in order and throws NullPointerException naming the first one absent. The
 * binding holds only view references; no adapter or layout manager is set on the RecyclerView
 * here.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Binding del panel de diálogo con lista. */
public final class XpLayoutDialogListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Bound from the xp_layout_dialog_list_panel_rv ID. The view under that ID must be a
   * RecyclerView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public XpLayoutDialogListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView closeIcon,
      @NonNull TextView labelText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.closeIcon = closeIcon;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutDialogListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpLayoutDialogListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is what bind receives.
    // Attaching, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.xp_layout_dialog_list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutDialogListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a wrong root type throws ClassCastException before any ID is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.xp_layout_dialog_list_panel_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.xp_layout_dialog_list_panel_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.xp_layout_dialog_list_panel_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new XpLayoutDialogListPanelBinding((ConstraintLayout) rootView, rootContainer,
          closeIcon, labelText, recyclerView);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName yields its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
