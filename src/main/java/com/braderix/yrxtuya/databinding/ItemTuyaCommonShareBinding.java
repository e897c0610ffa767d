/*
 * Binds the share row, a RelativeLayout root with the text views tvAccount and tvAction, to an
 * object that carries those references. Instances come only from bind, called directly or through
 * the inflate overloads. bind checks tvAccount before tvAction and reports the first one that is
 * absent.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemTuyaCommonShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAction;

  private ItemTuyaCommonShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAccount, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the view is not attached so that inflation can build layout
    // parameters of the parent's type; with a null parent the root's layout attributes are not
    // turned into LayoutParams.
    View root = inflater.inflate(R.layout.item_tuya_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaCommonShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null views, which is what the @NonNull
      // fields rely on.
      return new ItemTuyaCommonShareBinding((RelativeLayout) rootView, tvAccount, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
