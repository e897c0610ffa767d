/*
 * Binds the views of the settings screen to fields of a TuyaCommonSettingActivity and sends clicks
 * on nine views to its onViewClick. The constructor looks up each view by id in the given root and
 * stores it on the activity. For each clickable view it also keeps its own reference, so that
 * unbind can detach that view's listener later. unbind runs once per binding: it nulls the
 * activity's view fields, removes every click listener and drops the saved views. A second call
 * throws IllegalStateException.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class TuyaCommonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TuyaCommonSettingActivity target;

  /**
   * The nine View fields below are kept only so unbind can clear their click listeners. ivLeft,
   * llSupportAlexa and llSupportGoogle have no field on the activity, so for them these references
   * are the only handle.
   */
  private View containerGeneralView;

  private View containerSharingView;

  private View containerResetStateView;

  private View containerLightStateView;

  private View tvFirmwareView;

  private View btnDeviceRemoveView;

  private View ivLeftView;

  private View llSupportAlexaView;

  private View llSupportGoogleView;

  @UiThread
  public TuyaCommonSettingActivity_ViewBinding(TuyaCommonSettingActivity target) {
    // Uses the window's decor view as the search root. Every id must therefore be somewhere in the
    // activity's window, and the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaCommonSettingActivity_ViewBinding(final TuyaCommonSettingActivity target, View source) {
    this.target = target;

    // Both findRequiredViewAsType and findRequiredView throw if the id is not found under source,
    // and the quoted text names the field or method in that error. The typed variant also checks
    // the view's class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.containerGeneral, "field 'containerGeneral' and method 'onViewClick'");
    target.containerGeneral = view;
    containerGeneralView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession. It passes
    // the tapped view through as p0, so onViewClick can tell which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    containerSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
    target.containerResetState = view;
    containerResetStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that are not clickable are only looked up and assigned. No extra reference is kept for
    // them, because unbind only has to null the activity field.
    target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
    target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
    target.containerLightState = view;
    containerLightStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnLightStateSwitch = Utils.findRequiredViewAsType(source, R.id.btnLightStateSwitch, "field 'btnLightStateSwitch'", SwitchButton.class);
    target.containerChildrenLock = Utils.findRequiredView(source, R.id.containerChildrenLock, "field 'containerChildrenLock'");
    target.btnChildLockSwitch = Utils.findRequiredViewAsType(source, R.id.btnChildLockSwitch, "field 'btnChildLockSwitch'", SwitchButton.class);
    target.childLock_divider = Utils.findRequiredView(source, R.id.childLock_divider, "field 'childLock_divider'");
    target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // tvFirmware is first fetched as a plain View so the same object can carry the click listener.
    // castView then checks that it is a TextView before the typed field is assigned.
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    tvFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    // The field name and the id differ here (nameDivider and name_divider). The layout must
    // contain the id, not the field name.
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    target.firmwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firmwareDivider'");
    view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
    target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    btnDeviceRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    target.tvFirmwareDate = Utils.findRequiredViewAsType(source, R.id.tvFirmwareDate, "field 'tvFirmwareDate'", TextView.class);
    // Bound only for its click. The activity has no field for this view, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
    llSupportAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
    llSupportGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. Any later
    // unbind then fails fast instead of touching the activity again.
    TuyaCommonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the views are no longer held through the
    // activity after unbinding.
    target.tvTitle = null;
    target.containerGeneral = null;
    target.containerSharing = null;
    target.containerResetState = null;
    target.resetState_divider = null;
    target.tvResetState = null;
    target.containerLightState = null;
    target.btnLightStateSwitch = null;
    target.containerChildrenLock = null;
    target.btnChildLockSwitch = null;
    target.childLock_divider = null;
    target.containerThirdControl = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.nameDivider = null;
    target.shareDivider = null;
    target.firmwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.tvFirmwareDate = null;

    // Each anonymous listener holds the activity through its captured target. Clearing the
    // listeners breaks that link from view to activity, and nulling the saved views releases them
    // here too.
    containerGeneralView.setOnClickListener(null);
    containerGeneralView = null;
    containerSharingView.setOnClickListener(null);
    containerSharingView = null;
    containerResetStateView.setOnClickListener(null);
    containerResetStateView = null;
    containerLightStateView.setOnClickListener(null);
    containerLightStateView = null;
    tvFirmwareView.setOnClickListener(null);
    tvFirmwareView = null;
    btnDeviceRemoveView.setOnClickListener(null);
    btnDeviceRemoveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llSupportAlexaView.setOnClickListener(null);
    llSupportAlexaView = null;
    llSupportGoogleView.setOnClickListener(null);
    llSupportGoogleView = null;
  }
}
