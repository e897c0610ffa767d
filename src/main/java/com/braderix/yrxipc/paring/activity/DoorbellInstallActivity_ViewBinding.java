/*
 * Wires the doorbell install screen's views to the activity's fields and routes clicks on five
 * views to its single onViewClicked handler. The constructor looks up each required view in the
 * source tree and stores the field views on the target. It also keeps its own reference to every
 * clickable view, so unbind can detach the listeners later. unbind clears the target's fields and
 * listeners, and a second call throws.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.util.nooieplay.DorbevoVideoView;

public class DoorbellInstallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DoorbellInstallActivity target;

  /**
   * Clickable views are held here apart from the target's fields, so unbind can still reach them
   * after those fields are nulled; the ivLeft and ivPlay views exist only in this object.
   */
  private View flPlayView;

  private View btnDoneView;

  private View btnAddOtherView;

  private View ivLeftView;

  private View ivPlayView;

  @UiThread
  public DoorbellInstallActivity_ViewBinding(DoorbellInstallActivity target) {
    // Binds against the window's decor view, so every id is searched for in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorbellInstallActivity_ViewBinding(final DoorbellInstallActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so a layout change that drops a view fails at bind time rather than
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    // Looked up as a plain View first so the same reference can serve both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.flPlay, "field 'flPlay' and method 'onViewClicked'");
    target.flPlay = Utils.castView(view, R.id.flPlay, "field 'flPlay'", FrameLayout.class);
    flPlayView = view;
    // The debouncing listener drops rapid repeat taps; all five clickable views share this one
    // handler, so onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bdvVideo = Utils.findRequiredViewAsType(source, R.id.bdvVideo, "field 'bdvVideo'", DorbevoVideoView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvUserManual = Utils.findRequiredViewAsType(source, R.id.tvUserManual, "field 'tvUserManual'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddOther, "field 'btnAddOther' and method 'onViewClicked'");
    target.btnAddOther = Utils.castView(view, R.id.btnAddOther, "field 'btnAddOther'", FButton.class);
    btnAddOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLeft and ivPlay only carry a click handler, so the target gets no field for them and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "method 'onViewClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorbellInstallActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing view references that are already null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvStep1 = null;
    target.container = null;
    target.flPlay = null;
    target.bdvVideo = null;
    target.ivThumbnail = null;
    target.tvUserManual = null;
    target.btnDone = null;
    target.btnAddOther = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from a
    // view that may outlive the binding.
    flPlayView.setOnClickListener(null);
    flPlayView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnAddOtherView.setOnClickListener(null);
    btnAddOtherView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
