/*
 * Binds the views of a GatewayNameActivity from a root view into its fields and routes clicks on
 * six views to its onViewClicked. The constructor looks up every required view at once and fails
 * if one is missing. unbind later nulls those fields and removes the listeners. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps reach onViewClicked at most once until it
 * re-enables. The clickable views are also held here so unbind can detach their listeners.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

public class GatewayNameActivity_ViewBinding implements Unbinder {
  private GatewayNameActivity target;

  private View tvDoorBellView;

  private View tvBaseStationView;

  private View tvOfficeView;

  private View tvBackyardView;

  private View btnSaveView;

  private View ivLeftView;

  @UiThread
  public GatewayNameActivity_ViewBinding(GatewayNameActivity target) {
    // With no root given, lookups search the window's decor view, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayNameActivity_ViewBinding(final GatewayNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tvSuggestion, "field 'tvSuggestion'", TextView.class);
    // Views that have both a field and a click method are found once and then cast, so the field
    // and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.tvDoorbell, "field 'tvDoorBell' and method 'onViewClicked'");
    target.tvDoorBell = Utils.castView(view, R.id.tvDoorbell, "field 'tvDoorBell'", TextView.class);
    tvDoorBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBaseStation, "field 'tvBaseStation' and method 'onViewClicked'");
    target.tvBaseStation = Utils.castView(view, R.id.tvBaseStation, "field 'tvBaseStation'", TextView.class);
    tvBaseStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onViewClicked'");
    target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    tvOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackyard, "field 'tvBackyard' and method 'onViewClicked'");
    target.tvBackyard = Utils.castView(view, R.id.tvBackyard, "field 'tvBackyard'", TextView.class);
    tvBackyardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", FButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivLeft has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayNameActivity target = this.target;
    // A second call throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivIcon = null;
    target.ipvName = null;
    target.tvSuggestion = null;
    target.tvDoorBell = null;
    target.tvBaseStation = null;
    target.tvOffice = null;
    target.tvBackyard = null;
    target.btnSave = null;

    // Removing the listeners drops the activity references they capture, so these views no longer
    // call back into it.
    tvDoorBellView.setOnClickListener(null);
    tvDoorBellView = null;
    tvBaseStationView.setOnClickListener(null);
    tvBaseStationView = null;
    tvOfficeView.setOnClickListener(null);
    tvOfficeView = null;
    tvBackyardView.setOnClickListener(null);
    tvBackyardView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
