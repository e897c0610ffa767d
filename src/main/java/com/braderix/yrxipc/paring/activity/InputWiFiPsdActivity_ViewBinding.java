/*
 * Binds the views of an InputWiFiPsdActivity's layout to that activity's fields. Clicks on the
 * back icon, the learn-more text and the done button go to its onViewClicked. The constructor
 * finds each view under the given root, and Utils throws if an id is missing or the view has the
 * wrong type. The three clickable views are kept here so that unbind can detach their listeners.
 * unbind can run only once, and afterwards every bound field on the activity is null.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

public class InputWiFiPsdActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. unbind sets it to null so that a second call can
   * be detected.
   */
  private InputWiFiPsdActivity target;

  /**
   * This field and the two below are kept only so that unbind can remove the click listeners from
   * these views.
   */
  private View viewIvLeft;

  private View viewTvLearnMore;

  private View viewBtnDone;

  @UiThread
  public InputWiFiPsdActivity_ViewBinding(InputWiFiPsdActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWiFiPsdActivity_ViewBinding(final InputWiFiPsdActivity target, View source) {
    this.target = target;

    View view;
    // Utils puts this description into the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled
    // and re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, and this class keeps no
    // reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLearnMore, "field 'tvLearnMore' and method 'onViewClicked'");
    target.tvLearnMore = Utils.castView(view, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
    viewTvLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInputWifiPsdContainer = Utils.findRequiredViewAsType(source, R.id.clInputWifiPsdContainer, "field 'clInputWifiPsdContainer'", ConstraintLayout.class);
    target.ipvSsid = Utils.findRequiredViewAsType(source, R.id.ipvSsid, "field 'ipvSsid'", InputFrameView.class);
    target.ipvPsd = Utils.findRequiredViewAsType(source, R.id.ipvPsd, "field 'ipvPsd'", InputFrameView.class);
    target.tvDoorbellLink = Utils.findRequiredViewAsType(source, R.id.tvDoorbellLink, "field 'tvDoorbellLink'", TextView.class);
    target.ivBaseStation = Utils.findRequiredViewAsType(source, R.id.ivBaseStation, "field 'ivBaseStation'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWiFiPsdActivity target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above even
    // if a later step throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTip = null;
    target.tvLearnMore = null;
    target.btnDone = null;
    target.clInputWifiPsdContainer = null;
    target.ipvSsid = null;
    target.ipvPsd = null;
    target.tvDoorbellLink = null;
    target.ivBaseStation = null;
    target.imageView = null;

    // Removing the listeners drops their references to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvLearnMore.setOnClickListener(null);
    viewTvLearnMore = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
