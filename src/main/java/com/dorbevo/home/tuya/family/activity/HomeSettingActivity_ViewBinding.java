/*
 * Binds HomeSettingActivity's title, name bar, name text, arrow and remove button to its fields,
 * and sends clicks on the name bar, remove button and back icon to onViewClick through debouncing
 * listeners. The source-view constructor does the work, the activity constructor uses the window's
 * decor view as the source, and unbind undoes both halves and may run only once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class HomeSettingActivity_ViewBinding implements Unbinder {
    private HomeSettingActivity target;
    private View homeNameBarView;
    private View btnHomeRemoveView;

    /**
     * The back icon is looked up only for its click and has no field in the activity, so only this
     * class holds it.
     */
    private View ivLeftView;

    @UiThread
    public HomeSettingActivity_ViewBinding(HomeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSettingActivity_ViewBinding(final HomeSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",TextView.class);
        view = Utils.findRequiredView(source, R.id.homeNameBar, "field 'homeNameBar' and method 'onViewClick'");
        // homeNameBar is typed as a plain View, so no cast is needed.
        target.homeNameBar = view;
        homeNameBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvHomeName'",TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightarrow, "field 'ivRightArrow'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnHomeRemove, "field 'btnHomeRemove' and method 'onViewClick'");
        // castView throws if the view with this id is not an FButton.
        target.btnHomeRemove = Utils.castView(view, R.id.btnHomeRemove, "field 'btnHomeRemove'", FButton.class);
        btnHomeRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The description names only the method because there is no field to fill; a missing id
        // still throws.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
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
        HomeSettingActivity target = this.target;
        // Nulling this.target after the check makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.homeNameBar = null;
        target.tvHomeName = null;
        target.ivRightArrow = null;
        target.btnHomeRemove = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the activity reachable.
        homeNameBarView.setOnClickListener(null);
        homeNameBarView = null;
        btnHomeRemoveView.setOnClickListener(null);
        btnHomeRemoveView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
