/*
 * Wires DoorbellAPActivity to its layout: it looks up the title and tip text views into the
 * activity's fields and routes taps on the back icon and the Done button to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class DoorbellAPActivity_ViewBinding implements Unbinder {

	private DoorbellAPActivity target;

	private View ivLeftView;

	private View btnDoneView;

	@UiThread
	public DoorbellAPActivity_ViewBinding(DoorbellAPActivity target) {
		// Uses the window's decor view as the root for every view lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DoorbellAPActivity_ViewBinding(final DoorbellAPActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
		ivLeftView = view;
		// DebouncingOnClickListener drops a further tap that arrives before the first has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
		btnDoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DoorbellAPActivity target = this.target;
		// A second unbind throws rather than clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvTip = null;

		ivLeftView.setOnClickListener(null);
		ivLeftView = null;
		btnDoneView.setOnClickListener(null);
		btnDoneView = null;
	}
}
