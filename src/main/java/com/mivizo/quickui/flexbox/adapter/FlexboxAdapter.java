/*
 * Shows a list of FlexboxBean items as RecyclerView rows inflated from item_flexbox, each with a
 * title, a rounded colored background and an optional icon. setData copies the given items into
 * the adapter's own list and clearData empties it, and both redraw every row; getData returns that
 * same stored list. onBindViewHolder chooses the look by the item's mode: mode 1 rows can be
 * toggled and take their background and text colors from the selection state, while other modes
 * get a gray background and a single-line title. A row click flips the selection of mode 1 items
 * and then passes the whole list and the position to the listener set through setListener.
 */
package com.mivizo.quickui.flexbox.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.base.utils.CollectionUtil;
import com.mivizo.logger.YRLog;
import com.mivizo.quickui.R;
import com.mivizo.quickui.flexbox.bean.FlexboxBean;

import java.util.ArrayList;
import java.util.List;

public class FlexboxAdapter extends RecyclerView.Adapter<FlexboxAdapter.FlexboxAdapterHolder> {

    /**
     * Used to inflate rows and to resolve the color and drawable resource ids stored in each item.
     */
    Context mContext;
    /**
     * Stays null until the first setData call, so clearData checks for null before clearing.
     */
    private List<FlexboxBean> mFlexboxList;
    private ItemListener mListener;

    public FlexboxAdapter(Context context) {
        this.mContext = context;
    }

    public interface ItemListener {
        void onItemClick(List<FlexboxBean> flexboxList, int position);
    }

    public void clearData() {
        if (mFlexboxList != null) {
            mFlexboxList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The incoming items are copied into a separate list before the stored list is cleared, so
     * passing in the list returned by getData does not empty it first.
     */
    public void setData(List<FlexboxBean> mFlexboxList) {
        if (this.mFlexboxList == null) {
            this.mFlexboxList = new ArrayList<>();
        }
        List<FlexboxBean> items = new ArrayList<>(CollectionUtil.safeFor(mFlexboxList));
        this.mFlexboxList.clear();
        this.mFlexboxList.addAll(items);
        notifyDataSetChanged();
    }

    public class FlexboxAdapterHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final View view;
        private final ImageView ivIcon;

        public FlexboxAdapterHolder(View view) {
            super(view);
            // Holds the cslFlow child, not the row root; onBindViewHolder casts its background to
            // GradientDrawable and sets the click listener on it.
            this.view = view.findViewById(R.id.cslFlow);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivIcon = view.findViewById(R.id.ivFlow);
        }
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull FlexboxAdapterHolder holder, int position) {
        if (CollectionUtil.isEmpty(mFlexboxList)) {
            return;
        }
        if (position < 0 || position >= mFlexboxList.size()) {
            return;
        } else {
            int index = position;
            final FlexboxBean flexboxBean = mFlexboxList.get(index);
            if (flexboxBean == null) return;

            // mutate gives this row its own drawable state, so the color and corner radius set
            // below do not spread to other views that share the same background.
            final GradientDrawable background = (GradientDrawable) holder.view.getBackground().mutate();
            YRLog.INSTANCE.log("debug", flexboxBean.toString());

            // 设置标题文字
            final String tag = flexboxBean.getTag();
            // With an empty tag, the title is cleared so a recycled holder does not keep its
            // earlier text.
            if (!TextUtils.isEmpty(tag)) {
                holder.tvTitle.setText(tag);
            } else {
                holder.tvTitle.setText("");
            }

            // 底色
            int color = 0;
            // The radius is in pixels, so the visible rounding depends on screen density.
            background.setCornerRadius(30);
            if (flexboxBean.getMode() == 1) {
                if (flexboxBean.isSelect()) {
                    // color is a color resource id, not an ARGB value, because it goes through
                    // getColor. A color of 0 means unset, so the dark ui_text_color is used, under
                    // which the theme_white text stays readable.
                    color = flexboxBean.getColor() != 0 ? flexboxBean.getColor() : R.color.ui_text_color;
                    background.setColor(mContext.getResources().getColor(color));
                } else {
                    background.setColor(mContext.getResources().getColor(R.color.gray_81817F));
                }

                // Text colors start as theme_white, and a nonzero resource id in the item replaces
                // them, e.g. textSelectedColor 0 gives white text on a selected chip.
                int unSelectedColor = mContext.getResources().getColor(R.color.theme_white);
                if (flexboxBean.getTextUnSelectedColor() != 0) {
                    unSelectedColor = mContext.getResources().getColor(flexboxBean.getTextUnSelectedColor());
                }

                int SelectedColor = mContext.getResources().getColor(R.color.theme_white);
                if (flexboxBean.getTextSelectedColor() != 0) {
                    SelectedColor = mContext.getResources().getColor(flexboxBean.getTextSelectedColor());
                }

                if (flexboxBean.isSelect()) {
                    holder.tvTitle.setTextColor(SelectedColor);
                } else {
                    holder.tvTitle.setTextColor(unSelectedColor);
                }
            } else {
                // Any mode other than 1 gets a gray background and a one-line title cut in the
                // middle, so a long tag shows its start and end.
                background.setColor(mContext.getResources().getColor(R.color.gray_81817F));
                holder.tvTitle.setSingleLine(true);
                holder.tvTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            }

            // 处理UI资源
            int resId = flexboxBean.getIcon();
            // An icon id of 0 hides the ImageView, so it takes no space in the row.
            if (resId == 0) {
                holder.ivIcon.setVisibility(View.GONE);
            } else {
                holder.ivIcon.setVisibility(View.VISIBLE);
                int redIdFinal = flexboxBean.getIcon();
                holder.ivIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), redIdFinal, null));
            }

            // Mode 1 flips selection on the stored item and rebinds only that row. The listener is
            // called for every mode with the whole list, if one is set.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is toggled on the item stored at the position captured when this
                    // row was bound, which is the same object as flexboxBean.
                    if (flexboxBean.getMode() == 1) {
                        if (flexboxBean.isSelect()) {
                            mFlexboxList.get(position).setSelect(false);
                        } else {
                            mFlexboxList.get(position).setSelect(true);
                        }

                        int index = position;
                        // Rebinding this row through onBindViewHolder redraws its background and
                        // text colors for the new selection state.
                        notifyItemChanged(index);
                    }
                    if (mListener != null) {
                        // The listener receives the adapter's live list, so any change it makes to
                        // those items shows on the next bind.
                        mListener.onItemClick(mFlexboxList,position);
                    }
                }
            });
        }

    }

    @Override
    public FlexboxAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flexbox, parent, false);
        return new FlexboxAdapterHolder(view);
    }

    public List<FlexboxBean> getData() {
        return mFlexboxList;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mFlexboxList) ? 0 : mFlexboxList.size();
    }

    public void setListener(ItemListener listener) {
        this.mListener = listener;
    }
}
