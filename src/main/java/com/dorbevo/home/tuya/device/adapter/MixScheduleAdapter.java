/*
 * Shows MixScheduleBean rows by handing all view work to an inner PowerStripScheduleAdapter.
 * setData turns each bean into a PowerStripScheduleBean, one row per bean, in the same order.
 * mData keeps the caller's beans so getData can return them. The inner adapter is never attached
 * to a RecyclerView; this adapter calls its create and bind methods and re-sends its change
 * notices. setSchedulesState and clearAll update both lists, so positions in mData and in the rows
 * stay matched.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.tuya.bean.MixScheduleBean;
import com.dorbevo.home.tuya.bean.PowerStripScheduleBean;
import com.dorbevo.home.tuya.powerStrip.adapter.PowerStripScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule list of a plug or a group: cycle/random schedules and cloud timers in one list. The rows
 * are the power strip's schedule rows (same layout and listener); their changes are passed on.
 */
public class MixScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Creates, binds and counts the rows; the RecyclerView only ever sees this outer adapter.
     */
    private final PowerStripScheduleAdapter mRows = new PowerStripScheduleAdapter();
    private final List<MixScheduleBean> mData = new ArrayList<>();

    public MixScheduleAdapter() {
        // Registered in the constructor so notices from mRows reach the RecyclerView showing this
        // adapter. Full changes, range changes and range removals are re-sent.
        mRows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * Adds nothing to the parent listener; setListener passes the listener straight to mRows.
     */
    public interface ScheduleAdapterListener extends PowerStripScheduleAdapter.ScheduleAdapterListener {
    }

    public void setListener(ScheduleAdapterListener listener) {
        mRows.setListener(listener);
    }

    public void setData(List<MixScheduleBean> scheduleBeans) {
        mData.clear();
        // mData keeps the same bean objects as the caller's list, though not the list itself.
        mData.addAll(scheduleBeans);
        List<PowerStripScheduleBean> rows = new ArrayList<>();
        for (MixScheduleBean bean : scheduleBeans) {
            // isTimerBean checks only timerBean, so a bean with both a timer and a schedule
            // becomes a timer row.
            PowerStripScheduleBean row = bean.isTimerBean() ? new PowerStripScheduleBean(bean.getTimerBean())
                    : new PowerStripScheduleBean(bean.getScheduleBean());
            // The state is copied now; calling setScheduleState on a MixScheduleBean later doesn't
            // reach its row.
            row.setScheduleState(bean.getScheduleState());
            rows.add(row);
        }
        mRows.setData(rows);
    }

    public void setSchedulesState(int state) {
        for (MixScheduleBean bean : mData) {
            bean.setScheduleState(state);
        }
        // Both lists are updated so that getData and the shown rows report the same state.
        mRows.setSchedulesState(state);
    }

    public void clearAll() {
        mData.clear();
        mRows.clearAll();
    }

    public List<MixScheduleBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types and holders come from mRows, so binding at position n shows row n, which
        // setData built from mData's n-th bean.
        return mRows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mRows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Equals the size of mData after setData or clearAll, since each bean gets exactly one
        // row.
        return mRows.getItemCount();
    }
}
