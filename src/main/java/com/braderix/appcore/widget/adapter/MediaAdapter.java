/*
 * Lists media entries in a RecyclerView: each row's image shows the entry's getType() value loaded
 * by Glide with centre-crop, and a tap hands that entry to the listener. items, context and
 * listener are public fields that callers assign; a null items list yields no rows, and context
 * must be set before rows are created or bound.
 */
package com.braderix.appcore.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braderix.appcore.R;
import com.braderix.appcore.R2;
import com.braderix.appcore.widget.bean.MediaTypeBean;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    public List<MediaTypeBean> items;
    public Context context;
    public MediaListener listener;

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lvItemView = LayoutInflater.from(context).inflate(R.layout.item_media_type, parent, false);
        return new MediaViewHolder(lvItemView);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, final int position) {
        // getItemCount returns 0 for null items, so this guard only matters if items is cleared
        // after a count was taken.
        if (items == null) {
            return;
        }
        // The click reads the position captured at bind time, so if items changes without the
        // adapter being notified, the tap reports whatever entry now sits at that index.
        holder.ivMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMediaClick(items.get(position));
                }
            }
        });
        Glide.with(context).load(items.get(position).getType()).apply(new RequestOptions().centerCrop()).into(holder.ivMedia);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface MediaListener {
        void onMediaClick(MediaTypeBean mediaTypeBean);
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ivMedia)
        ImageView ivMedia;
        public View rootView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Binding in the constructor means each inflated row's view is looked up once, not on
            // every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
