/*
 * Fills the title TextView and SwitchButton fields of a LabelSwItemView by looking them up by id
 * inside the inflated source view, and unbind nulls both again.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;
import com.braderix.mergelib.switchbutton.SwitchButton;

public class LabelSwItemView_ViewBinding implements Unbinder {
  public LabelSwItemView target;

  @UiThread
  public LabelSwItemView_ViewBinding(LabelSwItemView target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source as that view type.
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.swLabelRight = Utils.findRequiredViewAsType(source, R.id.swLabelRight, "field 'swLabelRight'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    LabelSwItemView target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.swLabelRight = null;
  }
}
