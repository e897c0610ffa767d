/*
 * Shows a device's colour themes in a RecyclerView, keeps one selected index, and mirrors custom
 * themes into YRTuyaMMKVHelper under a key made of the device id followed by the list index. The
 * list comes from setData and is the caller's own list object, so addData, modifyData and
 * removeData change it in place before redrawing. With MAX_ADD at 10, slots 8 and 9 hold user-made
 * themes drawn as coloured circles. A bean of type 1 is the add placeholder built by getAddTheme.
 * Clicks and removals are reported through ThemeItemListener.
 */
package com.dorbevo.home.tuya.lamp.adapter;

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

public class ThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ThemeBean> mThemeList;
    private Context mContext;
    private ThemeItemListener mListener;

    private String mDeviceId;
    /**
     * Capacity of the list. Slots MAX_ADD - 2 and MAX_ADD - 1 are the ones drawn as coloured
     * circles and handled by removeData.
     */
    public final int MAX_ADD = 10;

    /**
     * -1 means nothing is selected, so no ring is shown until changeSelected picks an index.
     */
    private int mSelect = -1;

    public ThemesAdapter(Context context, String deviceId) {
        this.mContext = context;
        this.mDeviceId = deviceId;
    }

    /**
     * If the list is already full, the last entry is dropped and the new bean is appended at the
     * end; otherwise it is inserted at position. Either way the bean is stored under the device id
     * plus position, so id "dev" and position 8 give the key "dev8". setData must have run first.
     */
    public void addData(int position, ThemeBean themeBean) {
        DorbevoLog.debug("-->> debug position " + position + "  mThemeList.size() " + mThemeList.size());
        if (mThemeList.size() == MAX_ADD) {
            mThemeList.remove(mThemeList.size() - 1);
            mThemeList.add(themeBean);
        } else {
            mThemeList.add(position, themeBean);
        }
        YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + position, themeBean);
        notifyDataSetChanged();
    }

    /**
     * Redraws only when the index actually changes.
     */
    public void changeSelected(int select) {
        if (select != mSelect) {
            mSelect = select;
            notifyDataSetChanged();
        }
    }

    /**
     * The stored copy and the in-list bean are updated separately with the same name, colour and
     * the value PowerStripHelper derives from the colour, then the stored copy is written back
     * under the same key. A stored bean must already exist for this position.
     */
    public void modifyData(int position, String themeName, String colorHestStr) {
        ThemeBean themeBean = YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mDeviceId + position);
        themeBean.setThemeName(themeName);
        themeBean.setColor(colorHestStr);
        themeBean.setValue(PowerStripHelper.getInstance().getThemeHexByColor(colorHestStr));
        mThemeList.get(position).setThemeName(themeName);
        mThemeList.get(position).setColor(colorHestStr);
        mThemeList.get(position).setValue(PowerStripHelper.getInstance().getThemeHexByColor(colorHestStr));
        notifyDataSetChanged();
        YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + position, themeBean);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ThemeHolder themeHolder = (ThemeHolder) holder;
        themeHolder.tvTheme.setText(mThemeList.get(position).getThemeName());
        themeHolder.tvModify.setText(mThemeList.get(position).getThemeName());

        // Slot 8 or 9, unless it holds the placeholder, shows the name in tvModify and a 92 by 92
        // oval filled with the bean's colour string, which Color.parseColor must accept. Every
        // other row shows its drawable resource and tvTheme.
        if (position >= MAX_ADD - 2 && mThemeList.get(position).getType() != 1) {
            themeHolder.tvModify.setVisibility(View.VISIBLE);
            themeHolder.tvTheme.setVisibility(View.GONE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(mThemeList.get(position).getColor()));
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setSize(92, 92);
            themeHolder.ivTheme.setImageDrawable(drawable);
        } else {
            themeHolder.ivTheme.setImageResource(mThemeList.get(position).getThemePic());
            themeHolder.tvModify.setVisibility(View.GONE);
            themeHolder.tvTheme.setVisibility(View.VISIBLE);
        }
        // The ring marks the selected row but never the placeholder. INVISIBLE keeps the ring's
        // space in the layout.
        if (mSelect == position && mThemeList.get(position).getType() != 1) {
            themeHolder.ivCircle.setVisibility(View.VISIBLE);
        } else {
            themeHolder.ivCircle.setVisibility(View.INVISIBLE);
        }
        // Listeners capture the position given to this bind and are set again on every bind
        // because holders are recycled. The container and the frame both report onItemClick; the
        // modify area reports onItemUpdateClick.
        themeHolder.llcontainerTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(position, mThemeList.get(position));
                }
            }
        });

        themeHolder.flTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(position, mThemeList.get(position));
                }
            }
        });

        themeHolder.ctlModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemUpdateClick(position, mThemeList.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context from YRActivityManager, not the parent's context.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_theme, parent, false);
        return new ThemeHolder(view);
    }


    /**
     * Only index 9 and index 8 are handled; other positions leave the list and storage untouched.
     * Removing 9 puts a fresh placeholder back in the last slot and clears key 9. If 9 was
     * selected, the listener is told to switch to item 0.
     */
    public void removeData(int position) {
        DorbevoLog.debug("-->> removeData position " + position);
        if (position == MAX_ADD - 1) {
            mThemeList.remove(position);
            mThemeList.add(getAddTheme());
            notifyDataSetChanged();
            YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + position, null);
            if (mListener != null) {
                if (position == mSelect) {
                    mListener.onChangedTheme(0, mThemeList.get(0));
                }
            }
        } else {
            // For index 8 the outcome depends on slot 9. If slot 9 is the placeholder, item 8 is
            // removed, so the placeholder shifts to 8 and the list shrinks to nine. Otherwise the
            // custom theme in 9 moves down to 8, a placeholder is appended, and its stored copy
            // moves from key 9 to key 8.
            if (position == MAX_ADD - 2) {
                if (mThemeList.get(MAX_ADD - 1).getType() == 1) {
                    mThemeList.remove(position);
                    YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + position, null);
                    if (mListener != null) {
                        if (position == mSelect) {
                            mListener.onChangedTheme(0, mThemeList.get(0));
                        }
                    }
                } else {
                    mThemeList.remove(position);
                    mThemeList.add(getAddTheme());
                    YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + position, YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mDeviceId + (position + 1)));
                    YRTuyaMMKVHelper.INSTANCE.putThemeBeanStr(mDeviceId + (position + 1), null);
                    DorbevoLog.debug("-->> debug putThemeBeanStr value " + YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mDeviceId + position).getValue() + "   POSITION " + position);
                    if (mListener != null) {
                        // A selection at 8 or 9 now points at the moved theme, so the listener
                        // gets index 8 with the bean read back from storage.
                        if (position == mSelect || mSelect == MAX_ADD - 1) {
                            mListener.onChangedTheme(MAX_ADD - 2, YRTuyaMMKVHelper.INSTANCE.getThemeBeanStr(mDeviceId + position));
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mThemeList == null ? 0 : mThemeList.size();
    }

    public void setData(List<ThemeBean> themeBeanList) {
        mThemeList = themeBeanList;
        notifyDataSetChanged();
    }

    public ThemeBean getAddTheme() {
        // Type 1 marks the add placeholder, built with the localized theme label, the add icon and
        // an empty colour string.
        return new ThemeBean(1, YRActivityManager.INSTANCE.getApplication().getResources().getString(R.string.theme), R.drawable.theme_add, "");
    }

    public List<ThemeBean> getData(){
        return mThemeList;
    }

    /**
     * The package-private fields are assigned through ButterKnife.bind by the generated
     * ThemesAdapter$ThemeHolder_ViewBinding.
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

        public ThemeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick comes from the container or the frame, onItemUpdateClick from the modify area,
     * and onChangedTheme from removeData when a selected theme is removed.
     */
    public interface ThemeItemListener {
        void onItemClick(int position, ThemeBean themeBean);

        void onItemUpdateClick(int position, ThemeBean themeBean);

        void onChangedTheme(int position, ThemeBean themeBean);
    }

    public void setListener(ThemeItemListener listener) {
        this.mListener = listener;
    }
}
