/*
 * Binds the device RecyclerView into PlugGroupFragment and clears it again when unbinding. A
 * layout without that id makes findRequiredViewAsType throw at bind time. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class PlugGroupFragment_ViewBinding implements Unbinder {
    private PlugGroupFragment target;

    @UiThread
    public PlugGroupFragment_ViewBinding(PlugGroupFragment target, View source) {
        this.target = target;

        target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlugGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCreateGroupDevice = null;
    }
}
