/*
 * Lays out the feedback form's chosen pictures followed by one trailing add tile, so the row count
 * is one more than the number of pictures. Every row uses the same item layout and shows either
 * the add icon or the picture with its delete icon. Taps go to the listener: the add tile calls
 * onMediaAdd, and a picture's delete icon passes that picture's path to onMediaDelete.
 */
package com.braderix.yrxipc.paring.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxipc.databinding.YrxipcItemMediaAddBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures added to the feedback form, then one "add" tile. A picture's delete icon and the
 * add tile go to the listener.
 */
public class MediaAddAdapter extends RecyclerView.Adapter<MediaAddAdapter.ViewHolder> {

    public interface MediaAddListener {
        void onMediaDelete(String mediaPath);

        void onMediaAdd();
    }

    /**
     * Holds only a file path; a null path shows the row with no image.
     */
    public static class MediaInfo {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    private final Context mContext;
    private final List<MediaInfo> mData = new ArrayList<>();
    private MediaAddListener mListener;

    public MediaAddAdapter(Context context) {
        mContext = context;
    }

    /**
     * A plain grid with spanCount columns; the add tile takes one cell after the pictures.
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static MediaInfo buildMediaInfo() {
        return new MediaInfo();
    }

    public void setListener(MediaAddListener listener) {
        mListener = listener;
    }

    /**
     * Appends at the end, so the add tile moves one place down; every row is redrawn, not just the
     * new one.
     */
    public void addData(MediaInfo data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(YrxipcItemMediaAddBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile sits at the position equal to the list size: with two pictures, positions 0
        // and 1 show them and position 2 is the add tile.
        boolean isAdd = position == mData.size();
        // Holders are reused between picture rows and the add tile, so all three icons' visibility
        // is set on every bind.
        holder.binding.addIcon.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.binding.deleteIcon.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.binding.mediaIcon.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.binding.addIcon.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onMediaAdd();
                }
            });
            return;
        }
        String path = mData.get(position).getPath();
        // The path is read as a local file and shown through a file uri; a null path clears the
        // image.
        holder.binding.mediaIcon.setImageURI(path == null ? null : Uri.fromFile(new File(path)));
        holder.binding.deleteIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMediaDelete(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile, so an empty list still shows one cell.
        return mData.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final YrxipcItemMediaAddBinding binding;

        ViewHolder(YrxipcItemMediaAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
