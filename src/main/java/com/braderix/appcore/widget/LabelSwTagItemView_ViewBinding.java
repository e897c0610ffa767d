/*
 * Binds a LabelSwTagItemView's title text, tag text and switch fields to the views with matching
 * ids in the given source view; unbind releases them and may be called only once.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;
import com.braderix.mergelib.switchbutton.SwitchButton;

public class LabelSwTagItemView_ViewBinding implements Unbinder {
  public LabelSwTagItemView target;

  @UiThread
  public LabelSwTagItemView_ViewBinding(LabelSwTagItemView target, View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the id is missing or the view has
    // another type.
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelTag = Utils.findRequiredViewAsType(source, R.id.tvLabelTag, "field 'tvLabelTag'", TextView.class);
    target.swLabelRight = Utils.findRequiredViewAsType(source, R.id.swLabelRight, "field 'swLabelRight'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    LabelSwTagItemView target = this.target;
    // Guards the single-use rule, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelTag = null;
    target.swLabelRight = null;
  }
}
