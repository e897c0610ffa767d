/*
 * A row with a title, a right-hand text and an arrow, inflated from layout_label_text_item. Only
 * the title is set up here: its text and color come from the LabelItemView attributes, with
 * theme_text_color when no color is given, while the right text and arrow keep what the layout
 * gives them.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderix.appcore.R;
import com.braderix.appcore.R2;

/**
 * 文本条目
 */
public class LabelTextItemView extends LinearLayout {

    @BindView(R2.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R2.id.tvLabelRight_1)
    TextView tvLabelRight_1;
    @BindView(R2.id.ivLabelArrow)
    ImageView ivLabelArrow;

    public LabelTextItemView(Context context) {
        this(context, null);
    }

    public LabelTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout is inflated unattached, bound by ButterKnife and then added as this row's
        // only child.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_label_text_item, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // Without attributes the title is null, which leaves it empty, and the default color
        // applies; recycle comes after both reads.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);
        setTitle(attributes.getString(R.styleable.LabelItemView_title));
        tvLabelTitle.setTextColor(attributes.getColor(R.styleable.LabelItemView_color, ContextCompat.getColor(getContext(), R.color.theme_text_color)));
        attributes.recycle();
    }

    public LabelTextItemView setTitle(String title) {
        if (tvLabelTitle != null)
            tvLabelTitle.setText(title);
        return this;
    }
}
