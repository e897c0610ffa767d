/*
 * Binds the wrong-device screen. Its only required view is a remove button of the FButton type
 * inside a LinearLayout root, and a missing button raises a NullPointerException with its resource
 * name.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braderix.yrxtuya.R;
import com.mivizo.quickui.button.FButton;

public final class YrxtuyaActivityWrongDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRemove;

  private YrxtuyaActivityWrongDeviceBinding(@NonNull LinearLayout rootView, @NonNull FButton btnRemove) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxtuyaActivityWrongDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxtuyaActivityWrongDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, lets bind see the screen's own root.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yrxtuya_activity_wrong_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxtuyaActivityWrongDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sits in a labelled block so that a miss jumps to the throw below with id
    // set.
    missingId: {
      id = R.id.btnRemove;
      // The generic lookup returns whatever view has this id. A view that isn't an FButton fails
      // with ClassCastException at this assignment.
      FButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws.
      return new YrxtuyaActivityWrongDeviceBinding((LinearLayout) rootView, btnRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
