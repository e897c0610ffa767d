/*
 * Wires the fragment's layout into fields of WebrtcMultiLiveFragment for four player slots
 * numbered 0 to 3. Each slot gets a container, player, cover, mantle, play, battery, name,
 * conatainerPush and tvPush view. Clicks from twelve views (the four containers, the four ivPlay
 * views and view0 to view3) all go to target.onViewClick. The constructor runs once on the UI
 * thread against an inflated layout. The clickable views are also kept in this object's own
 * fields, because unbind needs them to detach their listeners after it has cleared the target's
 * fields, and unbind works only once per binding.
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

import com.braderix.yrxmultilive.R;

public class WebrtcMultiLiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WebrtcMultiLiveFragment target;

  /**
   * Each ...ClickView field keeps a view whose listener this object installed, so unbind can still
   * reach it after the matching target field has been cleared.
   */
  private View container0ClickView;

  private View ivPlay0ClickView;

  private View container1ClickView;

  private View ivPlay1ClickView;

  private View container2ClickView;

  private View ivPlay2ClickView;

  private View container3ClickView;

  private View ivPlay3ClickView;

  /**
   * view0 to view3 are kept only here: they take clicks but have no field on the target.
   */
  private View view0ClickView;

  private View view1ClickView;

  private View view2ClickView;

  private View view3ClickView;

  @UiThread
  public WebrtcMultiLiveFragment_ViewBinding(final WebrtcMultiLiveFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the same view instance is stored
    // on the target and in container0ClickView.
    view = Utils.findRequiredView(source, R.id.container0, "field 'container0' and method 'onViewClick'");
    // castView checks that the view is a ConstraintLayout and throws instead of assigning a view
    // of another type.
    target.container0 = Utils.castView(view, R.id.container0, "field 'container0'", ConstraintLayout.class);
    container0ClickView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has been re-enabled by a post to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onViewClick, so the fragment has to
        // tell them apart from p0, for example by its id.
        target.onViewClick(p0);
      }
    });
    // Views that take no clicks are found and type-checked in a single call.
    target.player0 = Utils.findRequiredViewAsType(source, R.id.player0, "field 'player0'", LinearLayout.class);
    target.ivCover0 = Utils.findRequiredViewAsType(source, R.id.ivCover0, "field 'ivCover0'", ImageView.class);
    target.ivMantle0 = Utils.findRequiredViewAsType(source, R.id.ivMantle0, "field 'ivMantle0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay0, "field 'ivPlay0' and method 'onViewClick'");
    target.ivPlay0 = Utils.castView(view, R.id.ivPlay0, "field 'ivPlay0'", ImageView.class);
    ivPlay0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivBattery0 = Utils.findRequiredViewAsType(source, R.id.ivBattery0, "field 'ivBattery0'", ImageView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tvName0, "field 'tvName0'", TextView.class);
    // conatainerPush0 is bound as a plain View with no cast, so any view class in the layout is
    // accepted for it.
    target.conatainerPush0 = Utils.findRequiredView(source, R.id.conatainerPush0, "field 'conatainerPush0'");
    target.tvPush0 = Utils.findRequiredViewAsType(source, R.id.tvPush0, "field 'tvPush0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container1, "field 'container1' and method 'onViewClick'");
    target.container1 = Utils.castView(view, R.id.container1, "field 'container1'", ConstraintLayout.class);
    container1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", LinearLayout.class);
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.ivCover1, "field 'ivCover1'", ImageView.class);
    target.ivMantle1 = Utils.findRequiredViewAsType(source, R.id.ivMantle1, "field 'ivMantle1'", ImageView.class);
    // In slots 1 to 3 the battery view is bound before the play view, the reverse of slot 0; the
    // order has no effect because each lookup is independent.
    target.ivBattery1 = Utils.findRequiredViewAsType(source, R.id.ivBattery1, "field 'ivBattery1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay1, "field 'ivPlay1' and method 'onViewClick'");
    target.ivPlay1 = Utils.castView(view, R.id.ivPlay1, "field 'ivPlay1'", ImageView.class);
    ivPlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.conatainerPush1 = Utils.findRequiredView(source, R.id.conatainerPush1, "field 'conatainerPush1'");
    target.tvPush1 = Utils.findRequiredViewAsType(source, R.id.tvPush1, "field 'tvPush1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container2, "field 'container2' and method 'onViewClick'");
    target.container2 = Utils.castView(view, R.id.container2, "field 'container2'", ConstraintLayout.class);
    container2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", LinearLayout.class);
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.ivCover2, "field 'ivCover2'", ImageView.class);
    target.ivMantle2 = Utils.findRequiredViewAsType(source, R.id.ivMantle2, "field 'ivMantle2'", ImageView.class);
    target.ivBattery2 = Utils.findRequiredViewAsType(source, R.id.ivBattery2, "field 'ivBattery2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay2, "field 'ivPlay2' and method 'onViewClick'");
    target.ivPlay2 = Utils.castView(view, R.id.ivPlay2, "field 'ivPlay2'", ImageView.class);
    ivPlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.conatainerPush2 = Utils.findRequiredView(source, R.id.conatainerPush2, "field 'conatainerPush2'");
    target.tvPush2 = Utils.findRequiredViewAsType(source, R.id.tvPush2, "field 'tvPush2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container3, "field 'container3' and method 'onViewClick'");
    target.container3 = Utils.castView(view, R.id.container3, "field 'container3'", ConstraintLayout.class);
    container3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.player3 = Utils.findRequiredViewAsType(source, R.id.player3, "field 'player3'", LinearLayout.class);
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.ivCover3, "field 'ivCover3'", ImageView.class);
    target.ivMantle3 = Utils.findRequiredViewAsType(source, R.id.ivMantle3, "field 'ivMantle3'", ImageView.class);
    target.ivBattery3 = Utils.findRequiredViewAsType(source, R.id.ivBattery3, "field 'ivBattery3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay3, "field 'ivPlay3' and method 'onViewClick'");
    target.ivPlay3 = Utils.castView(view, R.id.ivPlay3, "field 'ivPlay3'", ImageView.class);
    ivPlay3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.conatainerPush3 = Utils.findRequiredView(source, R.id.conatainerPush3, "field 'conatainerPush3'");
    target.tvPush3 = Utils.findRequiredViewAsType(source, R.id.tvPush3, "field 'tvPush3'", TextView.class);
    // These four lookups assign no target field; the views are wired only for clicks, with the
    // same debouncing listener as the containers.
    view = Utils.findRequiredView(source, R.id.view0, "method 'onViewClick'");
    view0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onViewClick'");
    view1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClick'");
    view2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "method 'onViewClick'");
    view3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * unbind clears the target reference first, then the target's fields, then the click listeners;
   * a second call throws because this.target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebrtcMultiLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this.target is cleared before the rest, a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the 36 view fields stops the fragment from holding the old view hierarchy once its
    // views are discarded.
    target.container0 = null;
    target.player0 = null;
    target.ivCover0 = null;
    target.ivMantle0 = null;
    target.ivPlay0 = null;
    target.ivBattery0 = null;
    target.tvName0 = null;
    target.conatainerPush0 = null;
    target.tvPush0 = null;
    target.container1 = null;
    target.player1 = null;
    target.ivCover1 = null;
    target.ivMantle1 = null;
    target.ivBattery1 = null;
    target.ivPlay1 = null;
    target.tvName1 = null;
    target.conatainerPush1 = null;
    target.tvPush1 = null;
    target.container2 = null;
    target.player2 = null;
    target.ivCover2 = null;
    target.ivMantle2 = null;
    target.ivBattery2 = null;
    target.ivPlay2 = null;
    target.tvName2 = null;
    target.conatainerPush2 = null;
    target.tvPush2 = null;
    target.container3 = null;
    target.player3 = null;
    target.ivCover3 = null;
    target.ivMantle3 = null;
    target.ivBattery3 = null;
    target.ivPlay3 = null;
    target.tvName3 = null;
    target.conatainerPush3 = null;
    target.tvPush3 = null;

    // Removing each listener drops the reference it held to the fragment; the ...ClickView fields
    // are nulled as well, so this object holds no views either.
    container0ClickView.setOnClickListener(null);
    container0ClickView = null;
    ivPlay0ClickView.setOnClickListener(null);
    ivPlay0ClickView = null;
    container1ClickView.setOnClickListener(null);
    container1ClickView = null;
    ivPlay1ClickView.setOnClickListener(null);
    ivPlay1ClickView = null;
    container2ClickView.setOnClickListener(null);
    container2ClickView = null;
    ivPlay2ClickView.setOnClickListener(null);
    ivPlay2ClickView = null;
    container3ClickView.setOnClickListener(null);
    container3ClickView = null;
    ivPlay3ClickView.setOnClickListener(null);
    ivPlay3ClickView = null;
    view0ClickView.setOnClickListener(null);
    view0ClickView = null;
    view1ClickView.setOnClickListener(null);
    view1ClickView = null;
    view2ClickView.setOnClickListener(null);
    view2ClickView = null;
    view3ClickView.setOnClickListener(null);
    view3ClickView = null;
  }
}
