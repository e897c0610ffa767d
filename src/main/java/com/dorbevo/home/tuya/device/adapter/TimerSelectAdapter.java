/*
 * Presents timer durations as selectable buttons, with the last item in the list acting as the
 * custom entry. The selection lives in each TimerSelect's selected flag. refreshTimerSelect sets
 * these flags so that one item is marked, and onBindViewHolder draws that item blue and the rest
 * white. Taps and setChecked both report the item's seconds to OnTimerItemSelectListener, with a
 * flag that says whether it was the last item. setCustomTime writes a new duration into that last
 * item and selects it.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.TimerSelect;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class TimerSelectAdapter extends RecyclerView.Adapter<TimerSelectAdapter.TimerSelectViewHolder> {

    public static class TimerSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTimerSelect)
        TextView tvTimerSelect;

        @BindView(R.id.timerSelectContainer)
        View timerSelectContainer;

        public TimerSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<TimerSelect> mTimerList = new ArrayList<>();

    private OnTimerItemSelectListener mListener;

    /**
     * Formats seconds as hours and minutes, dropping any leftover seconds. 0 gives the localized
     * custom label. 5400 gives 1h from 5400/3600 and 30m from the 1800 remainder, so "1h30m". 3600
     * has no remainder and gives "1h". 7230 gives "2h0m" because 30/60 is 0. Values under 60, and
     * negative values, give an empty string.
     */
    private String convertTimeToText(int timeSecond) {
        StringBuilder stringBuilder = new StringBuilder();
        if (timeSecond == 0) {
            stringBuilder.append(YRActivityManager.INSTANCE.getApplication().getResources().getString(R.string.custom));
        } else {
            if (timeSecond / 3600 > 0) {
                stringBuilder.append(timeSecond / 3600);
                stringBuilder.append("h");
                if (timeSecond % 3600 > 0) {
                    stringBuilder.append(timeSecond % 3600 / 60);
                    stringBuilder.append("m");
                }
            } else if (timeSecond / 60 > 0) {
                stringBuilder.append(timeSecond / 60);
                stringBuilder.append("m");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Marks only the item at index as selected, clears all the others, then redraws every row. An
     * index at or past the end changes nothing. A negative index deselects every item.
     */
    private void refreshTimerSelect(int index) {
        if (index < mTimerList.size()) {
            for (int i = 0; i < mTimerList.size(); i++) {
                if (i != index) {
                    mTimerList.get(i).setSelected(false);
                } else {
                    mTimerList.get(i).setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing at all when no listener is set, not even the selection. index must lie within
     * the list, because get is called on it after the selection step.
     */
    public void setChecked(int index) {
        if (mListener != null) {
            refreshTimerSelect(index);
            mListener.onItemSelect(mTimerList.get(index).getTime(), index == mTimerList.size() - 1);
        }
    }

    public void setCustomTime(int time) {
        // The custom entry is taken to be the last item. An empty list is left as it is.
        if (CollectionUtil.isNotEmpty(mTimerList)) {
            mTimerList.get(mTimerList.size() - 1).setTime(time);
            refreshTimerSelect(mTimerList.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void setData(List<TimerSelect> list) {
        mTimerList.clear();
        mTimerList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TimerSelectViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TimerSelect time = mTimerList.get(position);
        holder.tvTimerSelect.setText(convertTimeToText(time.getTime()));
        if (time.isSelected()) {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_blue_state);
        } else {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_white_state);
        }

        holder.timerSelectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // An item whose time is 0, shown with the custom label, is not selected here.
                    // The listener is still called, with time 0.
                    if ((time.getTime() != 0)) {
                        refreshTimerSelect(position);
                    }
                    // isCustomItem is true only for the last position.
                    mListener.onItemSelect(time.getTime(), position == mTimerList.size() - 1);
                }
            }
        });
    }

    @NonNull
    @Override
    public TimerSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_timer_select, parent, false);
        return new TimerSelectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTimerList != null ? mTimerList.size() : 0;
    }

    public void setListener(OnTimerItemSelectListener listener) {
        mListener = listener;
    }

    /**
     * time is in seconds, the same unit convertTimeToText formats.
     */
    public interface OnTimerItemSelectListener {
        void onItemSelect(int time, boolean isCustomItem);
    }
}
