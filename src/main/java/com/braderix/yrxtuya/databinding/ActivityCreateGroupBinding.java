/*
 * Wraps the activity_create_group layout: an included menu bar, a TabLayout, a TextView and a
 * ViewPager, under a LinearLayout root. inflate creates the views from the layout and passes the
 * root to bind. bind looks up the four ids in order and wraps the include in its own binding. It
 * returns a new instance only when all are present and otherwise throws with the first missing
 * id's name.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braderix.yrxtuya.R;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding createGroupMenuBar;

  @NonNull
  public final TabLayout tlSwitchType;

  @NonNull
  public final TextView tvCreateGroupTip;

  @NonNull
  public final ViewPager vpSwitchType;

  /**
   * Private, so every instance has passed bind's null checks for all four views.
   */
  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding createGroupMenuBar, @NonNull TabLayout tlSwitchType,
      @NonNull TextView tvCreateGroupTip, @NonNull ViewPager vpSwitchType) {
    this.rootView = rootView;
    this.createGroupMenuBar = createGroupMenuBar;
    this.tlSwitchType = tlSwitchType;
    this.tvCreateGroupTip = tvCreateGroupTip;
    this.vpSwitchType = vpSwitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false sizes the root for parent while keeping the return value the new
    // root. The optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so on a break id identifies the first view that could
    // not be found.
    missingId: {
      id = R.id.createGroupMenuBar;
      View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupMenuBar == null) {
        break missingId;
      }
      // Wrapping the included view runs its own bind, which may throw for the include's missing
      // children.
      MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

      id = R.id.tlSwitchType;
      TabLayout tlSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tlSwitchType == null) {
        break missingId;
      }

      id = R.id.tvCreateGroupTip;
      TextView tvCreateGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupTip == null) {
        break missingId;
      }

      id = R.id.vpSwitchType;
      ViewPager vpSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (vpSwitchType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; other view types throw
      // ClassCastException.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, binding_createGroupMenuBar,
          tlSwitchType, tvCreateGroupTip, vpSwitchType);
    }
    // Runs only after a break; converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
