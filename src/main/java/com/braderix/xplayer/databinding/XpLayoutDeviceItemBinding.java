/*
 * Binds the xp_layout_device_item layout: a LinearLayout root holding a label and two icons.
 * inflate creates the tree and calls bind. bind looks up the label, left icon and right icon in
 * that order, throws NullPointerException with the name of the first missing ID, and only then
 * builds the binding. The IDs carry an xp_live_player_device_item prefix that the field names
 * leave out.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Binding del item de dispositivo del player en vivo. */
public final class XpLayoutDeviceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The same object as rootView under a second name; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public XpLayoutDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. A missing ID
   * is reported only after the root has already been added to that parent.
   */
  @NonNull
  public static XpLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xp_layout_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xp_live_player_device_item_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Checked only when the label was found. With both the label and this icon absent, the
      // message names the label ID.
      id = R.id.xp_live_player_device_item_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_item_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Cast after the lookups, unlike the layouts that cast first. A missing ID is therefore
      // reported before a wrong root type would be.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new XpLayoutDeviceItemBinding((LinearLayout) rootView, labelText, leftIcon, rightIcon,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
