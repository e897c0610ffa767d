/*
 * Finds the GifImageView with id givScanFrame and stores it in the target's givScamFrame field,
 * failing if the view is missing or has the wrong type. unbind clears that field and can run only
 * once.
 */
package com.braderix.yrxipc.paring.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanDoorbellJugdeAnimView_ViewBinding implements Unbinder {
  private ScanDoorbellJugdeAnimView target;

  @UiThread
  public ScanDoorbellJugdeAnimView_ViewBinding(ScanDoorbellJugdeAnimView target) {
    // Uses the target view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public ScanDoorbellJugdeAnimView_ViewBinding(ScanDoorbellJugdeAnimView target, View source) {
    this.target = target;
    target.givScamFrame = Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDoorbellJugdeAnimView target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.givScamFrame = null;
  }
}
