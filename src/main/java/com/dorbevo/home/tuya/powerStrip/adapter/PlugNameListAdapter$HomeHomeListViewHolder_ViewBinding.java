/*
 * Looks up the row's required label view by its id when constructed and stores it in the holder's
 * tvName field. unbind() clears both the field and the stored holder, so it can run only once; a
 * second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class PlugNameListAdapter$HomeHomeListViewHolder_ViewBinding implements Unbinder {
    private PlugNameListAdapter.HomeHomeListViewHolder target;

    @UiThread
    public PlugNameListAdapter$HomeHomeListViewHolder_ViewBinding(PlugNameListAdapter.HomeHomeListViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlugNameListAdapter.HomeHomeListViewHolder target = this.target;
        // The cleared target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
