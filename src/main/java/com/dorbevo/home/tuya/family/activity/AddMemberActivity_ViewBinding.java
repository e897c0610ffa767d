/*
 * Binds AddMemberActivity's views and click handlers by id, and removes them again. The
 * constructor looks up each required view in the given source and stores it in the activity's
 * field. It attaches a debouncing listener to the done button, the country row and the back icon,
 * and all three call onViewClicked. unbind clears those fields and listeners, and it can run only
 * once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View viewCountrySelectName;

  private View viewBtnDone;

  private View viewIvLeft;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the type differs, so
    // a missing view shows up at bind time rather than as a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddMemberTip = Utils.findRequiredViewAsType(source, R.id.tvAddMemberTip, "field 'tvAddMemberTip'", TextView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    target.ipvEmail = Utils.findRequiredViewAsType(source, R.id.ipvEmail, "field 'ipvEmail'", InputFrameView.class);
    target.ipvConfirmEmail = Utils.findRequiredViewAsType(source, R.id.ipvConfirmEmail, "field 'ipvConfirmEmail'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    viewBtnDone = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) { target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.countrySelectName, "field 'countrySelectName' and method 'onViewClicked'");
    target.countrySelectName = Utils.castView(view, R.id.countrySelectName, "field 'countrySelectName'", TextView.class);
    viewCountrySelectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) { target.onViewClicked(clicked);
      }
    });
    target.signUpSelectCountry = Utils.findRequiredView(source, R.id.signUpSelectCountry, "field 'signUpSelectCountry'");
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    // The back icon has no field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) { target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddMemberTip = null;
    target.ipvName = null;
    target.ipvEmail = null;
    target.ipvConfirmEmail = null;
    target.btnDone = null;
    target.countrySelectName = null;
    target.signUpSelectCountry = null;
    target.tvPrivacy = null;

    // Listeners are removed so the views no longer reference the activity.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewCountrySelectName.setOnClickListener(null);
    viewCountrySelectName = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
