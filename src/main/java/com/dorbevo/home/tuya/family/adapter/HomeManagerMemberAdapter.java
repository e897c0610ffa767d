/*
 * Shows a home's members as RecyclerView rows with an avatar and nickname, and forwards taps to a
 * HomeManagerMemberListener. setData replaces the adapter's own copy of the list. onBindViewHolder
 * reads the MemberBean at each position, starts the avatar load through Glide and attaches two
 * click handlers: one for the whole row and one for the avatar.
 */
package com.dorbevo.home.tuya.family.adapter;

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
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class HomeManagerMemberAdapter extends RecyclerView.Adapter<HomeManagerMemberAdapter.HomeManagerMemberViewHolder> {
    /**
     * May be null; taps are ignored until setListener is called.
     */
    private HomeManagerMemberListener mListener;
    private List<MemberBean> mMemberList = new ArrayList<>();

    public void setData(List<MemberBean> memberList) {
        mMemberList.clear();
        // Copies the entries, so later changes to the caller's list do not reach the adapter; a
        // null list throws here.
        mMemberList.addAll(memberList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HomeManagerMemberViewHolder holder, int position) {
        final MemberBean member = mMemberList.get(position);
        // The user drawable is shown while loading and if the load fails; centerCrop scales the
        // image to fill the ImageView and crops the overflow.
        Glide.with(YRActivityManager.INSTANCE.getApplication()).load(member.getHeadPic()).apply(new RequestOptions().placeholder(R.drawable.user).error(R.drawable.user).centerCrop()).into(holder.ivHomeManagerMemberIcon);
        holder.tvHomeManagerMemberName.setText(member.getNickName());

        // Listeners are set on every bind because holders are recycled; each one captures the
        // member for this position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(member);
                }
            }
        });

        // Because the avatar has its own click listener it consumes its taps, so touching the
        // avatar calls onPortraitClick and not onItemClick.
        holder.ivHomeManagerMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPortraitClick(member);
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
        return CollectionUtil.isEmpty(mMemberList) ? 0 : mMemberList.size();
    }

    public void setListener(HomeManagerMemberListener listener) {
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

    public interface HomeManagerMemberListener {
        void onItemClick(MemberBean member);
        void onPortraitClick(MemberBean member);
    }
}
