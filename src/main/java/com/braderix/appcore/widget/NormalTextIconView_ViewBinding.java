/*
 * ButterKnife binding that fills a NormalTextIconView's icon and title fields from a source view
 * and clears them again on unbind.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

public class NormalTextIconView_ViewBinding implements Unbinder {
    public NormalTextIconView target;

    @UiThread
    public NormalTextIconView_ViewBinding(NormalTextIconView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a bad layout fails here instead of leaving a null field.
        target.ivTextIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivTextIcon, "field 'ivTextIcon'", ImageView.class);
        target.tvTextTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTextTitle, "field 'tvTextTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalTextIconView target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means this binding stops holding the view even though the
            // field resets follow.
            this.target = null;
            target.ivTextIcon = null;
            target.tvTextTitle = null;
        }
    }
}
