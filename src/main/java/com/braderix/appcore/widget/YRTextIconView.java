/*
 * Builds a LinearLayout that holds an inflated icon-and-title layout and fills its ivTextIcon and
 * tvTextTitle fields through ButterKnife. Both constructors run initView, which inflates the child
 * layout, adds it, then binds the fields against it.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderix.appcore.R;
import com.braderix.appcore.R2;

public class YRTextIconView extends LinearLayout {

	@BindView(R2.id.ivTextIcon)
	ImageView ivTextIcon;
	@BindView(R2.id.tvTextTitle)
	TextView tvTextTitle;

	public YRTextIconView(Context context) {
		super(context);
		initView();
	}

	public YRTextIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		// Inflating with attachToRoot false and then calling addView makes the inflated root a
		// single child of this view; binding comes after so the id lookups search that child.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_yr_text_icon, this, false);
		this.addView(view);
		bindViews(view);
	}

	public void bindViews(View view) {
		ButterKnife.bind(this, view);
	}
}
