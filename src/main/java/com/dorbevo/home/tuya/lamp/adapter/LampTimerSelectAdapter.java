/*
 * Shows a row of duration choices for a lamp timer and tracks which one is picked. setData fills
 * the list, and onBindViewHolder labels each choice and paints the selected one blue. A tap or a
 * setChecked call marks one item selected, redraws the list and reports its minutes to the
 * listener. The last item is the custom duration: setCustomTime overwrites its minutes, and the
 * listener's isCustom flag is true only for it.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.TimerSelect;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class LampTimerSelectAdapter extends RecyclerView.Adapter<LampTimerSelectAdapter.TimerSelectViewHolder> {
    /**
     * Owned by the adapter: setData copies into this list instead of keeping the caller's list, so
     * it is never null.
     */
    private List<TimerSelect> mTimerList = new ArrayList<>();
    private OnTimerItemSelectListener mListener;

    @Override
    public void onBindViewHolder(TimerSelectViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TimerSelect timerSelect = mTimerList.get(position);
        holder.tvTimerSelect.setText(convertTimeToText(timerSelect.getTime()));
        if(timerSelect.isSelected()) {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_blue_state);
            holder.tvTimerSelect.setTextColor(YRActivityManager.INSTANCE.getApplication().getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_white_state);
            holder.tvTimerSelect.setTextColor(YRActivityManager.INSTANCE.getApplication().getResources().getColor(R.color.dorbevo_text_assistant15));
        }
        // With no listener set, a tap does nothing at all, not even moving the selection.
        holder.timerSelectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    refreshTimerSelect(position);
                    mListener.onItemSelect(timerSelect.getTime(), position == mTimerList.size() - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTimerList != null ? mTimerList.size() : 0;
    }

    @Override
    public TimerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_timer_select, parent, false);
        return new TimerSelectViewHolder(view);
    }

    /**
     * Labels a duration given in minutes. Exactly 60 gives "1h" and exactly 120 gives "2h";
     * anything else stays in minutes, so 90 gives "90m" and 180 gives "180m".
     */
    private String convertTimeToText(int time) {
        StringBuilder timerSb = new StringBuilder();
        if(time == 60) {
            timerSb.append("1h");
        } else if (time == 120){
            timerSb.append("2h");
        } else {
            timerSb.append(time + "m");
        }
        return timerSb.toString();
    }

    public void setData(List<TimerSelect> timerList) {
        this.mTimerList.clear();
        this.mTimerList.addAll(timerList);
        notifyDataSetChanged();
    }

    /**
     * Changes the minutes of the last item, the custom slot, and redraws. On an empty list it does
     * nothing, and the selection is left as it was.
     */
    public void setCustomTime(int time) {
        if(CollectionUtil.isNotEmpty(mTimerList)) {
            mTimerList.get(mTimerList.size() - 1).setTime(time);
            notifyDataSetChanged();
        }
    }

    /**
     * Selects an item from code as if it were tapped, including the listener call. Nothing happens
     * without a listener, and position must be a valid index because the listener call reads that
     * item.
     */
    public void setChecked(int position) {
        if(mListener != null) {
            refreshTimerSelect(position);
            mListener.onItemSelect(mTimerList.get(position).getTime(), position == mTimerList.size() - 1);
        }
    }

    /**
     * Keeps a single choice: marks position selected and clears every other item, then redraws all
     * rows so their colours follow. A position past the end changes nothing.
     */
    private void refreshTimerSelect(int position) {
        if(position < mTimerList.size()) {
            for(int index = 0; index < mTimerList.size(); index++) {
                if(index == position) {
                    mTimerList.get(index).setSelected(true);
                } else {
                    mTimerList.get(index).setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setListener(OnTimerItemSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnTimerItemSelectListener {
        void onItemSelect(int timeMinute, boolean isCustom);
    }

    public static class TimerSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTimerSelect)
        TextView tvTimerSelect;
        @BindView(R.id.timerSelectContainer)
        View timerSelectContainer;

        public TimerSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
