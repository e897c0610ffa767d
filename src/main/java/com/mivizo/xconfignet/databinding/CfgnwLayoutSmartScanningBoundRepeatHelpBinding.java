/*
 * Binds the help layout with an icon, texts labeled model, uuid and content, and a next button,
 * under a LinearLayout root. Every inflate path ends in bind, which checks the five children one
 * after another. Bind either builds the binding with all of them or throws a NullPointerException
 * for the first one missing. Callers get non-null fields or no binding at all.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_layout_smart_scanning_bound_repeat_help layout. */
public final class CfgnwLayoutSmartScanningBoundRepeatHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwSmartScanningBoundRepeatHelpIcon;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpModel;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpUuid;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpContent;

  @NonNull
  public final FButton cfgnwSmartScanningBoundRepeatHelpNextBtn;

  /**
   * Only bind calls this, after each view has been found, so the fields never hold null.
   */
  private CfgnwLayoutSmartScanningBoundRepeatHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwSmartScanningBoundRepeatHelpIcon, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpModel, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpUuid, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpContent, @NonNull FButton cfgnwSmartScanningBoundRepeatHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartScanningBoundRepeatHelpIcon = cfgnwSmartScanningBoundRepeatHelpIcon;
    this.cfgnwSmartScanningBoundRepeatHelpModel = cfgnwSmartScanningBoundRepeatHelpModel;
    this.cfgnwSmartScanningBoundRepeatHelpUuid = cfgnwSmartScanningBoundRepeatHelpUuid;
    this.cfgnwSmartScanningBoundRepeatHelpContent = cfgnwSmartScanningBoundRepeatHelpContent;
    this.cfgnwSmartScanningBoundRepeatHelpNextBtn = cfgnwSmartScanningBoundRepeatHelpNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view on the next lines keeps one code
    // path into bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_bound_repeat_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id pointing at the
    // child that was absent.
    missingId: {
      id = R.id.cfgnw_smart_scanning_bound_repeat_help_icon;
      ImageView cfgnwSmartScanningBoundRepeatHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_model;
      TextView cfgnwSmartScanningBoundRepeatHelpModel = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpModel == null) {
        break missingId;
      }

      // Example: if the icon and model are found but the uuid text is not, the block breaks here,
      // and the exception names the uuid id.
      id = R.id.cfgnw_smart_scanning_bound_repeat_help_uuid;
      TextView cfgnwSmartScanningBoundRepeatHelpUuid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpUuid == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_content;
      TextView cfgnwSmartScanningBoundRepeatHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_next_btn;
      FButton cfgnwSmartScanningBoundRepeatHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpNextBtn == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root is cast to LinearLayout, so a
      // different root type fails here.
      return new CfgnwLayoutSmartScanningBoundRepeatHelpBinding((LinearLayout) rootView, cfgnwSmartScanningBoundRepeatHelpIcon, cfgnwSmartScanningBoundRepeatHelpModel, cfgnwSmartScanningBoundRepeatHelpUuid, cfgnwSmartScanningBoundRepeatHelpContent, cfgnwSmartScanningBoundRepeatHelpNextBtn);
    }
    // The resource name of the failing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
