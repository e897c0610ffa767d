/*
 * Shows a list of timer durations in a RecyclerView with one item highlighted, and reports choices
 * to an OnTimerItemSelectListener. Data arrives through setData, and each row takes its text from
 * convertTimeToText and its background from the item's selected flag. refreshTimerSelect marks the
 * item at one position as selected, clears all the others and redraws the list. Row taps,
 * setChecked and setCustomTime all go through it. The last item counts as the custom choice: a
 * time of 0 renders as the custom label, and setCustomTime writes a chosen duration into that
 * item.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.TimerSelect;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;

import java.util.ArrayList;
import java.util.List;

public class TimerSelectAdapter extends RecyclerView.Adapter<TimerSelectAdapter.TimerSelectViewHolder> {

    public interface OnTimerItemSelectListener {
        /**
         * @param time     selected time in seconds
         * @param isCustom true when the last (custom) item was chosen
         */
        void onItemSelect(int time, boolean isCustom);
    }

    /**
     * The adapter's own list. setData replaces its contents rather than keeping the caller's list
     * object.
     */
    private List<TimerSelect> mTimerList = new ArrayList<>();
    private OnTimerItemSelectListener mListener;

    /**
     * Formats seconds as hours and minutes and drops any leftover seconds. For example, 5400 gives
     * "1h30m", 3600 gives "1h", 90 gives "1m", and 0 gives the custom label. Values from 1 to 59
     * produce an empty string.
     */
    private String convertTimeToText(int time) {
        StringBuilder builder = new StringBuilder();
        if (time == 0) {
            builder.append(YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.custom));
        } else {
            int hour = time / 3600;
            if (hour > 0) {
                builder.append(hour);
                builder.append("h");
                time %= 3600;
                if (time > 0) {
                    builder.append(time / 60);
                    builder.append("m");
                }
            } else {
                int minute = time / 60;
                if (minute > 0) {
                    builder.append(minute);
                    builder.append("m");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Positions at or past the end are ignored. A negative position clears every item, because no
     * index matches it.
     */
    private void refreshTimerSelect(int position) {
        if (position < mTimerList.size()) {
            for (int i = 0; i < mTimerList.size(); i++) {
                if (i != position) {
                    mTimerList.get(i).setSelected(false);
                } else {
                    mTimerList.get(i).setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Selects an item from code, but only when a listener is set. The listener receives the item's
     * time and whether it is the last item. position must be a valid index, because get is called
     * on it directly.
     */
    public void setChecked(int position) {
        if (mListener != null) {
            refreshTimerSelect(position);
            mListener.onItemSelect(mTimerList.get(position).getTime(), position == mTimerList.size() - 1);
        }
    }

    /**
     * Stores the custom duration in the last item and selects it, without calling the listener.
     * Does nothing when the list is empty.
     */
    public void setCustomTime(int time) {
        if (CollectionUtil.isNotEmpty(mTimerList)) {
            mTimerList.get(mTimerList.size() - 1).setTime(time);
            refreshTimerSelect(mTimerList.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void setData(List<TimerSelect> data) {
        mTimerList.clear();
        mTimerList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TimerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRXTuyaManager.INSTANCE.getApplication()).inflate(R.layout.item_timer_select, parent, false);
        return new TimerSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimerSelectViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TimerSelect timerSelect = mTimerList.get(position);
        holder.tvTimerSelect.setText(convertTimeToText(timerSelect.getTime()));
        if (timerSelect.isSelected()) {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_blue_state);
        } else {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_white_state);
        }
        // The click handler captures the item and position from this bind. Tapping an item whose
        // time is 0 leaves the highlight unchanged and only reports 0 to the listener. That item
        // becomes selected later, through setCustomTime.
        holder.timerSelectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (timerSelect.getTime() != 0) {
                        refreshTimerSelect(position);
                    }
                    mListener.onItemSelect(timerSelect.getTime(), position == mTimerList.size() - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTimerList != null ? mTimerList.size() : 0;
    }

    public void setListener(OnTimerItemSelectListener listener) {
        mListener = listener;
    }

    public static class TimerSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTimerSelect)
        TextView tvTimerSelect;
        @BindView(R.id.timerSelectContainer)
        View timerSelectContainer;

        /**
         * ButterKnife.bind fills the two annotated fields from itemView.
         */
        public TimerSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
