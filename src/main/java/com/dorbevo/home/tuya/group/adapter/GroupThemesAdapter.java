/*
 * Shows a group's themes in a RecyclerView of at most ten rows, where an entry of type 1 is the
 * "add theme" placeholder. The list passed to setData is then changed in place by addData,
 * removeData and modifyData. Each of these also writes the affected theme to YRTuyaMMKVHelper
 * under the key group id + position, so list slots and stored slots have to move together. mSelect
 * marks the highlighted row. Row and edit taps go to a ThemeItemListener, and removals that touch
 * the selected row report a new selection through onChangedTheme. setData must come first, since
 * the mutators use the list without a null check.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.widget.YRTuyaMMKVHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.braderix.yrxtuya.R;

import java.util.List;
import java.util.Objects;

public class GroupThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ThemeBean> mThemeList;
    private ThemeItemListener mListener;
    /**
     * Row cap: addData replaces rather than grows once the list holds this many, and removeData
     * only acts on the last two slots, 9 and 8.
     */
    public final int MAX_ADD = 10;
    /**
     * -1 means no row is highlighted; only changeSelected moves it.
     */
    private int mSelect = -1;
    /**
     * Prefix of every storage key: group "g1" and position 3 give the key "g13".
     */
    private String mGroupId;

    public interface ThemeItemListener {
        void onItemClick(int position, ThemeBean theme);
        void onItemUpdateClick(int position, ThemeBean theme);
        void onChangedTheme(int position, ThemeBean theme);
    }

    public GroupThemesAdapter(Context context, String groupId) {
        this.mContext = context;
        this.mGroupId = groupId;
    }

    /**
     * Keeps the caller's list object itself, so later adds and removes here also change that list.
     */
    public void setData(List<ThemeBean> themeList) {
        this.mThemeList = themeList;
        notifyDataSetChanged();
    }

    /**
     * With ten entries already present, index 9 is dropped and the theme is appended there, so it
     * ends at index 9 whatever position says. Otherwise it is inserted at position and later
     * entries shift up. Either way it is stored under group id + position.
     */
    public void addData(int position, ThemeBean theme) {
        DorbevoLog.debug("--------->>  position " + position + "  mThemeList.size() " + mThemeList.size());
        if (mThemeList.size() == MAX_ADD) {
            mThemeList.remove(9);
            mThemeList.add(theme);
        } else {
            mThemeList.add(position, theme);
        }
        YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + position, theme);
        notifyDataSetChanged();
    }

    public ThemeBean getAddTheme() {
        Context application = YRActivityManager.INSTANCE.getApplication();
        // Throws NullPointerException when no application is registered.
        Objects.requireNonNull(application);
        // type 1 marks the "add theme" placeholder entry
        return new ThemeBean(1, application.getResources().getString(R.string.theme), R.drawable.theme_add, "");
    }

    public List<ThemeBean> getData() {
        return mThemeList;
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null and the adapter shows no rows.
        return mThemeList == null ? 0 : mThemeList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context; the parent is passed only for layout params and
        // is not attached to.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_theme, parent, false);
        return new ThemeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ThemeHolder themeHolder = (ThemeHolder) holder;
        themeHolder.tvTheme.setText(mThemeList.get(position).getThemeName());
        themeHolder.tvModify.setText(mThemeList.get(position).getThemeName());
        // The first eight slots and the placeholder show their drawable resource with the tvTheme
        // label. Later custom entries show an oval filled from their color string, with the
        // tvModify label. Color.parseColor throws IllegalArgumentException if that string is not a
        // valid color.
        if (position < 8 || mThemeList.get(position).getType() == 1) {
            themeHolder.ivTheme.setImageResource(mThemeList.get(position).getThemePic());
            themeHolder.tvModify.setVisibility(View.GONE);
            themeHolder.tvTheme.setVisibility(View.VISIBLE);
        } else {
            themeHolder.tvModify.setVisibility(View.VISIBLE);
            themeHolder.tvTheme.setVisibility(View.GONE);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(mThemeList.get(position).getColor()));
            shape.setShape(GradientDrawable.OVAL);
            // Gives the oval an intrinsic size of 92 by 92 pixels.
            shape.setSize(92, 92);
            themeHolder.ivTheme.setImageDrawable(shape);
        }
        // Only the selected row gets the highlight ring, and never the placeholder, even when
        // mSelect points at it.
        if (mSelect == position && mThemeList.get(position).getType() != 1) {
            themeHolder.ivCircle.setVisibility(View.VISIBLE);
        } else {
            themeHolder.ivCircle.setVisibility(View.INVISIBLE);
        }
        // Handlers capture this bind's position; each mutator calls notifyDataSetChanged, so rows
        // are rebound with fresh positions. Both the container and flTheme report onItemClick.
        themeHolder.llcontainerTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(position, mThemeList.get(position));
                }
            }
        });
        themeHolder.flTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(position, mThemeList.get(position));
                }
            }
        });
        themeHolder.ctlModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemUpdateClick(position, mThemeList.get(position));
                }
            }
        });
    }

    /**
     * Removing slot 9 puts a placeholder back at the end. If that row was selected, index 0 is
     * reported as the new theme.
     */
    public void removeData(int position) {
        DorbevoLog.debug("=================> removeData position " + position);
        if (position == MAX_ADD - 1) {
            mThemeList.remove(position);
            mThemeList.add(getAddTheme());
            notifyDataSetChanged();
            YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + position, null);
            if (null != mListener && position == mSelect) {mListener.onChangedTheme(0, mThemeList.get(0));
            }
        } else if (position == MAX_ADD - 2) {
            if (mThemeList.get(MAX_ADD - 1).getType() == 1) {
                mThemeList.remove(position);
                YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + position, null);
                if (null != mListener && position == mSelect) {
                    mListener.onChangedTheme(0, mThemeList.get(0));
                }
            } else {
                // For slot 8 with a custom theme at 9: the theme shifts to 8, a placeholder is
                // appended, and the stored value under key 9 is copied to key 8 and key 9 is
                // cleared, so storage follows the shift. If slot 8 or 9 was selected, index 8 is
                // reported with the moved theme.
                mThemeList.remove(position);
                mThemeList.add(getAddTheme());
                YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + position, YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + (position + 1)));
                YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + (position + 1), null);
                DorbevoLog.info("---------------putThemeBeanStr  value " + YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + (position)).getValue() + "   POSITION " + position);
                if (null != mListener) {
                    if (position == mSelect || mSelect == MAX_ADD - 1) {
                        mListener.onChangedTheme(MAX_ADD - 2, YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + (position)));
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Writes the new name, color and the hex value derived from the color both into the stored
     * bean for this slot and into the list entry, then saves the stored bean back under the same
     * key.
     */
    public void modifyData(int position, String themname, String color) {
        ThemeBean themeBean = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mGroupId + position);
        themeBean.setThemeName(themname);
        themeBean.setColor(color);
        themeBean.setValue(PowerStripHelper.getInstance().getThemeHexByColor(color));
        mThemeList.get(position).setThemeName(themname);
        mThemeList.get(position).setColor(color);
        mThemeList.get(position).setValue(PowerStripHelper.getInstance().getThemeHexByColor(color));
        notifyDataSetChanged();
        YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mGroupId + position,themeBean);
    }

    /**
     * Only refreshes when the selection actually changes, so re-tapping the highlighted row does
     * nothing.
     */
    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Fields are package-private so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.containerTheme)
        View llcontainerTheme;
        @BindView(R.id.flTheme)
        FrameLayout flTheme;
        @BindView(R.id.ivTheme)
        ImageView ivTheme;
        @BindView(R.id.ivCircle)
        ImageView ivCircle;
        @BindView(R.id.ctlModify)
        ConstraintLayout ctlModify;
        @BindView(R.id.tvTheme)
        TextView tvTheme;
        @BindView(R.id.tvModify)
        TextView tvModify;
        public ThemeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null listener makes every tap a no-op, since each handler checks for it.
     */
    public void setListener(ThemeItemListener listener) {
        this.mListener = listener;
    }
}
