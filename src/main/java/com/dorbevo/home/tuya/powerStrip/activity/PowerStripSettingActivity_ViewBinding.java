/*
 * Wires the power strip settings screen's views into the fields of PowerStripSettingActivity and
 * sends their clicks to its single onViewClick method, using the ButterKnife Unbinder pattern. The
 * constructor finds each view by resource id under a source view and assigns it to the activity's
 * field. Views that should react to taps also get a debouncing listener and are kept in this
 * binder's own fields. unbind runs once after the views are no longer needed: it nulls every
 * activity field set here, removes each listener, and a second call throws.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class PowerStripSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PowerStripSettingActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept so unbind can remove
   * it; for ivLeft and the two support rows they are the only references, because the activity has
   * no field for those views.
   */
  private View view42b;

  private View view42f;

  private View view42c;

  private View view428;

  private View view426;

  private View view538;

  private View view3d4;

  private View view48d;

  private View view4b8;

  private View view4b9;

  @UiThread
  public PowerStripSettingActivity_ViewBinding(PowerStripSettingActivity target) {
    // Binds against the window's decor view, so every id below is searched in the activity's whole
    // hierarchy; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerStripSettingActivity_ViewBinding(final PowerStripSettingActivity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Clickable containers are found untyped, stored in the activity and in a local field, then
    // given a listener; every listener calls the same onViewClick, so that method has to tell the
    // rows apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
    target.containerNickname = view;
    view42b = view;
    // ButterKnife's debouncing listener drops a further click posted in the same frame, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    view42f = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
    target.containerResetState = view;
    view42c = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
    target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
    target.containerLightState = view;
    view428 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.btnLightStateSwitch = Utils.findRequiredViewAsType(source, R.id.btnLightStateSwitch, "field 'btnLightStateSwitch'", SwitchButton.class);
    // containerChildrenLock and containerThirdControl get no click listener from this binder,
    // unlike the other containers.
    target.containerChildrenLock = Utils.findRequiredView(source, R.id.containerChildrenLock, "field 'containerChildrenLock'");
    target.btnChildLockSwitch = Utils.findRequiredViewAsType(source, R.id.btnChildLockSwitch, "field 'btnChildLockSwitch'", SwitchButton.class);
    target.childLock_divider = Utils.findRequiredView(source, R.id.childLock_divider, "field 'childLock_divider'");
    target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
    view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
    target.containerInformation = view;
    view426 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // tvFirmware is both a field and a click target, so it is looked up once and castView turns
    // the same view into a TextView instead of searching again.
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    view538 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.firwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firwareDivider'");
    // The remove button follows the same single-lookup-then-cast path, typed as FButton.
    view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
    target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    view3d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    target.rvNameList = Utils.findRequiredViewAsType(source, R.id.rvNameList, "field 'rvNameList'", RecyclerView.class);
    // ivLeft, llSupportAlexa and llSupportGoogle only get a listener; no activity field is
    // assigned, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view48d = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
    view4b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
    view4b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerStripSettingActivity target = this.target;
    // A null target means unbind already ran; it throws rather than touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binder as spent and drops its hold on the activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lives on after its layout.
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
    target.firwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.rvNameList = null;

    // Each anonymous listener captures the activity, so it is detached before the retained
    // reference is dropped; otherwise the view would keep the activity reachable.
    view42b.setOnClickListener(null);
    view42b = null;
    view42f.setOnClickListener(null);
    view42f = null;
    view42c.setOnClickListener(null);
    view42c = null;
    view428.setOnClickListener(null);
    view428 = null;
    view426.setOnClickListener(null);
    view426 = null;
    view538.setOnClickListener(null);
    view538 = null;
    view3d4.setOnClickListener(null);
    view3d4 = null;
    view48d.setOnClickListener(null);
    view48d = null;
    view4b8.setOnClickListener(null);
    view4b8 = null;
    view4b9.setOnClickListener(null);
    view4b9 = null;
  }
}
