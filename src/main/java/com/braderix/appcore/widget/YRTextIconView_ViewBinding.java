/*
 * Fills the two view fields of a YRTextIconView by id lookups in a source view;
 * findRequiredViewAsType fails when an id is absent or has the wrong type. unbind nulls both
 * fields once and throws on any later call.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

public class YRTextIconView_ViewBinding implements Unbinder {
	public YRTextIconView target;

	@UiThread
	public YRTextIconView_ViewBinding(YRTextIconView target, View source) {
		this.target = target;

		target.ivTextIcon = Utils.findRequiredViewAsType(source, R.id.ivTextIcon, "field 'ivTextIcon'", ImageView.class);
		target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTextTitle, "field 'tvTextTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		YRTextIconView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields is what lets a repeated unbind be detected above.
		this.target = null;

		target.ivTextIcon = null;
		target.tvTextTitle = null;
	}
}
