/*
 * Inflates layout_yr_text_icon and adds it as the only child, then binds the icon and title fields
 * from it. Neither field is set here, so both show what the layout gives them.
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

/**
 * An icon with a title under it.
 */
public class NormalTextIconView extends LinearLayout {

    @BindView(R2.id.ivTextIcon)
    ImageView ivTextIcon;
    @BindView(R2.id.tvTextTitle)
    TextView tvTextTitle;

    public NormalTextIconView(Context context) {
        this(context, null);
    }

    public NormalTextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_yr_text_icon, this, false);
        addView(view);
        // Binding after addView works as well, because the ids are looked up inside the inflated
        // view itself.
        ButterKnife.bind(this, view);
    }
}
