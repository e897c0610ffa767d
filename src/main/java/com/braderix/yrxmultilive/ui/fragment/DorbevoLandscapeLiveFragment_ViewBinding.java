/*
 * Connects a DorbevoLandscapeLiveFragment to the views of its inflated layout through ButterKnife.
 * The constructor looks up each view by resource id, checks its class and stores it into a
 * fragment field. It also attaches debounced click listeners to six of those views, and all six
 * forward to the fragment's single onViewClick. unbind undoes this by nulling every fragment field
 * and detaching each listener, and it may run only once per binding. The fragment is expected to
 * call unbind when its view goes away, so that it holds no views afterwards.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.ui.widget.IconAnimView;

public class DorbevoLandscapeLiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private DorbevoLandscapeLiveFragment target;

  /**
   * Raw references to the six clickable views, kept only so unbind can remove their listeners.
   * Views without a listener need no such field.
   */
  private View ivPortraitScreenView;

  private View ivAlarmLandView;

  private View ivTalkLandView;

  private View ivAudioLandView;

  private View cslRootView;

  private View ivPlayView;

  /**
   * Must run on the main thread. If an id is missing from source, or its view has the wrong class,
   * the ButterKnife lookup throws IllegalStateException naming the quoted field description. A
   * layout that lacks one of these ids therefore fails here at bind time instead of leaving a null
   * field.
   */
  @UiThread
  public DorbevoLandscapeLiveFragment_ViewBinding(final DorbevoLandscapeLiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", DorbevoMediaPlayer.class);
    // The view is looked up untyped first so the same View can be stored twice: cast into the
    // fragment field, and raw in ivPortraitScreenView for later listener removal.
    view = Utils.findRequiredView(source, R.id.ivPortraitScreen, "field 'ivPortraitScreen' and method 'onViewClick'");
    target.ivPortraitScreen = Utils.castView(view, R.id.ivPortraitScreen, "field 'ivPortraitScreen'", ImageView.class);
    ivPortraitScreenView = view;
    // The listener captures the constructor's final target, not this.target, so it keeps calling
    // the fragment until unbind detaches it. ButterKnife's debouncing drops further clicks until a
    // re-enable posted to the main thread has run, and that state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes here, so onViewClick has to tell them apart from v itself.
        target.onViewClick(v);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'deviceName'", TextView.class);
    target.ivSnapShotLand = Utils.findRequiredViewAsType(source, R.id.ivSnapShotLand, "field 'ivSnapShotLand'", ImageView.class);
    target.ivRecordLand = Utils.findRequiredViewAsType(source, R.id.ivRecordLand, "field 'ivRecordLand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAlarmLand, "field 'ivAlarmLand' and method 'onViewClick'");
    target.ivAlarmLand = Utils.castView(view, R.id.ivAlarmLand, "field 'ivAlarmLand'", IconAnimView.class);
    ivAlarmLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTalkLand, "field 'ivTalkLand' and method 'onViewClick'");
    target.ivTalkLand = Utils.castView(view, R.id.ivTalkLand, "field 'ivTalkLand'", IconAnimView.class);
    ivTalkLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioLand, "field 'ivAudioLand' and method 'onViewClick'");
    target.ivAudioLand = Utils.castView(view, R.id.ivAudioLand, "field 'ivAudioLand'", ImageView.class);
    ivAudioLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerCtrlLand = Utils.findRequiredViewAsType(source, R.id.containerCtrlLand, "field 'containerCtrlLand'", LinearLayout.class);
    // cslRoot is clickable too and shares the same handler. A clickable child such as ivPlay
    // consumes its own taps, so those taps do not also reach this listener.
    view = Utils.findRequiredView(source, R.id.cslRoot, "field 'cslRoot' and method 'onViewClick'");
    target.cslRoot = Utils.castView(view, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
    cslRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivPreviewShadow = Utils.findRequiredViewAsType(source, R.id.ivPreviewShadow, "field 'ivPreviewShadow'", ImageView.class);
    target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
    // vScreen is bound as a plain View, with no class check.
    target.vScreen = Utils.findRequiredView(source, R.id.vScreen, "field 'vScreen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding copies target to a local and clears this.target before anything else. Because of
    // that, a second unbind throws IllegalStateException instead of nulling the fields twice.
    DorbevoLandscapeLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's view references. Fragment code that runs after
    // unbind will see null here.
    target.mPlayer = null;
    target.ivPortraitScreen = null;
    target.deviceName = null;
    target.ivSnapShotLand = null;
    target.ivRecordLand = null;
    target.ivAlarmLand = null;
    target.ivTalkLand = null;
    target.ivAudioLand = null;
    target.containerCtrlLand = null;
    target.cslRoot = null;
    target.ivPlay = null;
    target.ivPreview = null;
    target.ivPreviewShadow = null;
    target.tvBitrate = null;
    target.vScreen = null;

    // Removing the listeners drops each view's reference to the fragment held by its listener.
    // These fields are non-null here because the constructor sets all six before returning, and
    // unbind refuses to run twice.
    ivPortraitScreenView.setOnClickListener(null);
    ivPortraitScreenView = null;
    ivAlarmLandView.setOnClickListener(null);
    ivAlarmLandView = null;
    ivTalkLandView.setOnClickListener(null);
    ivTalkLandView = null;
    ivAudioLandView.setOnClickListener(null);
    ivAudioLandView = null;
    cslRootView.setOnClickListener(null);
    cslRootView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
