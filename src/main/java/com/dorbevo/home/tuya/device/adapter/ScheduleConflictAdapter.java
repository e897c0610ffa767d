/*
 * Shows a list of conflicting schedules in a RecyclerView, with one text row for each schedule.
 * setData replaces the whole list by copying the given items into the adapter's own list and
 * redrawing every row. onBindViewHolder formats each Schedule into a single label. A tap on any
 * row goes to the registered ConflictListener, always with an empty string, so the listener learns
 * only that some row was tapped.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.home.tuya.bean.Schedule;
import com.braderix.yrxtuya.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleConflictAdapter extends RecyclerView.Adapter<ScheduleConflictAdapter.ScheduleConflictViewHolder> {

    /**
     * The adapter's own copy of the rows. setData clears and refills it instead of keeping the
     * caller's list, so later changes to that list don't show until setData runs again.
     */
    private List<Schedule> mConflictList = new ArrayList<>();

    private ConflictListener mListener;

    public static class ScheduleConflictViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvConflict)
        TextView tvConflict;

        /**
         * The whole row view is kept so that a tap anywhere on the row is caught, not only a tap
         * on the text.
         */
        View container;

        public ScheduleConflictViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            container = itemView;
        }
    }

    /**
     * A null list throws from addAll after the old rows have already been cleared.
     */
    public void setData(List<Schedule> conflictList) {
        mConflictList.clear();
        mConflictList.addAll(conflictList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleConflictViewHolder holder, int position) {
        // A countdown conflict shows a fixed label. Otherwise the row shows on and off times
        // joined by a dash and then the days, e.g. "08:00-09:30 Every day".
        StringBuffer stringBuffer = new StringBuffer();
        Schedule schedule = mConflictList.get(position);
        // A countdown conflict skips the times and the description entirely.
        if (schedule.isCountDownConflict()) {
            stringBuffer.append("倒计时冲突");
        } else {
            if (schedule.isCycleTime()) {
                stringBuffer.append(schedule.getTimeOn());
                stringBuffer.append("-");
                stringBuffer.append(schedule.getTimeOff());
            } else {
                stringBuffer.append(schedule.getTimeOn());
                stringBuffer.append("-");
                stringBuffer.append(schedule.getTimeOff());
            }
            stringBuffer.append(" ");
            stringBuffer.append(schedule.getDes());
        }
        holder.tvConflict.setText(stringBuffer.toString());
        // Each bind sets a new listener, replacing the one from the row's earlier position.
        // mListener is read at click time, so setListener also takes effect for rows that are
        // already bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick("");
                }

            }
        });
    }

    @NonNull
    @Override
    public ScheduleConflictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context from YRActivityManager, not the parent's context.
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.item_schedule_conflict, parent, false);
        return new ScheduleConflictViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mConflictList.size();
    }

    public void setListener(ConflictListener listener) {
        mListener = listener;
    }

    /**
     * Callback for row taps. This adapter always passes an empty string as data.
     */
    public interface ConflictListener {
        void onItemClick(String data);
    }
}
