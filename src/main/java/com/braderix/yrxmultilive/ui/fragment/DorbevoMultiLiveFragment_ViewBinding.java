/*
 * Binds a DorbevoMultiLiveFragment to a layout holding four parallel slots, numbered 0 to 3,
 * through ButterKnife. Each slot has a ConstraintLayout container, a DorbevoMediaPlayer, cover,
 * mantle, play and battery images, a name label, a push container with its label, and a screen
 * view. The constructor finds and class-checks each view, then stores it in the fragment. Three
 * views per slot, twelve in all, get debounced click listeners, and every one forwards to the
 * fragment's onViewClick. unbind nulls all forty fragment fields and detaches the twelve
 * listeners, and a second call throws.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.braderix.yrxmultilive.R;

public class DorbevoMultiLiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is cleared by unbind, which treats null as "already unbound".
   */
  private DorbevoMultiLiveFragment target;

  /**
   * One raw View per clickable view: container, player and play image for each slot. They are held
   * only so unbind can clear their listeners.
   */
  private View container0View;

  private View player0View;

  private View ivPlay0View;

  private View container1View;

  private View player1View;

  private View ivPlay1View;

  private View container2View;

  private View player2View;

  private View ivPlay2View;

  private View container3View;

  private View player3View;

  private View ivPlay3View;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws
   * IllegalStateException carrying the quoted description. Fields and listeners set before the
   * failing lookup stay in place, because the constructor does not undo them.
   */
  @UiThread
  public DorbevoMultiLiveFragment_ViewBinding(final DorbevoMultiLiveFragment target, View source) {
    this.target = target;

    View view;
    // Slot 0 starts here. The container is looked up untyped so the same View goes into the cast
    // field and into container0View.
    view = Utils.findRequiredView(source, R.id.container0, "field 'container0' and method 'onViewClick'");
    target.container0 = Utils.castView(view, R.id.container0, "field 'container0'", ConstraintLayout.class);
    container0View = view;
    // Captures the final constructor parameter. It keeps reaching the fragment even after
    // this.target is cleared, until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method. onViewClick has to separate the container,
        // player and play clicks of each slot using v.
        target.onViewClick(v);
      }
    });
    // setOnClickListener makes the player clickable. A tap on it is handled by this listener and
    // does not also reach container0's listener, and onViewClick receives the player view as v.
    view = Utils.findRequiredView(source, R.id.player0, "field 'player0' and method 'onViewClick'");
    target.player0 = Utils.castView(view, R.id.player0, "field 'player0'", DorbevoMediaPlayer.class);
    player0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Cover and mantle images are display-only: they are bound with a class check and no listener.
    target.ivCover0 = Utils.findRequiredViewAsType(source, R.id.ivCover0, "field 'ivCover0'", ImageView.class);
    target.ivMantle0 = Utils.findRequiredViewAsType(source, R.id.ivMantle0, "field 'ivMantle0'", ImageView.class);
    // In slot 0 the play image is bound before the battery image, while slots 1 to 3 bind the
    // battery first. The order only changes which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ivPlay0, "field 'ivPlay0' and method 'onViewClick'");
    target.ivPlay0 = Utils.castView(view, R.id.ivPlay0, "field 'ivPlay0'", ImageView.class);
    ivPlay0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivBattery0 = Utils.findRequiredViewAsType(source, R.id.ivBattery0, "field 'ivBattery0'", ImageView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tvName0, "field 'tvName0'", TextView.class);
    // The push container is bound as a plain View, so any view class under this id is accepted.
    // The field name must match the fragment's field exactly as spelled.
    target.conatainerPush0 = Utils.findRequiredView(source, R.id.conatainerPush0, "field 'conatainerPush0'");
    target.tvPush0 = Utils.findRequiredViewAsType(source, R.id.tvPush0, "field 'tvPush0'", TextView.class);
    // Slot 1 follows the slot 0 pattern with ids ending in 1: container, player and play image get
    // listeners, and the rest are plain fields.
    view = Utils.findRequiredView(source, R.id.container1, "field 'container1' and method 'onViewClick'");
    target.container1 = Utils.castView(view, R.id.container1, "field 'container1'", ConstraintLayout.class);
    container1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player1, "field 'player1' and method 'onViewClick'");
    target.player1 = Utils.castView(view, R.id.player1, "field 'player1'", DorbevoMediaPlayer.class);
    player1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.ivCover1, "field 'ivCover1'", ImageView.class);
    target.ivMantle1 = Utils.findRequiredViewAsType(source, R.id.ivMantle1, "field 'ivMantle1'", ImageView.class);
    target.ivBattery1 = Utils.findRequiredViewAsType(source, R.id.ivBattery1, "field 'ivBattery1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay1, "field 'ivPlay1' and method 'onViewClick'");
    target.ivPlay1 = Utils.castView(view, R.id.ivPlay1, "field 'ivPlay1'", ImageView.class);
    ivPlay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.conatainerPush1 = Utils.findRequiredView(source, R.id.conatainerPush1, "field 'conatainerPush1'");
    target.tvPush1 = Utils.findRequiredViewAsType(source, R.id.tvPush1, "field 'tvPush1'", TextView.class);
    // Slot 2 follows the same pattern with ids ending in 2.
    view = Utils.findRequiredView(source, R.id.container2, "field 'container2' and method 'onViewClick'");
    target.container2 = Utils.castView(view, R.id.container2, "field 'container2'", ConstraintLayout.class);
    container2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player2, "field 'player2' and method 'onViewClick'");
    target.player2 = Utils.castView(view, R.id.player2, "field 'player2'", DorbevoMediaPlayer.class);
    player2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.ivCover2, "field 'ivCover2'", ImageView.class);
    target.ivMantle2 = Utils.findRequiredViewAsType(source, R.id.ivMantle2, "field 'ivMantle2'", ImageView.class);
    target.ivBattery2 = Utils.findRequiredViewAsType(source, R.id.ivBattery2, "field 'ivBattery2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay2, "field 'ivPlay2' and method 'onViewClick'");
    target.ivPlay2 = Utils.castView(view, R.id.ivPlay2, "field 'ivPlay2'", ImageView.class);
    ivPlay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.conatainerPush2 = Utils.findRequiredView(source, R.id.conatainerPush2, "field 'conatainerPush2'");
    target.tvPush2 = Utils.findRequiredViewAsType(source, R.id.tvPush2, "field 'tvPush2'", TextView.class);
    // Slot 3 is the last of the four. Another slot would need its own ids, fragment fields,
    // listener fields and matching unbind lines.
    view = Utils.findRequiredView(source, R.id.container3, "field 'container3' and method 'onViewClick'");
    target.container3 = Utils.castView(view, R.id.container3, "field 'container3'", ConstraintLayout.class);
    container3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player3, "field 'player3' and method 'onViewClick'");
    target.player3 = Utils.castView(view, R.id.player3, "field 'player3'", DorbevoMediaPlayer.class);
    player3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.ivCover3, "field 'ivCover3'", ImageView.class);
    target.ivMantle3 = Utils.findRequiredViewAsType(source, R.id.ivMantle3, "field 'ivMantle3'", ImageView.class);
    target.ivBattery3 = Utils.findRequiredViewAsType(source, R.id.ivBattery3, "field 'ivBattery3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay3, "field 'ivPlay3' and method 'onViewClick'");
    target.ivPlay3 = Utils.castView(view, R.id.ivPlay3, "field 'ivPlay3'", ImageView.class);
    ivPlay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.conatainerPush3 = Utils.findRequiredView(source, R.id.conatainerPush3, "field 'conatainerPush3'");
    target.tvPush3 = Utils.findRequiredViewAsType(source, R.id.tvPush3, "field 'tvPush3'", TextView.class);
    // The four screen views are bound last, one per slot, untyped and without listeners.
    target.vScreen0 = Utils.findRequiredView(source, R.id.vScreen0, "field 'vScreen0'");
    target.vScreen1 = Utils.findRequiredView(source, R.id.vScreen1, "field 'vScreen1'");
    target.vScreen2 = Utils.findRequiredView(source, R.id.vScreen2, "field 'vScreen2'");
    target.vScreen3 = Utils.findRequiredView(source, R.id.vScreen3, "field 'vScreen3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw before it touches any field.
    DorbevoMultiLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the forty fields set by the constructor is nulled, slot by slot, and then the screen
    // views. A field added to the constructor needs a matching line here, or the fragment keeps
    // that view after unbind.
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
    target.vScreen0 = null;
    target.vScreen1 = null;
    target.vScreen2 = null;
    target.vScreen3 = null;

    // Each listener is detached before its reference is dropped, which releases the fragment
    // captured inside it. None of the twelve fields can be null here: the constructor assigns them
    // all before returning, and unbind refuses to run twice.
    container0View.setOnClickListener(null);
    container0View = null;
    player0View.setOnClickListener(null);
    player0View = null;
    ivPlay0View.setOnClickListener(null);
    ivPlay0View = null;
    container1View.setOnClickListener(null);
    container1View = null;
    player1View.setOnClickListener(null);
    player1View = null;
    ivPlay1View.setOnClickListener(null);
    ivPlay1View = null;
    container2View.setOnClickListener(null);
    container2View = null;
    player2View.setOnClickListener(null);
    player2View = null;
    ivPlay2View.setOnClickListener(null);
    ivPlay2View = null;
    container3View.setOnClickListener(null);
    container3View = null;
    player3View.setOnClickListener(null);
    player3View = null;
    ivPlay3View.setOnClickListener(null);
    ivPlay3View = null;
  }
}
