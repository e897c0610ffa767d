/*
 * A RecyclerView adapter that shows one label per power strip entry and reports a tapped row's
 * entry to an optional listener. The adapter keeps its own list, which setData replaces and
 * itemRemoved shrinks, and each change redraws every row. When an entry has no name, binding
 * derives a default label from its code and writes it back into that entry. The stored entry and
 * the one handed to onItemClick therefore carry the label the row shows.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class PlugNameListAdapter extends RecyclerView.Adapter<PlugNameListAdapter.HomeHomeListViewHolder> {

    /**
     * Owned by the adapter and never null. Entries are copied in by setData, and binding may set
     * names on them.
     */
    private List<PowerStripName> mPowerStripNameList = new ArrayList<>();
    private PowerStripListListener mListener;

    /**
     * An out-of-range position throws IndexOutOfBoundsException. Every row is then rebound, not
     * only the rows after the removed one.
     */
    public void itemRemoved(int position) {
        mPowerStripNameList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The entries are copied, so later changes to the caller's list are not seen here. A null list
     * throws only after the old entries are cleared, which leaves the adapter empty.
     */
    public void setData(List<PowerStripName> homeList) {
        mPowerStripNameList.clear();
        mPowerStripNameList.addAll(homeList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeHomeListViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The same object as the list element, so the name set below is also on the object the
        // click listener captures.
        final PowerStripName item = mPowerStripNameList.get(position);
        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvName.setText(item.getName());
        } else {
            // The default label is saved into the item, so the item passed to onItemClick carries
            // it. getCode() must not be null here. For any other code the text is cleared, so a
            // recycled row does not keep what it showed before.
            if (item.getCode().equals("switch_1")) {
                mPowerStripNameList.get(position).setName("plug1");
                holder.tvName.setText("plug1");
            } else if (item.getCode().equals("switch_2")) {
                mPowerStripNameList.get(position).setName("plug2");
                holder.tvName.setText("plug2");
            } else if (item.getCode().equals("switch_3")) {
                mPowerStripNameList.get(position).setName("plug3");
                holder.tvName.setText("plug3");
            } else if (item.getCode().equals("switch_4")) {
                mPowerStripNameList.get(position).setName("plug4");
                holder.tvName.setText("plug4");
            } else if (item.getCode().equals("switch_usb1")) {
                mPowerStripNameList.get(position).setName("USB");
                holder.tvName.setText("USB");
            } else {
                holder.tvName.setText("");
            }
        }

        // A new listener is set on each bind because the row view may be recycled for another
        // position. The listener is read when the row is tapped, so a listener set after binding
        // still gets the click.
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
        // Inflated with the application object returned by YRActivityManager, not with the
        // parent's context. attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_power_strip_plug_list, parent, false);
        return new HomeHomeListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mPowerStripNameList) ? 0 : mPowerStripNameList.size();
    }

    public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHomeName)
        TextView tvName;

        /**
         * The whole row view, so a tap anywhere on the row counts as a click.
         */
        View container;

        public HomeHomeListViewHolder(View itemView) {
            super(itemView);
            // Fills tvName through the generated ViewBinding class, which throws if the layout has
            // no tvHomeName view.
            ButterKnife.bind(this, itemView);
            this.container = itemView;
        }
    }

    public void setListener(PowerStripListListener listener) {
        this.mListener = listener;
    }

    /**
     * Optional: while no listener is set, taps are ignored.
     */
    public interface PowerStripListListener {
        void onItemClick(PowerStripName powerStripName);
    }
}
