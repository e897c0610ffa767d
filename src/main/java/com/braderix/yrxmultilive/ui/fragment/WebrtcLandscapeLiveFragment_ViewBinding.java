/*
 * Binds a WebrtcLandscapeLiveFragment to its layout with ButterKnife. It stores twelve
 * class-checked views into the fragment's fields and attaches debounced click listeners to only
 * two of them, cslRoot and ivPlay. Both listeners forward to onViewClick. unbind nulls those
 * twelve fields and removes the two listeners, and it may be called only once.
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

import com.braderix.xplayer.widget.PlayerControlPanelView;
import com.braderix.xplayer.widget.ThumbnailImageView;
import com.braderix.yrxmultilive.R;

public class WebrtcLandscapeLiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind clears it and uses null to reject a second call.
   */
  private WebrtcLandscapeLiveFragment target;

  /**
   * Raw references to the two clickable views, kept only for listener removal in unbind.
   */
  private View cslRootView;

  private View ivPlayView;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws
   * IllegalStateException with the quoted field description.
   */
  @UiThread
  public WebrtcLandscapeLiveFragment_ViewBinding(final WebrtcLandscapeLiveFragment target,
      View source) {
    this.target = target;

    View view;
    // Here R.id.player must be a LinearLayout, whereas the Dorbevo bindings expect a
    // DorbevoMediaPlayer under the same id. As a result, no single layout can satisfy both
    // fragments.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", LinearLayout.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cslRoot, "field 'cslRoot' and method 'onViewClick'");
    target.cslRoot = Utils.castView(view, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
    cslRootView = view;
    // Captures the final target parameter and stays live until unbind detaches it. Both listeners
    // here call the same onViewClick, which must tell cslRoot from ivPlay by v.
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
    // The control panel, thumbnail and recording-time views are class-checked against their widget
    // types and get no listeners.
    target.vPlayerControl = Utils.findRequiredViewAsType(source, R.id.vPlayerControl, "field 'vPlayerControl'", PlayerControlPanelView.class);
    target.vScreen = Utils.findRequiredView(source, R.id.vScreen, "field 'vScreen'");
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ThumbnailImageView.class);
    target.vRecodingTimeBar = Utils.findRequiredViewAsType(source, R.id.vRecodingTimeBar, "field 'vRecodingTimeBar'", LinearLayout.class);
    target.ivTimeDot = Utils.findRequiredViewAsType(source, R.id.ivTimeDot, "field 'ivTimeDot'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebrtcLandscapeLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind throws instead of running again.
    this.target = null;

    // All twelve fields are nulled so the fragment keeps no views after unbind.
    target.mPlayer = null;
    target.deviceName = null;
    target.cslRoot = null;
    target.ivPlay = null;
    target.ivPreview = null;
    target.ivPreviewShadow = null;
    target.vPlayerControl = null;
    target.vScreen = null;
    target.ivThumbnail = null;
    target.vRecodingTimeBar = null;
    target.ivTimeDot = null;
    target.tvTime = null;

    // Each stored view is detached, then dropped. Both fields are set by the constructor, so
    // neither is null here.
    cslRootView.setOnClickListener(null);
    cslRootView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
