/*
 * Binds the views of the layout_pop_custom_timer layout: a LinearLayout root holding two FButtons,
 * a LinearLayout container and two WheelViews. Both inflate overloads build the tree and hand it
 * to bind. bind looks up every child by id and either returns a binding holding all five or
 * throws, naming the first one it could not find. The fields are final and set once, so a binding
 * keeps pointing at the views of the tree it was made from.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public final class LayoutPopCustomTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnCustomTimerCancel;

  @NonNull
  public final FButton btnCustomTimerConfirm;

  @NonNull
  public final LinearLayout containerBtn;

  @NonNull
  public final WheelView wheelCtStartHour;

  @NonNull
  public final WheelView wheelCtStartMinutes;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutPopCustomTimerBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnCustomTimerCancel, @NonNull FButton btnCustomTimerConfirm,
      @NonNull LinearLayout containerBtn, @NonNull WheelView wheelCtStartHour,
      @NonNull WheelView wheelCtStartMinutes) {
    this.rootView = rootView;
    this.btnCustomTimerCancel = btnCustomTimerCancel;
    this.btnCustomTimerConfirm = btnCustomTimerConfirm;
    this.containerBtn = containerBtn;
    this.wheelCtStartHour = wheelCtStartHour;
    this.wheelCtStartMinutes = wheelCtStartMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCustomTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCustomTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_pop_custom_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCustomTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five children are checked in the order listed. For example, if both WheelViews are
    // absent, id holds R.id.wheelCtStartHour when the block is left, so only that one appears in
    // the message.
    missingId: {
      id = R.id.btnCustomTimerCancel;
      FButton btnCustomTimerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomTimerCancel == null) {
        break missingId;
      }

      id = R.id.btnCustomTimerConfirm;
      FButton btnCustomTimerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomTimerConfirm == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.wheelCtStartHour;
      WheelView wheelCtStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelCtStartHour == null) {
        break missingId;
      }

      id = R.id.wheelCtStartMinutes;
      WheelView wheelCtStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wheelCtStartMinutes == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new LayoutPopCustomTimerBinding((LinearLayout) rootView, btnCustomTimerCancel,
          btnCustomTimerConfirm, containerBtn, wheelCtStartHour, wheelCtStartMinutes);
    }
    // The NullPointerException carries the resource name of the id left in id by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
