/*
 * Binds the cfgnw_fragment_save_name layout: a LinearLayout root with an ImageView, a SmartEditBox
 * and an FButton, all held in final fields. A caller can inflate here or bind a tree it already
 * has. bind resolves the icon, editor and button ids in that order and constructs the object only
 * if all three exist. Otherwise it throws a NullPointerException with the resource name of the
 * missing id.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.editbox.SmartEditBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_save_name layout. */
public final class CfgnwFragmentSaveNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentSaveNameIcon;

  @NonNull
  public final SmartEditBox cfgnwFragmentSaveNameEditor;

  @NonNull
  public final FButton cfgnwFragmentSaveNameNextBtn;

  /**
   * Assigns fields only; every check happens in bind before this runs.
   */
  private CfgnwFragmentSaveNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwFragmentSaveNameIcon, @NonNull SmartEditBox cfgnwFragmentSaveNameEditor, @NonNull FButton cfgnwFragmentSaveNameNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSaveNameIcon = cfgnwFragmentSaveNameIcon;
    this.cfgnwFragmentSaveNameEditor = cfgnwFragmentSaveNameEditor;
    this.cfgnwFragmentSaveNameNextBtn = cfgnwFragmentSaveNameNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_fragment_save_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_fragment_save_name_icon;
      // A null result jumps straight to the error path, so the editor and button lookups below
      // never run.
      ImageView cfgnwFragmentSaveNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_save_name_editor;
      SmartEditBox cfgnwFragmentSaveNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameEditor == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_save_name_next_btn;
      FButton cfgnwFragmentSaveNameNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameNextBtn == null) {
        break missingId;
      }

      // The object exists only once icon, editor and button have all resolved.
      return new CfgnwFragmentSaveNameBinding((LinearLayout) rootView, cfgnwFragmentSaveNameIcon, cfgnwFragmentSaveNameEditor, cfgnwFragmentSaveNameNextBtn);
    }
    // getResourceName turns the integer id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
