/*
 * Binds the yrxipc_activity_gateway_mode tree to typed fields: a button, an edit field, four
 * images, a RecyclerView and three text views under a LinearLayout root. Unlike the sibling
 * bindings, it has no nested binding; every view is looked up directly. bind tries ten ids in
 * order and throws on the first one that is absent. Both inflate variants return bind's result.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

/** ViewBinding for {@code yrxipc_activity_gateway_mode.xml}. */
public final class YrxipcActivityGatewayModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id btn_next, not btnNext; other bindings here use the camel-case id, so the layouts
   * differ.
   */
  @NonNull
  public final FButton btnNext;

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

  /**
   * Comes from id recycler_view, and tvTip below comes from tv_tip; keep those spellings when
   * editing the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only copies arguments into final fields; nothing checks that they are non-null or related.
   */
  public YrxipcActivityGatewayModeBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnNext, @NonNull EditText etTitle, @NonNull ImageView ivHomeToggle,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRight, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etTitle = etTitle;
    this.ivHomeToggle = ivHomeToggle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityGatewayModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityGatewayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view, which is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.yrxipc_activity_gateway_mode, parent, false);
    if (attachToParent) {
      // attachToParent true demands a real parent; null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityGatewayModeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit. Whichever fails first leaves its id in id; with ivLeft and
    // tvTitle both missing, ivLeft is reported.
    missingId: {
      id = R.id.btn_next;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a non-LinearLayout root throws
      // ClassCastException at the cast.
      return new YrxipcActivityGatewayModeBinding((LinearLayout) rootView, btnNext, etTitle,
          ivHomeToggle, ivLeft, ivRight, ivTitle, recyclerView, tvRight, tvTip, tvTitle);
    }
    // Resolves the failing id to its package:id/name string for the message; an id not in the
    // resources would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
