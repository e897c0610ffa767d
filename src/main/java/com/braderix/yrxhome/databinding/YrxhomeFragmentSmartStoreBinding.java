/*
 * Typed view binding for the yrxhome_fragment_smart_store layout, whose ConstraintLayout root
 * contains a web view, a load-error LinearLayout, a title RelativeLayout, image views and text
 * views. Both inflate overloads inflate the layout without attaching it and then call bind. bind
 * resolves all eight children in a fixed order and throws a NullPointerException naming the first
 * id absent from the layout. Fields are typed to match the views the layout declares, so changing
 * a view's class in the XML requires the matching field type here, or the implicit cast in bind
 * fails.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxhome.R;

public final class YrxhomeFragmentSmartStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public YrxhomeFragmentSmartStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull AppCompatImageView ivPicture, @NonNull ImageView ivRight,
      @NonNull LinearLayout llLoadError, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivPicture = ivPicture;
    this.ivRight = ivRight;
    this.llLoadError = llLoadError;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeFragmentSmartStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeFragmentSmartStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yrxhome_fragment_smart_store, parent, false);
    // attachToParent true with a null parent throws on addView, and the view was inflated without
    // attaching, so it is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeFragmentSmartStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.ivLeft;
      // findChildViewById returns the view typed to the declared local; if the layout puts a
      // different class at this id, a ClassCastException is raised here instead of the
      // missing-view error.
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // This id is snake_case in the layout, and the field is its camelCase form, ivPicture.
      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLoadError;
      LinearLayout llLoadError = ViewBindings.findChildViewById(rootView, id);
      if (llLoadError == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Likewise, tv_content in the layout binds to the tvContent field.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The web view is looked up last, so it is reported only when every earlier view is present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children resolve.
      return new YrxhomeFragmentSmartStoreBinding((ConstraintLayout) rootView, ivLeft, ivPicture,
          ivRight, llLoadError, rlTitle, tvContent, tvTitle, webView);
    }
    // Builds the message from the resource name of the failing id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
