package com.braderix.appcore.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

/**
 * Assigns a LabelTextItemView's title text, right-hand text and arrow image fields from the views
 * carrying those ids under source, and unbind drops all three references again.
 */
public class LabelTextItemView_ViewBinding implements Unbinder {
  public LabelTextItemView target;

  @UiThread
  public LabelTextItemView_ViewBinding(LabelTextItemView target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another class makes binding fail, naming
    // the field in the message.
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelRight_1 = Utils.findRequiredViewAsType(source, R.id.tvLabelRight_1, "field 'tvLabelRight_1'", TextView.class);
    target.ivLabelArrow = Utils.findRequiredViewAsType(source, R.id.ivLabelArrow, "field 'ivLabelArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelTextItemView target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelRight_1 = null;
    target.ivLabelArrow = null;
  }
}
