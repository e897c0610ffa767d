/*
 * A text row with an arrow icon: a LinearLayout that inflates layout_label_text_icon_item as its
 * single child, binds the title TextView and arrow ImageView from it, and, when built with
 * attributes, sets the title text and colour from the LabelItemView styleable. The title setters
 * skip their work while the title field is unbound and return the view for chaining.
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
 * 带图标的文本条目
 */
public class LabelTextIconItemView extends LinearLayout {

    @BindView(R2.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R2.id.ivLabelArrow)
    ImageView ivLabelArrow;

    public boolean checked = false;


    public LabelTextIconItemView(Context context) {
        // Inflates the layout so tvLabelTitle and ivLabelArrow are bound for the setters.
        super(context, null);
        // No attributes are applied here, so the title text and colour stay as the layout defines
        // them.
        inflateLayout(context);
    }

    public LabelTextIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflate before applyAttributes so the title setters find a bound TextView.
        inflateLayout(context);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);

        // 标题文本
        setTitle(attributes.getString(R.styleable.LabelItemView_title));
        // 标题文本颜色
        setTitleColor(attributes.getColor(R.styleable.LabelItemView_color, ContextCompat.getColor(getContext(), R.color.theme_text_color)));

        attributes.recycle();

    }

    public final void inflateLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.layout_label_text_icon_item, this, false);

        ButterKnife.bind(this, view);
        addView(view);
    }

    public LabelTextIconItemView setTitleColor(int color){
        if (tvLabelTitle != null)
            tvLabelTitle.setTextColor(color);
        return this;
    }

    public LabelTextIconItemView setTitle(String title) {
        if (tvLabelTitle != null)
            tvLabelTitle.setText(title);
        return this;
    }

}
