/*
 * Lists homes in a RecyclerView followed by one "add" row and forwards taps to a HomeListListener.
 * setData copies the homes and appends an empty HomeBean, and onBindViewHolder treats each
 * position before the last as a home and the last as the add row. A tap on a home passes its
 * HomeBean to the listener, while a tap on the add row passes null. Until setData runs, the list
 * is empty and getItemCount reports zero.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeHomeListViewHolder> {
    /**
     * Optional; clicks are dropped while it is null.
     */
    private HomeListListener mListener;
    private List<HomeBean> mHomeList = new ArrayList<>();

    /**
     * Removes by index from the same list the rows read, then redraws every row rather than
     * animating one removal.
     */
    public void itemRemoved(int position) {
        mHomeList.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<HomeBean> homeList) {
        // A null homeList throws here on size() before the list is touched.
        DorbevoLog.log("--->> setData homes " + homeList.size());
        mHomeList.clear();
        mHomeList.addAll(homeList);
        // trailing empty entry is shown as the "add" item
        mHomeList.add(new HomeBean());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HomeHomeListViewHolder holder, int position) {
        // With two homes the list holds three entries: positions 0 and 1 are homes, and position 2
        // (size - 1) is the add row.
        if (position < mHomeList.size() - 1) {
            final HomeBean home = mHomeList.get(position);
            holder.tvHomeName.setText(home.getName());
            Context application = YRActivityManager.INSTANCE.getApplication();
            Objects.requireNonNull(application);
            // Text color and click listener are set in both branches because holders are reused;
            // without this, a holder recycled from the add row would keep its blue text.
            holder.tvHomeName.setTextColor(application.getResources().getColor(R.color.yrxtuya_theme_text));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(home);
                    }
                }
            });
        } else {
            Context application = YRActivityManager.INSTANCE.getApplication();
            Objects.requireNonNull(application);
            holder.tvHomeName.setText(application.getResources().getString(R.string.dorbevo_add));
            application = YRActivityManager.INSTANCE.getApplication();
            Objects.requireNonNull(application);
            holder.tvHomeName.setTextColor(application.getResources().getColor(R.color.yrxtuya_theme_blue));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(null);
                    }
                }
            });
        }
    }

    @Override
    public HomeHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_home_list, parent, false);
        return new HomeHomeListViewHolder(view);
    }

    /**
     * Returns the live list, including the trailing empty add entry, so changes made by callers
     * affect what is shown.
     */
    public List<HomeBean> getData() {
        return mHomeList;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mHomeList) ? 0 : mHomeList.size();
    }

    public void setListener(HomeListListener listener) {
        mListener = listener;
    }

    public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {
        View container;

        @BindView(R.id.tvHomeName)
        TextView tvHomeName;

        public HomeHomeListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            container = view;
        }
    }

    public interface HomeListListener {
        void onItemClick(HomeBean home);
    }
}
