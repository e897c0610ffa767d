/*
 * Wires the views of HomeManagerActivity's layout into that activity's fields and sends clicks on
 * six of them to its onViewClick method. The two-argument constructor does all the lookup, casting
 * and listener setup against a source view, and the one-argument form uses the activity window's
 * decor view as that source. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener, while unbind nulls the activity's fields. Construction must come
 * first, and unbind may run only once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class HomeManagerActivity_ViewBinding implements Unbinder {
    private HomeManagerActivity target;
    /**
     * Kept only so unbind can clear their click listeners; the four RecyclerViews have no entry
     * here because they get no listener.
     */
    private View ivLeftView;
    private View tvTitleView;
    private View ivRightView;
    private View btnHomeManagerOwnerAddView;
    private View btnHomeManagerGuestAddView;
    private View flHomeListView;

    @UiThread
    public HomeManagerActivity_ViewBinding(HomeManagerActivity target) {
        // Using the decor view lets the lookups search the whole window content, so this must run
        // after setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeManagerActivity_ViewBinding(final HomeManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is missing from source, so a layout without ivLeft fails here instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
        // castView throws if the found view is not an ImageView, which catches a layout whose view
        // type differs from the field's type.
        target.ivLeft = (ImageView) Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick
        // double tap reaches onViewClick once; the clicked view is passed on so the single handler
        // can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClick'");
        target.tvTitle = (TextView) Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHomeManagerOwnerAdd, "field 'btnHomeManagerOwnerAdd' and method 'onViewClick'");
        target.btnHomeManagerOwnerAdd = (TextView) Utils.castView(view, R.id.btnHomeManagerOwnerAdd, "field 'btnHomeManagerOwnerAdd'", TextView.class);
        btnHomeManagerOwnerAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHomeManagerGuestAdd, "field 'btnHomeManagerGuestAdd' and method 'onViewClick'");
        target.btnHomeManagerGuestAdd = (TextView) Utils.castView(view, R.id.btnHomeManagerGuestAdd, "field 'btnHomeManagerGuestAdd'", TextView.class);
        btnHomeManagerGuestAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The four lists are found and cast in one step and get no listener, so unbind only nulls
        // them.
        target.rcvHomeManagerDevice = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerDevice, "field 'rcvHomeManagerDevice'", RecyclerView.class);
        target.rcvHomeManagerOwner = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerOwner, "field 'rcvHomeManagerOwner'", RecyclerView.class);
        target.rcvHomeManagerGuest = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerGuest, "field 'rcvHomeManagerGuest'", RecyclerView.class);
        target.rcvHomeList = Utils.findRequiredViewAsType(source, R.id.rcvHomeList, "field 'rcvHomeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.flHomeList, "field 'flHomeList' and method 'onViewClick'");
        target.flHomeList = (FrameLayout) Utils.castView(view, R.id.flHomeList, "field 'flHomeList'", FrameLayout.class);
        flHomeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a second unbind call
        // throws instead of repeating the work.
        HomeManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the inflated views.
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.btnHomeManagerOwnerAdd = null;
        target.btnHomeManagerGuestAdd = null;
        target.rcvHomeManagerDevice = null;
        target.rcvHomeManagerOwner = null;
        target.rcvHomeManagerGuest = null;
        target.rcvHomeList = null;
        target.flHomeList = null;

        // Each anonymous listener captures target, so clearing it before dropping the view stops
        // the view from keeping the activity reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnHomeManagerOwnerAddView.setOnClickListener(null);
        btnHomeManagerOwnerAddView = null;
        btnHomeManagerGuestAddView.setOnClickListener(null);
        btnHomeManagerGuestAddView = null;
        flHomeListView.setOnClickListener(null);
        flHomeListView = null;
    }
}
