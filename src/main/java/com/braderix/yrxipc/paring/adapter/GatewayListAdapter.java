/*
 * Lists gateway devices as rows and lets the user pick one that can still take a child device.
 * setData copies the list and, only for a compatible adapter, records the first row that is online
 * with fewer children than the limit. onBindViewHolder shows each row's state and the selection
 * marker, and its click handler selects eligible rows and reports them to the listener.
 * selectedDefault and canSelected work from the recorded first row, so they are meaningful once
 * setData has run.
 */
package com.braderix.yrxipc.paring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;

import java.util.ArrayList;
import java.util.List;

public class GatewayListAdapter extends RecyclerView.Adapter<GatewayListAdapter.HubViewHolder> {

    /**
     * The adapter's own copy, never reassigned; setData replaces its contents and getData returns
     * this same list, not a copy.
     */
    private List<GatewayDevice> mDeviceList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Child limits per hub kind; the constructor picks one, so with isHubPlus true a hub holding 3
     * children is eligible and one holding 4 is not.
     */
    private final int HUB_V2_MAX_CHILD = 4;
    private final int HUB_V1_MAX_CHILD = 1;
    private int mMaxChildSize;
    /**
     * Both use -1 for no row; mSelectedPosition drives the marker, mFirstSelectedPosition holds
     * the lowest eligible row.
     */
    private int mSelectedPosition = -1;
    private int mFirstSelectedPosition = -1;
    private boolean mCompatible;

    public interface OnItemClickListener {
        void onHubSelected(int position, GatewayDevice device, boolean isSwitchSuccess);
    }

    public GatewayListAdapter(boolean isHubPlus, boolean mCompatible) {
        this.mCompatible = mCompatible;
        mMaxChildSize = isHubPlus ? HUB_V2_MAX_CHILD : HUB_V1_MAX_CHILD;
    }

    public synchronized void clearSelected() {
        this.mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Reads the device at mFirstSelectedPosition, so that must be a valid index, which canSelected
     * reports; without a listener the position is stored but rows are not redrawn.
     */
    public void selectedDefault() {
        mSelectedPosition = mFirstSelectedPosition;
        if (mListener != null) {
            mListener.onHubSelected(mFirstSelectedPosition, mDeviceList.get(mFirstSelectedPosition), false);
            notifyDataSetChanged();
        }
    }

    public void setData(List<GatewayDevice> data) {
        this.mDeviceList.clear();
        this.mDeviceList.addAll(data);
        mFirstSelectedPosition = -1;
        // The mCompatible term in the loop condition skips the scan entirely, leaving -1 for an
        // incompatible adapter.
        for (int i = 0; mCompatible && i < mDeviceList.size(); i++) {
            GatewayDevice gateway = mDeviceList.get(i);
            int childCount = gateway.getChild() == null ? 0 : gateway.getChild().size();
            // Same eligibility test as onBindViewHolder: online equals 1 and children below the
            // limit, a null child list counting as zero.
            if (gateway.getOnline() == 1 && childCount < mMaxChildSize) {
                mFirstSelectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public List<GatewayDevice> getData() {
        return mDeviceList;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull HubViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GatewayDevice item = mDeviceList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        boolean online = item.getOnline() == 1;
        int childCount = item.getChild() == null ? 0 : item.getChild().size();
        // Checks run in order, so incompatibility wins over offline, which wins over a full hub;
        // only the last branch enables the row.
        if (!mCompatible) {
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(YRXIPCManager.INSTANCE.getApplication().getString(R.string.not_compatible));
        } else if (!online) {
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(YRXIPCManager.INSTANCE.getApplication().getString(R.string.offline));
        } else if (childCount >= mMaxChildSize) {
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(YRXIPCManager.INSTANCE.getApplication().getString(R.string.device_limit_reached));
        } else {
            holder.container.setSelected(true);
            holder.container.setEnabled(true);
            final String info = YRXIPCManager.INSTANCE.getApplication().getResources().getString(R.string.hub_connect_info);
            holder.tvConnectInfo.setText(String.format(info, childCount));
        }
        // Recomputed in setData and also set while binding. It holds the lowest eligible position,
        // and canSelected depends on it.
        if (mCompatible && mFirstSelectedPosition == -1 && online && childCount < mMaxChildSize) mFirstSelectedPosition = position;// 用来判断可用的hub最小位置
        holder.vSelected.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.GONE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ineligible rows are disabled, so Android delivers no clicks to them; this check
                // repeats the rule with the values captured at bind time.
                if (!online || childCount >= mMaxChildSize) return;
                mSelectedPosition = position;
                if (mListener != null) {
                    // Redraws all rows so the old marker hides and the new one shows; this only
                    // happens when a listener is set.
                    notifyDataSetChanged();
                    mListener.onHubSelected(position, item, false);
                }
            }
        });
    }

    @NonNull
    @Override
    public HubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = YRXIPCManager.INSTANCE.getApplication();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.yrxipc_item_hub_grid, parent, false);
        return new HubViewHolder(contentView);
    }

    public boolean canSelected() {
        return mFirstSelectedPosition > -1;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.safeList(mDeviceList).isEmpty() ? 0 : mDeviceList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * GatewayListAdapter$HubViewHolder_ViewBinding, using the ids in the annotations.
     */
    public static class HubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        public View container;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvConnectInfo)
        TextView tvConnectInfo;
        @BindView(R.id.vSelected)
        View vSelected;

        public HubViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
