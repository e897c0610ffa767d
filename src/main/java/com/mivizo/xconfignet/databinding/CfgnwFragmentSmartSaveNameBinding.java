/*
 * Binds the cfgnw_fragment_smart_save_name layout: its LinearLayout root plus an ImageView, a
 * SmartEditBox and an FButton in final fields. Callers get an instance from inflate, which builds
 * the tree and calls bind, or from bind on a tree they already hold. bind checks the three ids in
 * declaration order and throws a NullPointerException with the name of the first one not found.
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

/** Holds the views of the cfgnw_fragment_smart_save_name layout. */
public final class CfgnwFragmentSmartSaveNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentSmartSaveNameIcon;

  @NonNull
  public final SmartEditBox cfgnwFragmentSmartSaveNameEditor;

  /**
   * Typed as FButton, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final FButton cfgnwFragmentSmartSaveNameNextBtn;

  private CfgnwFragmentSmartSaveNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwFragmentSmartSaveNameIcon, @NonNull SmartEditBox cfgnwFragmentSmartSaveNameEditor, @NonNull FButton cfgnwFragmentSmartSaveNameNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartSaveNameIcon = cfgnwFragmentSmartSaveNameIcon;
    this.cfgnwFragmentSmartSaveNameEditor = cfgnwFragmentSmartSaveNameEditor;
    this.cfgnwFragmentSmartSaveNameNextBtn = cfgnwFragmentSmartSaveNameNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is requested, so the inflater returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_save_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_fragment_smart_save_name_icon;
      // Children are searched only below rootView; an id carried by rootView itself is not
      // matched.
      ImageView cfgnwFragmentSmartSaveNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_save_name_editor;
      SmartEditBox cfgnwFragmentSmartSaveNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameEditor == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_save_name_next_btn;
      FButton cfgnwFragmentSmartSaveNameNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameNextBtn == null) {
        break missingId;
      }

      // Every argument here passed its null check above.
      return new CfgnwFragmentSmartSaveNameBinding((LinearLayout) rootView, cfgnwFragmentSmartSaveNameIcon, cfgnwFragmentSmartSaveNameEditor, cfgnwFragmentSmartSaveNameNextBtn);
    }
    // id holds the last id tried, which is the missing one, since each success moves it on before
    // the next lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
