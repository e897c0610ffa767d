/*
 * Lists the users a device is shared with, highest member id first, and lets every user except the
 * current one be removed. setData replaces the contents of the inherited mDatas list and sorts it.
 * onBindViewHolder marks the row whose email matches the current user as owner and wires long
 * presses and remove clicks on the other rows to OnClickUserItemListener.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.SharedUserBean;
import com.braderix.appcore.widget.adapter.BaseAdapter;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TuyaCommonShareAdapter extends BaseAdapter<SharedUserBean, TuyaCommonShareAdapter.OnClickUserItemListener, TuyaCommonShareAdapter.CommonAddPersonViewHolder> {
    private OnClickUserItemListener mOnClickUserItemListener;
    /**
     * Compared case-insensitively with each row's email. It must be non-null because
     * equalsIgnoreCase is called on it.
     */
    private String mCurrentUser;

    public TuyaCommonShareAdapter(String user) {
        mCurrentUser = user;
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list. The comparator puts
     * larger member ids first, so ids 5, 12 and 7 end up ordered 12, 7, 5. Every bean needs its
     * shared user info for the comparison.
     */
    public void setData(List<SharedUserBean> sharedUserBeanList) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(CollectionUtil.safeList(sharedUserBeanList));
        Collections.sort(mDatas, new Comparator<SharedUserBean>() {
            @Override
            public int compare(SharedUserBean o1, SharedUserBean o2) {
                return Long.compare(o2.getSharedUserInfoBean().getMemeberId(), o1.getSharedUserInfoBean().getMemeberId());
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonAddPersonViewHolder holder, int position) {
        String user = mDatas.get(position).getEmail();
        holder.tvAccount.setText(user);
        // The owner row gets the owner label and both listeners are cleared, since a recycled
        // holder may still carry listeners from a removable row.
        if (mCurrentUser.equalsIgnoreCase(user)) {
            holder.tvAction.setText(R.string.camera_share_owner);
            holder.tvAction.setTextColor(ContextCompat.getColor(YRActivityManager.INSTANCE.getApplication(), R.color.dorbevo_text_theme));
            holder.container.setOnLongClickListener(null);
            holder.tvAction.setOnClickListener(null);
        } else {
            holder.tvAction.setText(R.string.camera_share_remove);
            holder.tvAction.setTextColor(ContextCompat.getColor(YRActivityManager.INSTANCE.getApplication(), R.color.yrxtuya_theme_blue));
            // The bean is kept as the view's tag, so each listener reads it from the clicked view
            // rather than from a position captured at bind time.
            holder.container.setTag(mDatas.get(position));
            holder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickUserItemListener != null) {
                        mOnClickUserItemListener.onLongClickItem(v, (SharedUserBean) v.getTag());
                    }
                    // Returning true consumes the long press, even when no listener is set.
                    return true;
                }
            });
            holder.tvAction.setTag(mDatas.get(position));
            holder.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickUserItemListener != null) {
                        mOnClickUserItemListener.onClickRemoveItem(v, (SharedUserBean) v.getTag());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CommonAddPersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TuyaCommonShareAdapter.CommonAddPersonViewHolder(createVHView(R.layout.item_tuya_common_share, parent));
    }

    /**
     * tvAccount and tvAction are assigned by the generated binding class. container is the whole
     * row and takes the long presses.
     */
    public static class CommonAddPersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAction)
        TextView tvAccount, tvAction;
        View container;

        public CommonAddPersonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            container = itemView;
        }
    }

    /**
     * onLongClickItem fires on a long press of a non-owner row, and onClickRemoveItem on that
     * row's action text.
     */
    public interface OnClickUserItemListener {
        void onLongClickItem(View view, SharedUserBean user);

        void onClickRemoveItem(View view, SharedUserBean userBean);
    }

    public void setOnClickUserItemListener(OnClickUserItemListener listener) {
        this.mOnClickUserItemListener = listener;
    }
}
