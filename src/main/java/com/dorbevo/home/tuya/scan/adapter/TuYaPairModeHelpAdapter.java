/*
 * Shows the pairing-mode choices (TuyaPairModeModel items) in item_blue_tooth rows, with at most
 * one row highlighted through the root view's selected state. changeSelected moves the highlight.
 * A row tap only reports the position and model to the listener, so the caller must call
 * changeSelected itself for the highlight to follow the tap. The view holder is filled by
 * ButterKnife through TuyaPairModeVH's binding class.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.dorbevo.home.tuya.scan.bean.TuyaPairModeModel;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxtuya.router.adapter.BaseAdapter;

public class TuYaPairModeHelpAdapter extends BaseAdapter<TuyaPairModeModel, TuYaPairModeHelpAdapter.TuYaPairModeHelpListener, TuYaPairModeHelpAdapter.TuyaPairModeVH> {

    /**
     * Neither method here reads or writes it.
     */
    private DeviceBleInfoBean mSelectedBleDevice = null;
    /**
     * -1 means no row is highlighted, since no adapter position is negative.
     */
    private int choosePosition = -1;

    public void changeSelected(int position) {

        // Redraws only when the selection really changes. Example: calling it twice with 2 redraws
        // once.
        if (position != choosePosition) {
            choosePosition = position;
            notifyDataSetChanged();
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(TuyaPairModeVH holder, int position) {
        TuyaPairModeModel model = mDatasList.get(position);
        if (model == null || holder == null) return;
        holder.tvName.setText("");
        holder.ivItemSmartDevice.setImageDrawable(null);

        // The listener is cleared before rebinding so a recycled row never keeps its old item's
        // click.
        holder.root.setOnClickListener(null);

        // Recycled rows carry the selected state from their last item, so it is set on every bind,
        // both true and false.
        if (choosePosition == position) {
            holder.root.setSelected(true);
        } else {
            holder.root.setSelected(false);
        }

        holder.tvName.setText(model.title);
        DrawableCrossFadeFactory drawableCrossFadeFactory
                = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // Boxing iconRes as an Integer makes Glide load it as a drawable resource id.
        Glide.with(YRXTuyaManager.INSTANCE.getApplication())
                .load(Integer.valueOf(model.iconRes))
                .apply(new RequestOptions().placeholder(R.drawable.home_plug_icon).error(R.drawable.home_plug_icon))
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(holder.ivItemSmartDevice);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured during this bind; the SuppressLint above
                    // silences the lint warning about using the bind-time position in a listener.
                    mListener.onItemClick(position, model);
                }
            }
        });
    }

    @Override
    public TuyaPairModeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TuyaPairModeVH(createVHView(R.layout.item_blue_tooth, parent));
    }

    public static class TuyaPairModeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        public View root;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivHub)
        ImageView ivItemSmartDevice;

        public TuyaPairModeVH(View itemView) {
            super(itemView);
            // Field lookup relies on the binding class for this holder, so the layout must contain
            // all three ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TuYaPairModeHelpListener {
        void onItemClick(int position, TuyaPairModeModel model);
    }
}
