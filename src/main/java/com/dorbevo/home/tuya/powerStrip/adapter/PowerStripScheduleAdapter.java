/*
 * Shows schedule rows in a RecyclerView, each backed by a PowerStripScheduleBean that wraps either
 * a device Timer or a Schedule. onBindViewHolder picks one of two bind routines from the bean's
 * kind. Both routines fill the same row layout, show one of three trailing controls (switch,
 * delete icon or confirm button) according to the bean's schedule state, and route taps to a
 * ScheduleAdapterListener. Deleting takes two steps: the delete control moves the row into the
 * confirm state and rebinds it, and only the confirm control reports the deletion. setData
 * replaces the whole list, while itemRemoved and itemTimerChanged patch single rows.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.PowerStripScheduleBean;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.scan.adapter.listener.CustomClickListener;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.sdk.bean.Timer;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PowerStripScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. getData hands out this same list, so any outside change needs a
     * matching notify call.
     */
    private List<PowerStripScheduleBean> mScheduleList = new ArrayList<>();

    /**
     * Optional. Every callback checks it for null, so taps are ignored until setListener is
     * called.
     */
    private ScheduleAdapterListener mListener;

    /**
     * Per-row modes stored in each bean's schedule state; they decide which trailing control a row
     * shows. A value other than these three shows none of the controls.
     */
    public static final int OPTION_NORMAL = 0;
    public static final int OPTION_DELETE = 1;
    public static final int OPTION_CONFIRM = 2;

    /**
     * removed节点更新
     */
    public void itemRemoved(int removedPosition) {
        // The item is removed before notifying, so the adapter count already matches. Row
        // listeners capture the position they were bound with, so the rows after the removed one
        // are also marked changed and rebound with their new positions. For example, removing row
        // 2 of 5 leaves 4 rows and marks positions 2 and 3 (count 4 - 2 = 2).
        this.mScheduleList.remove(removedPosition);
        notifyItemRemoved(removedPosition);
        notifyItemRangeChanged(removedPosition, mScheduleList.size() - removedPosition);
    }

    /**
     * @param changedPosition 单个节点更新
     */
    public void itemTimerChanged(int changedPosition, Timer timer) {
        // Discards the old bean for a fresh one built from the timer, then rebinds only that row.
        this.mScheduleList.set(changedPosition, new PowerStripScheduleBean(timer));

        notifyItemChanged(changedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // viewType is ignored when holders are created, so every holder is a ScheduleViewHolder;
        // this check only guards the cast.
        if (holder instanceof ScheduleViewHolder) {
            final ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
            if (mScheduleList.get(position).isTimerBean()) {
                updateTimerScheduleView(position, scheduleViewHolder);
            } else {
                updateScheduleView(position, scheduleViewHolder);
            }
        }
    }

    /**
     * Binds a timer row, which has a single time and a single on/off state; the end-time columns
     * stay hidden.
     */
    private void updateTimerScheduleView(final int position, final ScheduleViewHolder holder) {

        final Timer timerBean = mScheduleList.get(position).getTimerBean();
        holder.tvItemScheduleFromTime.setText(timerBean.getTime());
        holder.tvItemScheduleWeekDays.setText(ScheduleHelper.getInstance().getLooperDes(timerBean.getLoops()));
        // The timer's value is converted to a map keyed by data point id. The state label is set
        // only when that map has entries, using the entry for the timer's own dp id.
        Map<String, Object> entries = ScheduleHelper.getInstance().convertDps(timerBean.getValue());
        if(entries != null && entries.size() != 0 ) {
            boolean isOpen = (boolean) entries.get(timerBean.getDpId());
            holder.tvItemScheduleFromState.setText(isOpen ? "ON" : "OFF");
        }

        // Every optional view is hidden first because holders are recycled and may still carry
        // another row's visibility. The switch statement below then reveals only the control for
        // this row's state.
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);

        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);

        holder.vItemScheduleCenter.setVisibility(View.GONE);
        holder.tvItemScheduleToTime.setVisibility(View.GONE);
        holder.tvItemScheduleToState.setVisibility(View.GONE);
        holder.ivCycleTime.setVisibility(View.GONE);

        int state = mScheduleList.get(position).getScheduleState();
        switch (state) {
            case OPTION_CONFIRM:
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
            case OPTION_DELETE:
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case OPTION_NORMAL:
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
        }

        // A status of 1 counts as on. The switch is flipped with toggleNoCallback, and only when
        // it differs from the model, while a tap on the switch area goes through toggle().
        boolean isOpen = timerBean.getStatus() == 1;
        if (holder.btnItemScheduleSwitch.isChecked() != isOpen) {
            holder.btnItemScheduleSwitch.toggleNoCallback();
        }

        // position is captured at bind time. It stays current because itemRemoved rebinds the rows
        // that follow a removal.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemTimerClick(position, timerBean);//跳转到 定时修改详情
            }
        });

        // Taps on the switch area go through CustomClickListener. Only onSingleClick flips the
        // switch; onFastClick is empty, so taps it classes as fast are dropped.
        CustomClickListener singleClickListener = new CustomClickListener() {
            @Override
            public void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            public void onFastClick() {

            }
        };
        holder.vSwitch.setOnClickListener(singleClickListener);

        // First delete step: marks this row as OPTION_CONFIRM and rebinds it, so the confirm
        // control replaces the delete icon. Both the touch area and the icon do the same thing.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(PowerStripScheduleAdapter.OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });

        // Second delete step: only here is the deletion reported, with the timer and the position
        // it was bound at.
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemTimerDeleteClick(position, timerBean);
            }
        });

        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(PowerStripScheduleAdapter.OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });

        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemTimerDeleteClick(position, timerBean);
            }
        });

        // Runs when the switch changes, including from the single-click handler above, and passes
        // the new checked value to the listener.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(mListener != null) mListener.onTimerSwitchClick(timerBean, isChecked, position);  //修改定时状态
            }
        });
    }


    /**
     * Binds a Schedule row with from and to times, fixed ON and OFF labels, weekday text and an
     * optional cycle icon.
     */
    private void updateScheduleView(final int position, ScheduleViewHolder holder) {
        holder.tvItemScheduleFromTime.setText(mScheduleList.get(position).getScheduleBean().getTimeOn());

        holder.tvItemScheduleToTime.setText(mScheduleList.get(position).getScheduleBean().getTimeOff());

        holder.tvItemScheduleWeekDays.setText(mScheduleList.get(position).getScheduleBean().getDes());

        holder.tvItemScheduleFromState.setText("ON");

        holder.tvItemScheduleToState.setText("OFF");

        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);

        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);

        holder.vItemScheduleCenter.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToTime.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToState.setVisibility(View.VISIBLE);

        Schedule scheduleBean = mScheduleList.get(position).getScheduleBean();
        // The cycle icon needs both flags to be set. It is set to VISIBLE or GONE explicitly
        // either way, because a recycled holder may still be showing it.
        if (scheduleBean.isCycleTime() && scheduleBean.isShowCycleTime()) {
            holder.ivCycleTime.setVisibility(View.VISIBLE);
        } else {
            holder.ivCycleTime.setVisibility(View.GONE);
        }

        int state = mScheduleList.get(position).getScheduleState();
        switch (state) {
            case OPTION_CONFIRM:
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
            case OPTION_DELETE:
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case OPTION_NORMAL:
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
        }

        // Syncs the switch the same way as for timer rows, but the on/off value comes from the
        // schedule's isOpen.
        boolean isOpen = mScheduleList.get(position).getScheduleBean().isOpen();
        if (holder.btnItemScheduleSwitch.isChecked() != isOpen) {
            holder.btnItemScheduleSwitch.toggleNoCallback();
        }

        // Unlike timer rows, these callbacks read the schedule from the list at tap time instead
        // of capturing a bean at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(mScheduleList.get(position).getScheduleBean());
            }
        });

        CustomClickListener singleClickListener = new CustomClickListener() {
            @Override
            public void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            public void onFastClick() {

            }
        };
        holder.vSwitch.setOnClickListener(singleClickListener);

        // The same two-step delete as for timer rows: this step switches the row to confirm mode,
        // and the confirm control reports the deletion.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(PowerStripScheduleAdapter.OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });

        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemDeleteClick(mScheduleList.get(position).getScheduleBean());
            }
        });

        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleList.get(position).setScheduleState(PowerStripScheduleAdapter.OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });

        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemDeleteClick(mScheduleList.get(position).getScheduleBean());
            }
        });

        // Toggling rewrites the schedule's hex string before the listener is told.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mListener != null) {
                    String oldHexStr = mScheduleList.get(position).getScheduleBean().getHexStr();
                    StringBuilder sb = new StringBuilder();
                    // The first two characters are swapped within the pairs 00/01, 02/03, 04/05,
                    // 06/07 and 08/09, and the rest of the string is kept. For example, "03A1"
                    // becomes "02A1".
                    if (oldHexStr.substring(0,2).equals("00")) {
                        sb.append("01");
                    } else if (oldHexStr.substring(0,2).equals("01")) {
                        sb.append("00");
                    } else if (oldHexStr.substring(0,2).equals("02")) {
                        sb.append("03");
                    } else if (oldHexStr.substring(0,2).equals("03")) {
                        sb.append("02");
                    } else if (oldHexStr.substring(0,2).equals("04")) {
                        sb.append("05");
                    } else if (oldHexStr.substring(0,2).equals("05")) {
                        sb.append("04");
                    } else if (oldHexStr.substring(0,2).equals("06")) {
                        sb.append("07");
                    } else if (oldHexStr.substring(0,2).equals("07")) {
                        sb.append("06");
                    } else if (oldHexStr.substring(0,2).equals("08")) {
                        sb.append("09");
                    } else if (oldHexStr.substring(0,2).equals("09")) {
                        sb.append("08");
                    }
                    sb.append(oldHexStr.substring(2, oldHexStr.length()));
                    String newHexStr = sb.toString();
                    // The bean is updated before the callback, so the listener receives both
                    // strings while the list already holds the new one.
                    mScheduleList.get(position).getScheduleBean().setHexStr(newHexStr);
                    mListener.onSwitchClick(mScheduleList.get(position).getScheduleBean(), oldHexStr, newHexStr, isChecked);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row with the application context. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_device_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, then
     * redraws every row.
     */
    public void setData(List<PowerStripScheduleBean> scheduleBeans) {
        mScheduleList.clear();
        mScheduleList.addAll(scheduleBeans);
        notifyDataSetChanged();
    }

    /**
     * Puts every row into the same mode, for example OPTION_DELETE to show a delete icon on all
     * rows, then redraws every row.
     */
    public void setSchedulesState(int state) {
        for (PowerStripScheduleBean scheduleBean : mScheduleList) {
            scheduleBean.setScheduleState(state);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying RecyclerView; telling it about the change is left to the
     * caller.
     */
    public void clearAll() {
        mScheduleList.clear();
    }

    public List<PowerStripScheduleBean> getData() {
        return mScheduleList;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mScheduleList) ? 0 : mScheduleList.size();
    }

    public void setListener(ScheduleAdapterListener scheduleAdapterListener) {
        mListener = scheduleAdapterListener;
    }

    /**
     * Holds one row's views. container is the row's root view and receives taps on the whole row.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnItemScheduleSwitch)
        SwitchButton btnItemScheduleSwitch;
        @BindView(R.id.btnItemScheduleDelete)
        ImageView btnItemScheduleDelete;
        @BindView(R.id.btnItemScheduleConfirm)
        TextView btnItemScheduleConfirm;
        @BindView(R.id.tvItemScheduleFromTime)
        TextView tvItemScheduleFromTime;
        @BindView(R.id.tvItemScheduleToTime)
        TextView tvItemScheduleToTime;
        @BindView(R.id.tvItemScheduleWeekDays)
        TextView tvItemScheduleWeekDays;
        @BindView(R.id.ivCycleTime)
        ImageView ivCycleTime;
        @BindView(R.id.tvItemScheduleFromState)
        TextView tvItemScheduleFromState;
        @BindView(R.id.vItemScheduleCenter)
        TextView vItemScheduleCenter;
        @BindView(R.id.tvItemScheduleToState)
        TextView tvItemScheduleToState;
        @BindView(R.id.vSwitch)
        View vSwitch;
        @BindView(R.id.vConfirm)
        View vConfirm;
        @BindView(R.id.vDelete)
        View vDelete;
        View container;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            // The bound fields stay null until this call fills them from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row taps. Schedule rows report the Schedule itself, and timer rows report the
     * Timer together with its bound position.
     */
    public interface ScheduleAdapterListener {

        /**
         * oldHexStr is the string before the toggle, newHexStr is the one now stored in the
         * schedule, and isOpen is the switch's new checked state.
         */
        void onSwitchClick(Schedule schedule, String oldHexStr, String newHexStr, boolean isOpen);

        void onItemClick(Schedule schedule);

        void onItemDeleteClick(Schedule schedule);

        void onItemTimerClick(int position, Timer timer);

        void onItemTimerDeleteClick(int position, Timer timer);

        void onTimerSwitchClick(Timer status, boolean isChecked, int position);
    }

}
