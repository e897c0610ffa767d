/*
 * Binds the activity_group_setting layout: a ConstraintLayout root with an FButton, two
 * LinearLayouts, a menu bar and two TextViews. Callers either inflate a new tree through inflate
 * or pass an existing one to bind; both paths end in bind. bind resolves six ids one after another
 * and wraps the menu bar view in a MenuBarDorbevoBinding. Construction is all or nothing: the
 * private constructor runs only after every lookup returns non-null. Otherwise a
 * NullPointerException names the first absent id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FButton from com.mivizo.quickui. If a view of another class carries this id, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FButton btnGroupRemove;

  @NonNull
  public final LinearLayout containerGroupManageDevice;

  @NonNull
  public final LinearLayout containerGroupName;

  @NonNull
  public final MenuBarDorbevoBinding groupSettingMenuBar;

  @NonNull
  public final TextView tvGroupDeviceNum;

  @NonNull
  public final TextView tvGroupName;

  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnGroupRemove, @NonNull LinearLayout containerGroupManageDevice,
      @NonNull LinearLayout containerGroupName, @NonNull MenuBarDorbevoBinding groupSettingMenuBar,
      @NonNull TextView tvGroupDeviceNum, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnGroupRemove = btnGroupRemove;
    this.containerGroupManageDevice = containerGroupManageDevice;
    this.containerGroupName = containerGroupName;
    this.groupSettingMenuBar = groupSettingMenuBar;
    this.tvGroupDeviceNum = tvGroupDeviceNum;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root is returned rather than the parent.
    // Attaching, if the caller asks for it, is done by addView below.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the constructor
    // call and jumps to the message building after the block, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.btnGroupRemove;
      FButton btnGroupRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupRemove == null) {
        break missingId;
      }

      id = R.id.containerGroupManageDevice;
      LinearLayout containerGroupManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (containerGroupManageDevice == null) {
        break missingId;
      }

      id = R.id.containerGroupName;
      LinearLayout containerGroupName = ViewBindings.findChildViewById(rootView, id);
      if (containerGroupName == null) {
        break missingId;
      }

      id = R.id.groupSettingMenuBar;
      View groupSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingMenuBar == null) {
        break missingId;
      }
      // The null check above covers only the menu bar's outer view. The wrapped binding, not that
      // view, is what the field stores.
      MenuBarDorbevoBinding binding_groupSettingMenuBar = MenuBarDorbevoBinding.bind(groupSettingMenuBar);

      id = R.id.tvGroupDeviceNum;
      TextView tvGroupDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, btnGroupRemove,
          containerGroupManageDevice, containerGroupName, binding_groupSettingMenuBar,
          tvGroupDeviceNum, tvGroupName);
    }
    // getResourceName gives the full package, type and entry name. For example, when only the
    // device count text view is absent, the message ends in
    // "com.braderix.yrxtuya:id/tvGroupDeviceNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
