/*
 * Shows a list of feedback issue strings, one row per string, each inflated from the feedback item
 * binding. setData replaces the whole list and redraws every row. The listener is read when a row
 * is tapped, so it may be set before or after the data arrives, and taps made while it is null do
 * nothing.
 */
package com.braderix.yrxipc.paring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxipc.databinding.YrxipcItemFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

/** The feedback issue names; a tap hands the position and the name to the listener. */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    public interface OnFeedbackItemClickListener {
        void onItemClick(int position, String item);
    }

    private final Context mContext;
    private final List<String> mData = new ArrayList<>();
    private OnFeedbackItemClickListener mListener;

    public FeedbackAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show; null
     * leaves the list empty.
     */
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnFeedbackItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(YrxipcItemFeedbackBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = mData.get(position);
        holder.binding.tvIssueContent.setText(item);
        // A new click listener is set on every bind; it reports the holder's position at tap time,
        // which can be RecyclerView.NO_POSITION (-1) while the row is being removed, together with
        // the text captured at bind.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getBindingAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final YrxipcItemFeedbackBinding binding;

        ViewHolder(YrxipcItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
