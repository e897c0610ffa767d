/*
 * Lists a lamp's schedules in a RecyclerView. Each row wraps either a device Timer or a Schedule,
 * and isTimerBean picks one of two bind paths for it. Every row is in one of three modes stored on
 * its bean: normal shows a switch, delete shows a delete icon, and confirm shows a confirm button.
 * setSchedulesState sets the mode for all rows, and a delete tap moves only that row to confirm.
 * User actions go to the ScheduleAdapterListener rather than being applied here. The one exception
 * is that a Schedule switch toggle first writes a flipped hex string back onto its bean. Callers
 * update rows afterwards through itemRemoved, itemTimerChanged or setData.
 */
package com.dorbevo.home.tuya.lamp.adapter;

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
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.PowerStripScheduleBean;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.scan.adapter.listener.CustomClickListener;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.sdk.bean.Timer;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LampScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setData copies entries into it, while getData hands out the list
     * itself, so edits made through getData skip the notify calls.
     */
    private List<PowerStripScheduleBean> mScheduleList = new ArrayList<>();
    private ScheduleAdapterListener mListener;

    /**
     * Row modes kept in each bean's scheduleState and read by both bind paths: 0 is normal, 1 is
     * delete, 2 is confirm delete.
     */
    public static final int OPTION_NORMAL = 0;
    public static final int OPTION_DELETE = OPTION_NORMAL + 1;
    public static final int OPTION_CONFIRM = OPTION_DELETE + 1;

    //*********************** ADAPTER METHOD START ********************

    public void itemRemoved(int position) {
        // position must be a current index, or remove throws.
        mScheduleList.remove(position);
        notifyItemRemoved(position);
        // Row listeners capture their position at bind time, so every row after the removed one
        // must be rebound. For example, removing position 2 of 5 leaves 4 rows and refreshes
        // positions 2 and 3.
        notifyItemRangeChanged(position, mScheduleList.size() - position);
    }

    public void itemTimerChanged(int position,Timer timer) {
        // Replaces the bean rather than editing it, so the row's mode becomes whatever a freshly
        // built PowerStripScheduleBean holds.
        mScheduleList.set(position,new PowerStripScheduleBean(timer));
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only ScheduleViewHolder, so this check passes for every row.
        if (holder instanceof ScheduleViewHolder) {
            ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;

            // Timer rows show a single time and one state. Schedule rows show an on-to-off time
            // range.
            if (mScheduleList.get(position).isTimerBean()) {
                updateTimerScheduleView(position, scheduleViewHolder);
            } else {
                updateScheduleView(position, scheduleViewHolder);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application from YRActivityManager rather than the parent's context.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_lamp_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    private void updateTimerScheduleView(final int position, ScheduleViewHolder holder) {
        // Timer rows take their time, loop text and state from the bean's Timer.
        holder.tvItemScheduleFromTime.setText(mScheduleList.get(position).getTimerBean().getTime());
        holder.tvItemScheduleWeekDays.setText(ScheduleHelper.getInstance().getLooperDes(mScheduleList.get(position).getTimerBean().getLoops()));
        final Timer mTimerBean = mScheduleList.get(position).getTimerBean();

        //ON OFF
        Map<String, Object> valueMap = ScheduleHelper.getInstance().convertDps(mTimerBean.getValue());
        // convertDps parses the Timer's value into a map. The label comes from the entry keyed by
        // the timer's dp id, cast to boolean, and is blank when the map is null or empty.
        if (null != valueMap && valueMap.size() != 0) {
            boolean isOn = (boolean) valueMap.get(mTimerBean.getDpId());
            holder.tvItemScheduleFromState.setText(isOn ? "ON" : "OFF");
        } else {
            holder.tvItemScheduleFromState.setText("");
        }
        //hide on off
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        // Holders are recycled, so every optional control is hidden first. The switch below then
        // reveals only the pair for this row's mode. The range-end views and the cycle icon stay
        // hidden on timer rows.
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        holder.vItemScheduleCenter.setVisibility(View.GONE);
        holder.tvItemScheduleToTime.setVisibility(View.GONE);
        holder.tvItemScheduleToState.setVisibility(View.GONE);
        holder.ivCycleTime.setVisibility(View.GONE);

        // Each mode shows one control plus its larger tap area. A value outside 0 to 2 leaves all
        // three hidden.
        switch (mScheduleList.get(position).getScheduleState()) {
            case OPTION_NORMAL://正常
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
            case OPTION_DELETE://删除
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case OPTION_CONFIRM://确认删除
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
        }

        // A timer status of 1 shows the switch on. Any other value shows it off.
        boolean isOpen = mTimerBean.getStatus() == 1;

        // toggleNoCallback brings a recycled switch into line without firing its checked-change
        // listener. At this point that listener may still be the one bound for the previous row.
        if (holder.btnItemScheduleSwitch.isChecked() != isOpen){
            holder.btnItemScheduleSwitch.toggleNoCallback();
        }
        final ScheduleViewHolder finalHolder = holder;
        // Taps on the wider vSwitch area toggle the switch with its callback, which reaches
        // onTimerSwitchClick through the listener set below. onFastClick does nothing, so only
        // taps that CustomClickListener reports as single clicks toggle.
        CustomClickListener customClickListener = new CustomClickListener() {
            @Override
            public void onFastClick() {

            }
            @Override
            public void onSingleClick() {
                finalHolder.btnItemScheduleSwitch.toggle();
            }
        };
        holder.vSwitch.setOnClickListener(customClickListener);
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first delete tap only moves this row to confirm mode and rebinds it. Nothing
                // is removed until the confirm tap.
                mScheduleList.get(position).setScheduleState(OPTION_CONFIRM);
                notifyItemChanged(position);
            }
        });
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Hands over the captured Timer and the bind-time position. The adapter does
                    // not remove the row itself.
                    mListener.onItemTimerDeleteClick(position,mTimerBean);
                }
            }
        });
        // Tapping elsewhere on the row opens the timer through the listener.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemTimerClick(position,mTimerBean);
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
                    mListener.onItemTimerDeleteClick(position,mTimerBean);
                }
            }
        });
        // Direct clicks on the switch are only logged. The state change itself is reported by the
        // checked-change listener.
        holder.btnItemScheduleSwitch.setOnClickListener(new CustomClickListener() {
            @Override
            public void onFastClick() {
                DorbevoLog.debug("--->>> onFastClick " + " position " + position);
            }
            @Override
            public void onSingleClick() {
                DorbevoLog.debug("--->>> onSingleClick " + " position " + position);
            }
        });
        // Attached after the silent sync above, so that sync cannot report a change. Each toggle
        // from then on is reported with the captured Timer and position.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                DorbevoLog.debug("--->>> onCheckedChanged " + isChecked);
                if (mListener != null) {
                    mListener.onTimerSwitchClick(mTimerBean, isChecked,position);
                }
            }
        });
    }

    private void updateScheduleView(final int position, ScheduleViewHolder holder) {
        // Schedule rows show the on-time and off-time with fixed ON and OFF labels, plus the
        // schedule's own description.
        holder.tvItemScheduleFromTime.setText(mScheduleList.get(position).getScheduleBean().getTimeOn());
        holder.tvItemScheduleToTime.setText(mScheduleList.get(position).getScheduleBean().getTimeOff());
        holder.tvItemScheduleWeekDays.setText(mScheduleList.get(position).getScheduleBean().getDes());

        holder.tvItemScheduleFromState.setText("ON");
        holder.tvItemScheduleToState.setText("OFF");
        //hide on off
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        // Made visible again because a recycled holder may last have shown a timer row, which
        // hides them.
        holder.vItemScheduleCenter.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToTime.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToState.setVisibility(View.VISIBLE);
        Schedule tempSchedule = mScheduleList.get(position).getScheduleBean();
        // The cycle icon appears only when the schedule is a cycle-time schedule and is also
        // flagged to show it.
        if (tempSchedule.isCycleTime()) {
            if (tempSchedule.isShowCycleTime()) {
                holder.ivCycleTime.setVisibility(View.VISIBLE);
            } else {
                holder.ivCycleTime.setVisibility(View.GONE);
            }
        } else {
            holder.ivCycleTime.setVisibility(View.GONE);
        }

        switch (mScheduleList.get(position).getScheduleState()) {
            case OPTION_NORMAL://正常
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
            case OPTION_DELETE://删除
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case OPTION_CONFIRM://确认删除
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
        }

        // Synced without a callback for the same reason as on timer rows.
        boolean isOpen = mScheduleList.get(position).getScheduleBean().isOpen();

        if (holder.btnItemScheduleSwitch.isChecked() != isOpen){
            holder.btnItemScheduleSwitch.toggleNoCallback();
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The Schedule is read from the list when the tap happens, using the position
                    // captured at bind time.
                    mListener.onItemClick(mScheduleList.get(position).getScheduleBean());
                }
            }
        });
        final ScheduleViewHolder finalHolder = holder;
        CustomClickListener customClickListener = new CustomClickListener() {
            @Override
            public void onFastClick() {

            }
            @Override
            public void onSingleClick() {
                finalHolder.btnItemScheduleSwitch.toggle();
            }
        };
        holder.vSwitch.setOnClickListener(customClickListener);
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
                if (null != mListener) {
                    mListener.onItemDeleteClick(mScheduleList.get(position).getScheduleBean());
                }
            }
        });
        // Built here but attached only on the last line of this method, after the silent sync.
        SwitchButton.OnCheckedChangeListener onCheckedChangeListener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (null != mListener) {
                    // The hex string needs at least two characters, or substring throws.
                    String tempHexSource = mScheduleList.get(position).getScheduleBean().getHexStr();
                    StringBuilder hexBuilder = new StringBuilder();
                    // Flip the leading byte to its paired value (00<->01, 02<->03, ...)
                    if (tempHexSource.substring(0, 2).equals("00")) {
                        hexBuilder.append("01");
                    } else if (tempHexSource.substring(0, 2).equals("01")) {
                        hexBuilder.append("00");
                    } else if (tempHexSource.substring(0, 2).equals("02")) {
                        hexBuilder.append("03");
                    } else if (tempHexSource.substring(0, 2).equals("03")) {
                        hexBuilder.append("02");
                    } else if (tempHexSource.substring(0, 2).equals("04")) {
                        hexBuilder.append("05");
                    } else if (tempHexSource.substring(0, 2).equals("05")) {
                        hexBuilder.append("04");
                    } else if (tempHexSource.substring(0, 2).equals("06")) {
                        hexBuilder.append("07");
                    } else if (tempHexSource.substring(0, 2).equals("07")) {
                        hexBuilder.append("06");
                    } else if (tempHexSource.substring(0, 2).equals("08")) {
                        hexBuilder.append("09");
                    } else if (tempHexSource.substring(0, 2).equals("09")) {
                        hexBuilder.append("08");
                    }
                    // Keeps everything after the first two characters unchanged, so "03AB12"
                    // becomes "02AB12". A leading pair not listed above gets nothing appended,
                    // which makes the result two characters shorter.
                    hexBuilder.append(tempHexSource.substring(2, tempHexSource.length()));
                    String hexTarget = hexBuilder.toString();
                    // The bean already holds the new string when the listener runs. The listener
                    // still receives both the old and the new string.
                    mScheduleList.get(position).getScheduleBean().setHexStr(hexTarget);
                    mListener.onSwitchClick(mScheduleList.get(position).getScheduleBean(), tempHexSource, hexTarget, isChecked);
                }
            }
        };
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
                if (null != mListener) {
                    mListener.onItemDeleteClick(mScheduleList.get(position).getScheduleBean());
                }
            }
        });
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }
//*********************** ADAPTER METHOD END  ********************
//*********************** PUBLIC METHOD   START  ********************
    public void setData(List<PowerStripScheduleBean> list) {
        // Copies the given entries into the adapter's own list, so later edits to the caller's
        // list are not seen. A null list makes addAll throw.
        mScheduleList.clear();
        mScheduleList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setSchedulesState(int state){
        // Applies one mode to every row, for example OPTION_DELETE to show every delete icon, then
        // redraws all rows.
        for (PowerStripScheduleBean scheduleBean : mScheduleList){
            scheduleBean.setScheduleState(state);
        }
        this.notifyDataSetChanged();
    }

    public void clearAll() {
        // No notify call follows this clear. Pair it with a notify or with setData so the
        // RecyclerView matches the empty list.
        mScheduleList.clear();
    }

    public List<PowerStripScheduleBean> getData() {
        return mScheduleList;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(mScheduleList) ? 0 : mScheduleList.size();
    }

    public void setListener(ScheduleAdapterListener listener) {
        mListener = listener;
    }
    //*********************** PUBLIC METHOD  END  ********************
    //*********************** LISTENER   START  ********************
    public interface ScheduleAdapterListener {
        /**
         * Schedule callbacks receive the Schedule bean. The three timer callbacks receive the
         * Timer and the row position captured at bind time.
         */
        public void onItemClick(Schedule schedule);
        public void onItemDeleteClick(Schedule schedule);
        public void onItemTimerClick(int position,Timer timer);
        public void onItemTimerDeleteClick(int position,Timer timer);
        public void onTimerSwitchClick(Timer timer, boolean isOn,int position);
        /**
         * hexSource is the string before the flip and hexTarget the one now stored on the
         * Schedule. isOn is the switch's new checked state.
         */
        public void onSwitchClick(Schedule schedule, String hexSource, String hexTarget, boolean isOn);
    }
    //*********************** LISTENER  END  ********************
    //*********************** HOLDER  START  ********************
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
        /**
         * The row's root view, used as the whole-row click target. It is set in the constructor
         * rather than bound.
         */
        View container;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            // Fills the @BindView fields from itemView. They are usable only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
    //*********************** HOLDER  END  ********************
}
