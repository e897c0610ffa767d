/*
 * Binds a TuyaCommonGeneralActivity to its layout by looking up eight text views and storing them
 * in the activity's fields. It attaches click listeners to three views, the back icon, the
 * device-id row and the nickname row, and every one forwards to the activity's single onViewClick.
 * That method tells them apart by view id. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuyaCommonGeneralActivity_ViewBinding implements Unbinder {
  private TuyaCommonGeneralActivity target;

  private View ivLeftView;
  private View containerInfoDeviceIdView;
  private View containerNicknameView;

  @UiThread
  public TuyaCommonGeneralActivity_ViewBinding(TuyaCommonGeneralActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaCommonGeneralActivity_ViewBinding(final TuyaCommonGeneralActivity target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws at once, naming the field in the
    // message, rather than leaving a null field for later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoModel = Utils.findRequiredViewAsType(source, R.id.tvInfoModel, "field 'tvInfoModel'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvInfoOwner = Utils.findRequiredViewAsType(source, R.id.tvInfoOwner, "field 'tvInfoOwner'", TextView.class);
    target.tvInfoDeviceId = Utils.findRequiredViewAsType(source, R.id.tvInfoDeviceId, "field 'tvInfoDeviceId'", TextView.class);
    target.tvInfoIp = Utils.findRequiredViewAsType(source, R.id.tvInfoIp, "field 'tvInfoIp'", TextView.class);
    target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    // The three listeners share one handler, so adding a clickable view means binding it here and
    // adding its id to the activity's dispatch.
    ivLeftView = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    containerInfoDeviceIdView = Utils.findRequiredView(source, R.id.containerInfoDeviceId, "method 'onViewClick'");
    containerInfoDeviceIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    containerNicknameView = Utils.findRequiredView(source, R.id.containerNickname, "method 'onViewClick'");
    containerNicknameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TuyaCommonGeneralActivity target = this.target;
    // Guards against a repeated unbind; target is cleared right after, so a second call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the activity's view fields means any late callback that touches them fails instead
    // of updating a detached layout.
    target.tvTitle = null;
    target.tvInfoModel = null;
    target.tvNickName = null;
    target.tvInfoOwner = null;
    target.tvInfoDeviceId = null;
    target.tvInfoIp = null;
    target.tvFirmware = null;
    target.tvMac = null;

    // Each listener is removed from its view before the reference is dropped, so the views stop
    // holding callbacks into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerInfoDeviceIdView.setOnClickListener(null);
    containerInfoDeviceIdView = null;
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
  }
}
