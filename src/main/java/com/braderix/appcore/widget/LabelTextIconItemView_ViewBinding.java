package com.braderix.appcore.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

/**
 * Looks up the title TextView and arrow ImageView by id in the source view and stores them in a
 * LabelTextIconItemView's fields; unbind sets both back to null.
 */
public class LabelTextIconItemView_ViewBinding implements Unbinder {
  public LabelTextIconItemView target;

  @UiThread
  public LabelTextIconItemView_ViewBinding(LabelTextIconItemView target, View source) {
    // Held so unbind can clear the same target's fields.
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.ivLabelArrow = Utils.findRequiredViewAsType(source, R.id.ivLabelArrow, "field 'ivLabelArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelTextIconItemView target = this.target;
    // A binding can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.ivLabelArrow = null;
  }
}
