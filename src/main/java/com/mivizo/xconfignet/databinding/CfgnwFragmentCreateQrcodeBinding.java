/*
 * Collects the root LinearLayout of the cfgnw_fragment_create_qrcode layout and seven descendant
 * views into final typed fields. Both inflate methods end in bind, and bind can also be called
 * directly on a view tree inflated elsewhere. bind looks up each child by id in a fixed order and
 * constructs the object only when all seven are found. The first missing id ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_create_qrcode layout. */
public final class CfgnwFragmentCreateQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeContent;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeContent1;

  @NonNull
  public final ImageView cfgnwFragmentCreateQrcodeFrame;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeHelpLink;

  @NonNull
  public final FButton cfgnwFragmentCreateQrcodeNextBtn;

  @NonNull
  public final FrameLayout cfgnwFragmentCreateQrcodeFrameFullContainer;

  @NonNull
  public final ImageView cfgnwFragmentCreateQrcodeFrameFull;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private CfgnwFragmentCreateQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwFragmentCreateQrcodeContent, @NonNull TextView cfgnwFragmentCreateQrcodeContent1, @NonNull ImageView cfgnwFragmentCreateQrcodeFrame, @NonNull TextView cfgnwFragmentCreateQrcodeHelpLink, @NonNull FButton cfgnwFragmentCreateQrcodeNextBtn, @NonNull FrameLayout cfgnwFragmentCreateQrcodeFrameFullContainer, @NonNull ImageView cfgnwFragmentCreateQrcodeFrameFull) {
    this.rootView = rootView;
    this.cfgnwFragmentCreateQrcodeContent = cfgnwFragmentCreateQrcodeContent;
    this.cfgnwFragmentCreateQrcodeContent1 = cfgnwFragmentCreateQrcodeContent1;
    this.cfgnwFragmentCreateQrcodeFrame = cfgnwFragmentCreateQrcodeFrame;
    this.cfgnwFragmentCreateQrcodeHelpLink = cfgnwFragmentCreateQrcodeHelpLink;
    this.cfgnwFragmentCreateQrcodeNextBtn = cfgnwFragmentCreateQrcodeNextBtn;
    this.cfgnwFragmentCreateQrcodeFrameFullContainer = cfgnwFragmentCreateQrcodeFrameFullContainer;
    this.cfgnwFragmentCreateQrcodeFrameFull = cfgnwFragmentCreateQrcodeFrameFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout parameters from
    // the parent while still returning the layout's own root. Attaching here would return the
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.cfgnw_fragment_create_qrcode, parent, false);
    // A true flag with a null parent fails here on the dereference; the one-argument inflate
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, landing on the
    // error path while id still holds the value that failed.
    missingId: {
      id = R.id.cfgnw_fragment_create_qrcode_content;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id.
      TextView cfgnwFragmentCreateQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_content_1;
      TextView cfgnwFragmentCreateQrcodeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame;
      ImageView cfgnwFragmentCreateQrcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_help_link;
      TextView cfgnwFragmentCreateQrcodeHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeHelpLink == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_next_btn;
      FButton cfgnwFragmentCreateQrcodeNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame_full_container;
      FrameLayout cfgnwFragmentCreateQrcodeFrameFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrameFullContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame_full;
      ImageView cfgnwFragmentCreateQrcodeFrameFull = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrameFull == null) {
        break missingId;
      }

      return new CfgnwFragmentCreateQrcodeBinding((LinearLayout) rootView, cfgnwFragmentCreateQrcodeContent, cfgnwFragmentCreateQrcodeContent1, cfgnwFragmentCreateQrcodeFrame, cfgnwFragmentCreateQrcodeHelpLink, cfgnwFragmentCreateQrcodeNextBtn, cfgnwFragmentCreateQrcodeFrameFullContainer, cfgnwFragmentCreateQrcodeFrameFull);
    }
    // For example, if the help link is absent, id equals
    // R.id.cfgnw_fragment_create_qrcode_help_link and the message ends with that resource's full
    // name; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
