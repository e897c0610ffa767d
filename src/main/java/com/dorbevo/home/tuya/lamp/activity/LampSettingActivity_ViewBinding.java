/*
 * Binds the views of a lamp settings screen to fields of the activity and sends clicks on eight
 * views to its single onViewClick handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id inside a source view, assigns typed fields on the
 * target, and attaches debouncing click listeners. This object keeps its own references to the
 * eight clickable views. unbind is meant to run once after construction: it clears the target's
 * view fields, detaches every listener and drops the kept views, and a second call throws.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class LampSettingActivity_ViewBinding implements Unbinder {
  private LampSettingActivity target;

  /**
   * Kept only so unbind can detach the listener; it holds the same view as
   * target.containerNickname.
   */
  private View containerNicknameView;

  private View containerSharingView;

  private View containerInformationView;

  private View tvFirmwareView;

  private View btnDeviceRemoveView;

  /**
   * The ivLeft, llSupportAlexa and llSupportGoogle views get no activity field, so these
   * references are the only handle unbind has on them.
   */
  private View ivLeftView;

  private View llSupportAlexaView;

  private View llSupportGoogleView;

  @UiThread
  public LampSettingActivity_ViewBinding(LampSettingActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampSettingActivity_ViewBinding(final LampSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Reused as a scratch reference for every view that receives a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
    target.containerNickname = view;
    containerNicknameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener here calls the same
    // handler with the clicked view, so onViewClick must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    containerSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
    target.containerInformation = view;
    containerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    // The view is located untyped and then cast to TextView, so the untyped reference can be kept
    // for listener removal while the activity gets the typed field.
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    tvFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    // The activity field is spelled firwareDivider while the resource id is firmware_divider, so a
    // rename must change both sides.
    target.firwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firwareDivider'");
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
    target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
    // Bound only for its click, so the lookup message names just the method.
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
    // Copying to a local lets this.target be nulled before the fields are cleared, so any later
    // unbind fails the null check.
    LampSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that reads
    // them after unbind would throw a NullPointerException.
    target.tvTitle = null;
    target.ivRight = null;
    target.containerNickname = null;
    target.tvNickName = null;
    target.ivNickNameArrow = null;
    target.nameDivider = null;
    target.containerSharing = null;
    target.shareDivider = null;
    target.containerInformation = null;
    target.infoDivider = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.firwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.containerThirdControl = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable.
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
    containerSharingView.setOnClickListener(null);
    containerSharingView = null;
    containerInformationView.setOnClickListener(null);
    containerInformationView = null;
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
