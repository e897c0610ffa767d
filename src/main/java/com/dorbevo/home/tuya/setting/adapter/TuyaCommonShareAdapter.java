/*
 * Lists shared users sorted by member id, highest first, and labels the row whose email matches
 * the current account with the owner text. setData copies the given list, sorts it and refreshes.
 * For every other user, onBindViewHolder shows the email and wires a long press on the row and a
 * click on the remove text to the OnClickUserItemListener. Each listener reads the user from the
 * view's tag, which is set in the same bind, so a recycled row reports the user it currently
 * shows.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.SharedUserBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.appcore.widget.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TuyaCommonShareAdapter extends BaseAdapter<SharedUserBean, TuyaCommonShareAdapter.OnClickUserItemListener, TuyaCommonShareAdapter.CommonAddPersonViewHolder> {

    public interface OnClickUserItemListener {
        void onLongClickItem(View view, SharedUserBean user);
        void onClickRemoveItem(View view, SharedUserBean user);
    }

    private OnClickUserItemListener mOnClickUserItemListener;
    /**
     * Account compared, ignoring case, with each row's email to decide which row gets no actions.
     * It must not be null, because onBindViewHolder calls equalsIgnoreCase on it.
     */
    private String mCurrentUser;

    public TuyaCommonShareAdapter(String currentUser) {
        mCurrentUser = currentUser;
    }

    public void setData(List<SharedUserBean> datasList) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(CollectionUtil.safeList(datasList));

        // Sorts by member id in descending order, so ids 7, 12 and 3 end up as 12, 7, 3. Every
        // item needs non-null shared-user info, or the comparator throws.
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
        final String account = mDatas.get(position).getEmail();
        holder.tvAccount.setText(account);
        // Holders are reused, so the owner row must have its listeners cleared. Otherwise a
        // recycled row could still fire a remove or a long press for the user it showed before.
        if (mCurrentUser.equalsIgnoreCase(account)) {
            holder.tvAction.setText(R.string.camera_share_owner);
            holder.tvAction.setTextColor(ContextCompat.getColor(YRXTuyaManager.INSTANCE.getApplication(), R.color.dorbevo_text_theme));
            holder.container.setOnLongClickListener(null);
            holder.tvAction.setOnClickListener(null);
        } else {
            holder.tvAction.setText(R.string.camera_share_remove);
            holder.tvAction.setTextColor(ContextCompat.getColor(YRXTuyaManager.INSTANCE.getApplication(), R.color.yrxtuya_theme_blue));
            // The user is stored as a tag, and the listeners read it from the view instead of
            // capturing position.
            holder.container.setTag(mDatas.get(position));
            holder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickUserItemListener != null) {
                        mOnClickUserItemListener.onLongClickItem(v, (SharedUserBean) v.getTag());
                    }
                    // Returns true even when no listener is set, so the long press is always
                    // consumed.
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
        return new CommonAddPersonViewHolder(createVHView(R.layout.item_tuya_common_share, parent));
    }

    public void setOnClickUserItemListener(OnClickUserItemListener onClickUserItemListener) {
        mOnClickUserItemListener = onClickUserItemListener;
    }

    public static class CommonAddPersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAccount)
        TextView tvAccount;
        @BindView(R.id.tvAction)
        TextView tvAction;
        View container;

        public CommonAddPersonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // container is the whole row and carries the long-press handler. It is assigned here
            // because it has no @BindView annotation.
            this.container = itemView;
        }
    }
}
