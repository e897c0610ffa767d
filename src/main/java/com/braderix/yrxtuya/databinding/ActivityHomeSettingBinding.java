/*
 * Binds the activity_home_setting layout, a LinearLayout root with six required views: an FButton,
 * a LinearLayout, an ImageView, two TextViews and a menu bar. inflate creates the tree and passes
 * it to bind. bind looks up the six ids in order, wraps the menu bar view in a
 * MenuBarDorbevoBinding and builds the instance. If any lookup returns null, bind instead throws a
 * NullPointerException naming that id. Once built, the object only hands out the stored views.
 */
package com.braderix.yrxtuya.databinding;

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

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityHomeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnHomeRemove;

  @NonNull
  public final LinearLayout homeNameBar;

  @NonNull
  public final MenuBarDorbevoBinding homeSettingMenuBar;

  @NonNull
  public final ImageView ivRightarrow;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeNameTitle;

  private ActivityHomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnHomeRemove, @NonNull LinearLayout homeNameBar,
      @NonNull MenuBarDorbevoBinding homeSettingMenuBar, @NonNull ImageView ivRightarrow,
      @NonNull TextView tvHomeName, @NonNull TextView tvHomeNameTitle) {
    this.rootView = rootView;
    this.btnHomeRemove = btnHomeRemove;
    this.homeNameBar = homeNameBar;
    this.homeSettingMenuBar = homeSettingMenuBar;
    this.ivRightarrow = ivRightarrow;
    this.tvHomeName = tvHomeName;
    this.tvHomeNameTitle = tvHomeNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind. When it came from inflate, it stays
    // detached unless attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root to the parent happens
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id the error names. btnHomeRemove is tried first and
    // tvHomeNameTitle last, so when only tvHomeNameTitle is missing, the five earlier views are
    // all found before the break.
    missingId: {
      id = R.id.btnHomeRemove;
      FButton btnHomeRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeRemove == null) {
        break missingId;
      }

      id = R.id.homeNameBar;
      LinearLayout homeNameBar = ViewBindings.findChildViewById(rootView, id);
      if (homeNameBar == null) {
        break missingId;
      }

      id = R.id.homeSettingMenuBar;
      View homeSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingMenuBar == null) {
        break missingId;
      }
      // The menu bar is first found as a plain View and then wrapped. Its inner views are checked
      // by MenuBarDorbevoBinding.bind, which throws separately.
      MenuBarDorbevoBinding binding_homeSettingMenuBar = MenuBarDorbevoBinding.bind(homeSettingMenuBar);

      id = R.id.ivRightarrow;
      ImageView ivRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrow == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeNameTitle;
      TextView tvHomeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNameTitle == null) {
        break missingId;
      }

      // The id lookups above do not check the root type. A tree whose root is not a LinearLayout
      // is rejected only here, with a ClassCastException.
      return new ActivityHomeSettingBinding((LinearLayout) rootView, btnHomeRemove, homeNameBar,
          binding_homeSettingMenuBar, ivRightarrow, tvHomeName, tvHomeNameTitle);
    }
    // Reached only through a break, so id always holds one of the six ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
