/*
 * Shows the users a home is shared with as RecyclerView rows with an icon and remark name, and
 * forwards taps to a HomeManagerShareUserListener. setData replaces the adapter's copy of the
 * list. onBindViewHolder takes the SharedUserInfoBean at each position, loads its icon URL with
 * Glide and attaches separate handlers for the row and the icon. Rows use the same
 * item_home_manager_member layout as the member adapter, through this class's own holder type.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeManagerShareUserAdapter extends RecyclerView.Adapter<HomeManagerShareUserAdapter.HomeManagerMemberViewHolder> {
    /**
     * Null until setListener runs; taps are ignored meanwhile.
     */
    private HomeManagerShareUserListener mListener;
    private List<SharedUserInfoBean> mShareUserList = new ArrayList<>();

    public void setData(List<SharedUserInfoBean> shareUserList) {
        mShareUserList.clear();
        // A null shareUserList throws here; otherwise the entries are copied, so later edits to
        // the caller's list are not shown.
        mShareUserList.addAll(shareUserList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HomeManagerMemberViewHolder holder, int position) {
        final SharedUserInfoBean shareUserInfo = mShareUserList.get(position);
        Application application = YRActivityManager.INSTANCE.getApplication();
        // Throws a NullPointerException at once if no application is registered, instead of
        // passing null into Glide.
        Objects.requireNonNull(application);
        Glide.with(application).load(shareUserInfo.getIconUrl()).apply(new RequestOptions().placeholder(R.drawable.user).error(R.drawable.user).centerCrop()).into(holder.ivHomeManagerMemberIcon);
        holder.tvHomeManagerMemberName.setText(shareUserInfo.getRemarkName());

        // Both listeners are reset on each bind since holders are recycled, and each captures this
        // position's bean.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(shareUserInfo);
                }
            }
        });

        // The icon has its own listener, so taps on it go to onPortraitClick and not to the row's
        // onItemClick.
        holder.ivHomeManagerMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPortraitClick(shareUserInfo);
                }
            }
        });
    }

    @Override
    public HomeManagerMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_home_manager_member, parent, false);
        return new HomeManagerMemberViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mShareUserList) ? 0 : mShareUserList.size();
    }

    public void setListener(HomeManagerShareUserListener listener) {
        mListener = listener;
    }

    public static class HomeManagerMemberViewHolder extends RecyclerView.ViewHolder {
        View container;

        @BindView(R.id.ivHomeManagerMemberIcon)
        ImageView ivHomeManagerMemberIcon;

        @BindView(R.id.tvShareUserName)
        TextView tvHomeManagerMemberName;

        public HomeManagerMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            container = view;
        }
    }

    public interface HomeManagerShareUserListener {
        void onItemClick(SharedUserInfoBean shareUser);
        void onPortraitClick(SharedUserInfoBean shareUser);
    }
}
