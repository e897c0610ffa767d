/*
 * A settings row: a LinearLayout that inflates layout_label_sw_item as its only child, binds a
 * title TextView and a SwitchButton from it with ButterKnife, then sets the title text and colour
 * from the LabelItemView styleable attributes. Inflation must come first, since the title setters
 * do nothing while the bound field is still null. Both setters return the view so calls can be
 * chained.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderix.appcore.R;
import com.braderix.appcore.R2;
import com.braderix.mergelib.switchbutton.SwitchButton;

/**
 * 开关条目
 */
public class LabelSwItemView extends LinearLayout {

    @BindView(R2.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R2.id.swLabelRight)
    SwitchButton swLabelRight;

    /**
     * Inflates the layout and applies default attributes, the same as a view built without
     * attributes.
     */
    public LabelSwItemView(Context context) {
        this(context, null);
    }

    public LabelSwItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Must run before applyAttributes; otherwise tvLabelTitle is still null and the title and
        // colour are silently dropped.
        inflateLayout(context);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // With attrs null, as from the one-argument constructor, no title is found and the colour
        // falls back to theme_text_color.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);

        // 标题文本
        setTitle(attributes.getString(R.styleable.LabelItemView_title));
        // 标题文本颜色
        setTitleColor(attributes.getColor(R.styleable.LabelItemView_color, ContextCompat.getColor(getContext(), R.color.theme_text_color)));

        attributes.recycle();

    }

    public final void inflateLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.layout_label_sw_item, this, false);

        ButterKnife.bind(this, view);
        addView(view);
    }

    public LabelSwItemView setTitleColor(int color){
        if (tvLabelTitle != null)
            tvLabelTitle.setTextColor(color);
        return this;
    }

    public LabelSwItemView setTitle(String title) {
        if (tvLabelTitle != null)
            tvLabelTitle.setText(title);
        return this;
    }

}
