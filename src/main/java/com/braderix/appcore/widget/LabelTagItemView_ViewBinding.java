package com.braderix.appcore.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

/**
 * Connects four fields of a LabelTagItemView, a title text, a title tag image, a right-hand text
 * and an arrow image, to views found by id in the source view; unbind nulls them so the target no
 * longer holds those views.
 */
public class LabelTagItemView_ViewBinding implements Unbinder {
  public LabelTagItemView target;

  @UiThread
  public LabelTagItemView_ViewBinding(LabelTagItemView target, View source) {
    // The target is kept only so unbind can reach its fields later.
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.ivLabelTitleTag = Utils.findRequiredViewAsType(source, R.id.ivLabelTitleTag, "field 'ivLabelTitleTag'", ImageView.class);
    target.tvLabelRight_1 = Utils.findRequiredViewAsType(source, R.id.tvLabelRight_1, "field 'tvLabelRight_1'", TextView.class);
    target.ivLabelArrow = Utils.findRequiredViewAsType(source, R.id.ivLabelArrow, "field 'ivLabelArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelTagItemView target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.ivLabelTitleTag = null;
    target.tvLabelRight_1 = null;
    target.ivLabelArrow = null;
  }
}
