/*
 * Binds the yrxhome_item_device_add layout. inflate builds the view tree and passes its root to
 * bind, which finds four child views by id and builds the binding from them and the root. A
 * missing view ends bind with an exception naming its id, so a returned binding has no null
 * fields.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxhome.R;

public final class YrxhomeItemDeviceAddBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FButton addDevice;

  public final AppCompatTextView btnAddDevice;

  public final AppCompatImageView ivPicture;

  public final AppCompatTextView tvContent;

  /**
   * Holds the same object as rootView; bind assigns both from the one root view.
   */
  public final ConstraintLayout rootLayout;

  public YrxhomeItemDeviceAddBinding(ConstraintLayout rootView,
      FButton addDevice, AppCompatTextView btnAddDevice,
      AppCompatImageView ivPicture, AppCompatTextView tvContent,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.btnAddDevice = btnAddDevice;
    this.ivPicture = ivPicture;
    this.tvContent = tvContent;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.yrxhome_item_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeItemDeviceAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The first of the four lookups to return null decides the id named in the exception; the
      // rest are skipped.
      id = R.id.addDevice;
      FButton addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.btnAddDevice;
      AppCompatTextView btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so rootLayout and rootView end up as the same
      // ConstraintLayout. A root of another type fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new YrxhomeItemDeviceAddBinding((ConstraintLayout) rootView, addDevice, btnAddDevice,
          ivPicture, tvContent, rootLayout);
    }
    // If addDevice and btnAddDevice are found but iv_picture is not, id is R.id.iv_picture here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
