/*
 * Lists lamp wake-up schedules and lets each row be switched on or off, opened, or deleted in two
 * steps. Every bean carries its own row mode (normal, delete or confirm), and updateScheduleView
 * shows only the widgets of that mode. setSchedulesState moves all rows into one mode at once.
 * Tapping a delete control moves a single row to confirm, and confirming passes that row to the
 * listener. itemRemoved drops a row and rebinds the rows after it so their click handlers carry
 * current positions.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.LampScheduleBean;
import com.dorbevo.home.tuya.scan.adapter.listener.CustomClickListener;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class LampWakeupScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LampScheduleBean> mScheduleList = new ArrayList<>();
    private ScheduleAdapterListener mListener;
    public static final int OPTION_NORMAL = 0; // 正常状态，显示开关
    public static final int OPTION_DELETE = 1; // 删除状态，显示删除按钮
    public static final int OPTION_CONFIRM = 2; // 确认删除状态，显示确定按钮

    public LampWakeupScheduleAdapter() {
    }

    /**
     * Rebinds one row from its bean. Listeners are set again on every bind because each closure
     * keeps the bean and position of this bind.
     */
    private void updateScheduleView(final int position, final ScheduleViewHolder holder) {
        final LampScheduleBean lampScheduleBean = mScheduleList.get(position);
        holder.tvItemScheduleFromTime.setText(lampScheduleBean.getTimeStr());
        holder.tvItemScheduleWeekDays.setText(lampScheduleBean.getWeekStr());
        holder.tvItemScheduleFromState.setText(lampScheduleBean.getStatus());
        holder.tvInfo.setText(lampScheduleBean.getSchduleInfoDes());

        // All six mode widgets are hidden first, since a recycled holder may still show those of
        // its previous row. The switch below then shows one pair, and a mode other than the three
        // constants leaves all six hidden.
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        switch (mScheduleList.get(position).getScheduleState()) {
            case OPTION_NORMAL:
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
            case OPTION_DELETE:
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case OPTION_CONFIRM:
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
        }
        // Brings the switch in line with the bean through toggleNoCallback, before the change
        // listener below is replaced, so drawing a row is kept apart from a switch change made by
        // the user.
        boolean isValid = lampScheduleBean.isScheduleValid();
        if (holder.btnItemScheduleSwitch.isChecked() != isValid) {
            holder.btnItemScheduleSwitch.toggleNoCallback();
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(lampScheduleBean, position);
                }
            }
        });
        // Taps on the switch area toggle the switch only through onSingleClick. onFastClick is
        // left empty, so those taps change nothing.
        CustomClickListener switchClickListener = new CustomClickListener() {
            @Override
            public void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            public void onFastClick() {
            }
        };
        holder.vSwitch.setOnClickListener(switchClickListener);
        // The delete area and the delete icon behave the same way: each only moves this row to
        // confirm mode and redraws it. Nothing is removed until the confirm control is tapped.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemDeleteClick(lampScheduleBean, position);
                }
            }
        });
        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });

        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemDeleteClick(lampScheduleBean, position);
                }
            }
        });

        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mListener != null) {
                    mListener.onSwitchClick(lampScheduleBean, position, isChecked);
                }
            }
        });
    }

    /**
     * Removes a row and redraws the rest, and position must be a valid index. The range update
     * rebinds every row after the gap so their listeners capture new positions. For example, with
     * five rows, removing index 1 leaves four rows and rebinds 3 rows starting at index 1.
     */
    public void itemRemoved(int position) {
        mScheduleList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mScheduleList.size() - position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mScheduleList) ? 0 : mScheduleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ScheduleViewHolder, so this check passes for every
        // holder from this adapter.
        if (holder instanceof ScheduleViewHolder) {
            updateScheduleView(position, (ScheduleViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_lamp_wakeup_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    public void setData(List<LampScheduleBean> scheduleList) {
        mScheduleList.clear();
        mScheduleList.addAll(scheduleList);
        notifyDataSetChanged();
    }

    /**
     * Puts every row into one mode and redraws all of them. OPTION_DELETE shows delete icons on
     * all rows, and OPTION_NORMAL returns them to the switches.
     */
    public void setSchedulesState(int state) {
        for (LampScheduleBean bean : mScheduleList) {
            bean.setScheduleState(state);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the rows only
     * after a notify call.
     */
    public List<LampScheduleBean> getData() {
        return mScheduleList;
    }

    public void setListener(ScheduleAdapterListener listener) {
        this.mListener = listener;
    }

    public interface ScheduleAdapterListener {
        void onItemClick(LampScheduleBean lampScheduleBean, int position);

        void onItemDeleteClick(LampScheduleBean lampScheduleBean, int position);

        /**
         * isOpen is the switch's new checked state.
         */
        void onSwitchClick(LampScheduleBean lampScheduleBean, int position, boolean isOpen);
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnItemScheduleSwitch)
        SwitchButton btnItemScheduleSwitch;
        @BindView(R.id.btnItemScheduleDelete)
        ImageView btnItemScheduleDelete;
        @BindView(R.id.btnItemScheduleConfirm)
        TextView btnItemScheduleConfirm;
        @BindView(R.id.tvItemScheduleFromTime)
        TextView tvItemScheduleFromTime;
        @BindView(R.id.tvItemScheduleWeekDays)
        TextView tvItemScheduleWeekDays;
        @BindView(R.id.tvItemScheduleFromState)
        TextView tvItemScheduleFromState;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.vSwitch)
        View vSwitch;
        @BindView(R.id.vConfirm)
        View vConfirm;
        @BindView(R.id.vDelete)
        View vDelete;
        /**
         * The whole row, kept so the adapter can attach the item click; it is not bound by
         * ButterKnife.
         */
        View container;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
