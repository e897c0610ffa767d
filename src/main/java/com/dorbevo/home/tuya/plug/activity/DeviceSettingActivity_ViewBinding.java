/*
 * Connects DeviceSettingActivity's view fields and click handling to an already laid-out view tree
 * using ButterKnife helpers. The constructor finds each required view under a root view and stores
 * it in the activity's fields, casting it where a type is given. For each clickable view it
 * installs a debounced listener that forwards to the activity's single onViewClick method, and
 * keeps that view in a private field. unbind reverses this: it clears the activity's fields and
 * detaches each stored listener. Each binding can be unbound only once.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the binding was already released, and unbind checks for
   * that to reject a second call.
   */
  private DeviceSettingActivity target;

  /**
   * Each of these ten private view fields keeps a clickable view so that unbind can remove its
   * listener; three of them hold views the activity has no field for.
   */
  private View view7f0a0165;

  private View view7f0a02ae;

  private View view7f0a02cc;

  private View view7f0a02ce;

  private View view7f0a033f;

  private View view7f0a0397;

  private View view7f0a0124;

  private View view7f0a06fa;

  private View view7f0a06fb;

  private View view7f0a06fc;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is of the given class before it is
    // assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Clickable views follow one sequence: one lookup, assign the activity field, keep the same
    // reference privately, then attach the listener.
    view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
    target.containerNickname = view;
    view7f0a0165 = view;
    // All handlers in this constructor call the same onViewClick, so the activity must tell the
    // sources apart from the view passed as p0; the debouncing listener also drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    view7f0a02ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
    target.containerResetState = view;
    view7f0a02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Dividers are bound as plain View with no cast, since only the base type is needed.
    target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
    target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
    target.containerLightState = view;
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnLightStateSwitch = Utils.findRequiredViewAsType(source, R.id.btnLightStateSwitch, "field 'btnLightStateSwitch'", SwitchButton.class);
    // containerChildrenLock and containerThirdControl are bound without a listener here, so clicks
    // on them are not forwarded to onViewClick.
    target.containerChildrenLock = Utils.findRequiredView(source, R.id.containerChildrenLock, "field 'containerChildrenLock'");
    target.btnChildLockSwitch = Utils.findRequiredViewAsType(source, R.id.btnChildLockSwitch, "field 'btnChildLockSwitch'", SwitchButton.class);
    target.childLock_divider = Utils.findRequiredView(source, R.id.childLock_divider, "field 'childLock_divider'");
    target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
    view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
    target.containerInformation = view;
    view7f0a033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // Looked up untyped first and then cast, because the same reference serves both as the
    // TextView field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.firmwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firmwareDivider'");
    view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
    target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    view7f0a0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    target.tvFirmwareDate = Utils.findRequiredViewAsType(source, R.id.tvFirmwareDate, "field 'tvFirmwareDate'", TextView.class);
    // ivLeft, llSupportAlexa and llSupportGoogle only get listeners; the private field is this
    // binding's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f0a06fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
    view7f0a06fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
    view7f0a06fc = view;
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
    DeviceSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.containerNickname = null;
    target.tvNickName = null;
    target.ivNickNameArrow = null;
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
    target.containerInformation = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.nameDivider = null;
    target.shareDivider = null;
    target.infoDivider = null;
    target.firmwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.tvFirmwareDate = null;

    // Listeners are removed because each anonymous listener captures target; nulling the private
    // fields then drops this binding's own view references.
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a033f.setOnClickListener(null);
    view7f0a033f = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
    view7f0a06fb.setOnClickListener(null);
    view7f0a06fb = null;
    view7f0a06fc.setOnClickListener(null);
    view7f0a06fc = null;
  }
}
