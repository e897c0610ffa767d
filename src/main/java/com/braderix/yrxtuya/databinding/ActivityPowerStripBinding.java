/*
 * Binds the views of R.layout.activity_power_strip, whose root is a ConstraintLayout, into one
 * object of typed fields: five SwitchButtons, four RelativeLayout containers, one LinearLayout
 * container, ten TextViews and the included menu bar wrapped in MenuBarToggleBinding. Callers
 * either inflate the layout through inflate, which then calls bind, or pass a view inflated
 * elsewhere straight to bind. bind looks up every id in a fixed order and builds the object only
 * when all of them are found, so every field of an instance is non-null. A missing id ends in a
 * NullPointerException that names it.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public final class ActivityPowerStripBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; bind casts it to ConstraintLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton btnPlugSwitch1;

  @NonNull
  public final SwitchButton btnPlugSwitch2;

  @NonNull
  public final SwitchButton btnPlugSwitch3;

  @NonNull
  public final SwitchButton btnPlugSwitch4;

  @NonNull
  public final SwitchButton btnPlugSwitchUsb;

  /**
   * Holds a binding for the included menu bar rather than the bar view itself, so the bar's own
   * views are reached through this object.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final LinearLayout llContainerSwitchUsb;

  @NonNull
  public final RelativeLayout rlContainerSwitch1;

  @NonNull
  public final RelativeLayout rlContainerSwitch2;

  @NonNull
  public final RelativeLayout rlContainerSwitch3;

  @NonNull
  public final RelativeLayout rlContainerSwitch4;

  @NonNull
  public final TextView tvOffline;

  /**
   * Each of plugs 1 to 4 has two separate fields, tvPlugN and tvPlugNTimer, while the Usb switch
   * has only tvUsb and no timer field.
   */
  @NonNull
  public final TextView tvPlug1;

  @NonNull
  public final TextView tvPlug1Timer;

  @NonNull
  public final TextView tvPlug2;

  @NonNull
  public final TextView tvPlug2Timer;

  @NonNull
  public final TextView tvPlug3;

  @NonNull
  public final TextView tvPlug3Timer;

  @NonNull
  public final TextView tvPlug4;

  @NonNull
  public final TextView tvPlug4Timer;

  @NonNull
  public final TextView tvUsb;

  /**
   * Private so that only bind creates instances, after it has checked each view for null; the
   * constructor itself only stores the references.
   */
  private ActivityPowerStripBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton btnPlugSwitch1, @NonNull SwitchButton btnPlugSwitch2,
      @NonNull SwitchButton btnPlugSwitch3, @NonNull SwitchButton btnPlugSwitch4,
      @NonNull SwitchButton btnPlugSwitchUsb, @NonNull MenuBarToggleBinding deviceMenuBar,
      @NonNull LinearLayout llContainerSwitchUsb, @NonNull RelativeLayout rlContainerSwitch1,
      @NonNull RelativeLayout rlContainerSwitch2, @NonNull RelativeLayout rlContainerSwitch3,
      @NonNull RelativeLayout rlContainerSwitch4, @NonNull TextView tvOffline,
      @NonNull TextView tvPlug1, @NonNull TextView tvPlug1Timer, @NonNull TextView tvPlug2,
      @NonNull TextView tvPlug2Timer, @NonNull TextView tvPlug3, @NonNull TextView tvPlug3Timer,
      @NonNull TextView tvPlug4, @NonNull TextView tvPlug4Timer, @NonNull TextView tvUsb) {
    this.rootView = rootView;
    this.btnPlugSwitch1 = btnPlugSwitch1;
    this.btnPlugSwitch2 = btnPlugSwitch2;
    this.btnPlugSwitch3 = btnPlugSwitch3;
    this.btnPlugSwitch4 = btnPlugSwitch4;
    this.btnPlugSwitchUsb = btnPlugSwitchUsb;
    this.deviceMenuBar = deviceMenuBar;
    this.llContainerSwitchUsb = llContainerSwitchUsb;
    this.rlContainerSwitch1 = rlContainerSwitch1;
    this.rlContainerSwitch2 = rlContainerSwitch2;
    this.rlContainerSwitch3 = rlContainerSwitch3;
    this.rlContainerSwitch4 = rlContainerSwitch4;
    this.tvOffline = tvOffline;
    this.tvPlug1 = tvPlug1;
    this.tvPlug1Timer = tvPlug1Timer;
    this.tvPlug2 = tvPlug2;
    this.tvPlug2Timer = tvPlug2Timer;
    this.tvPlug3 = tvPlug3;
    this.tvPlug3Timer = tvPlug3Timer;
    this.tvPlug4 = tvPlug4;
    this.tvPlug4Timer = tvPlug4Timer;
    this.tvUsb = tvUsb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already cast in bind, typed as ConstraintLayout so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_power_strip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // id that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error code after it; the return inside
    // runs only when all lookups succeed.
    missingId: {
      id = R.id.btnPlugSwitch1;
      // The typed local relies on the layout declaring this id on a SwitchButton; a view of
      // another type would fail on this assignment.
      SwitchButton btnPlugSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlugSwitch1 == null) {
        break missingId;
      }

      id = R.id.btnPlugSwitch2;
      SwitchButton btnPlugSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlugSwitch2 == null) {
        break missingId;
      }

      id = R.id.btnPlugSwitch3;
      SwitchButton btnPlugSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlugSwitch3 == null) {
        break missingId;
      }

      id = R.id.btnPlugSwitch4;
      SwitchButton btnPlugSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlugSwitch4 == null) {
        break missingId;
      }

      id = R.id.btnPlugSwitchUsb;
      SwitchButton btnPlugSwitchUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnPlugSwitchUsb == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      // Fetched as a plain View because it goes straight into MenuBarToggleBinding.bind, which
      // builds the nested binding stored in deviceMenuBar.
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.llContainerSwitchUsb;
      LinearLayout llContainerSwitchUsb = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSwitchUsb == null) {
        break missingId;
      }

      id = R.id.rlContainerSwitch1;
      RelativeLayout rlContainerSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSwitch1 == null) {
        break missingId;
      }

      id = R.id.rlContainerSwitch2;
      RelativeLayout rlContainerSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSwitch2 == null) {
        break missingId;
      }

      id = R.id.rlContainerSwitch3;
      RelativeLayout rlContainerSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSwitch3 == null) {
        break missingId;
      }

      id = R.id.rlContainerSwitch4;
      RelativeLayout rlContainerSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSwitch4 == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvPlug1;
      TextView tvPlug1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug1 == null) {
        break missingId;
      }

      id = R.id.tvPlug1Timer;
      TextView tvPlug1Timer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug1Timer == null) {
        break missingId;
      }

      id = R.id.tvPlug2;
      TextView tvPlug2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug2 == null) {
        break missingId;
      }

      id = R.id.tvPlug2Timer;
      TextView tvPlug2Timer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug2Timer == null) {
        break missingId;
      }

      id = R.id.tvPlug3;
      TextView tvPlug3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug3 == null) {
        break missingId;
      }

      id = R.id.tvPlug3Timer;
      TextView tvPlug3Timer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug3Timer == null) {
        break missingId;
      }

      id = R.id.tvPlug4;
      TextView tvPlug4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug4 == null) {
        break missingId;
      }

      id = R.id.tvPlug4Timer;
      TextView tvPlug4Timer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlug4Timer == null) {
        break missingId;
      }

      id = R.id.tvUsb;
      TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast of rootView is the only step left that can still
      // fail.
      return new ActivityPowerStripBinding((ConstraintLayout) rootView, btnPlugSwitch1,
          btnPlugSwitch2, btnPlugSwitch3, btnPlugSwitch4, btnPlugSwitchUsb, binding_deviceMenuBar,
          llContainerSwitchUsb, rlContainerSwitch1, rlContainerSwitch2, rlContainerSwitch3,
          rlContainerSwitch4, tvOffline, tvPlug1, tvPlug1Timer, tvPlug2, tvPlug2Timer, tvPlug3,
          tvPlug3Timer, tvPlug4, tvPlug4Timer, tvUsb);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if the layout had no tvPlug3Timer, lookups stop there, id
    // equals R.id.tvPlug3Timer and the message ends with id/tvPlug3Timer, while tvPlug4 and later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
