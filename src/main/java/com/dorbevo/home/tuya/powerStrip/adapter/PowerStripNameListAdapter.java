/*
 * A RecyclerView adapter that lists power strip entries by label and passes a tapped row's entry
 * to an optional listener. setData copies the given list in and itemRemoved drops one entry, and
 * each change redraws all rows. Unlike PlugNameListAdapter, it only shows the default label chosen
 * from an unnamed entry's code and never writes it into the entry. An item passed to onItemClick
 * may therefore still have an empty name.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class PowerStripNameListAdapter extends RecyclerView.Adapter<PowerStripNameListAdapter.HomeHomeListViewHolder> {

    private List<PowerStripName> mPowerStripNameList = new ArrayList<>();
    private PowerStripListListener mListener;

    /**
     * The position must be within the list, or remove throws. All rows are redrawn afterwards.
     */
    public void itemRemoved(int position) {
        mPowerStripNameList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The adapter's list is cleared and refilled rather than replaced, so it stays the same
     * object. Passing null empties the adapter and then throws.
     */
    public void setData(List<PowerStripName> homeList) {
        mPowerStripNameList.clear();
        mPowerStripNameList.addAll(homeList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeHomeListViewHolder holder, final int position) {

        final PowerStripName item = mPowerStripNameList.get(position);
        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvName.setText(item.getName());
        } else {
            // getCode() must not be null here. For an unlisted code the label is cleared, so a
            // recycled row does not keep its earlier label.
            if (item.getCode().equals("switch_1")) {
                holder.tvName.setText("plug1");
            } else if (item.getCode().equals("switch_2")) {
                holder.tvName.setText("plug2");
            } else if (item.getCode().equals("switch_3")) {
                holder.tvName.setText("plug3");
            } else if (item.getCode().equals("switch_4")) {
                holder.tvName.setText("plug4");
            } else if (item.getCode().equals("switch_usb1")) {
                holder.tvName.setText("USB");
            } else {
                holder.tvName.setText("");
            }
        }

        // Set again on every bind so a recycled row reports the entry it now shows. mListener is
        // checked at tap time, not at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public HomeHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from the application object returned by YRActivityManager. It is
        // not attached here; RecyclerView adds it to the parent.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_power_strip_name_list, parent, false);
        return new HomeHomeListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is never null, so no empty check is needed; an empty list gives 0 rows.
        return mPowerStripNameList.size();
    }

    public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHomeName)
        TextView tvName;

        /**
         * The row's root view, which receives the click listener.
         */
        View container;

        public HomeHomeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.container = itemView;
        }
    }

    public void setListener(PowerStripListListener listener) {
        this.mListener = listener;
    }

    /**
     * Callers get the bound entry object itself, not a copy.
     */
    public interface PowerStripListListener {
        void onItemClick(PowerStripName powerStripName);
    }
}
