/*
 * Fills the ivMedia field of a MediaAdapter.MediaViewHolder by id lookup in a source view, failing
 * when the id is absent or not an ImageView. unbind nulls the field and throws if bindings were
 * already cleared.
 */
package com.braderix.appcore.widget.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

public class MediaAdapter$MediaViewHolder_ViewBinding implements Unbinder {
	public MediaAdapter.MediaViewHolder target;

	@UiThread
	public MediaAdapter$MediaViewHolder_ViewBinding(MediaAdapter.MediaViewHolder target, View source) {
		this.target = target;

		target.ivMedia = Utils.findRequiredViewAsType(source, R.id.ivMedia, "field 'ivMedia'", ImageView.class);
	}

	@Override
	public void unbind() {
		MediaAdapter.MediaViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivMedia = null;
	}
}
