/*
 * Shows one 16:9 live-video cell per device in a RecyclerView and ties each cell's stream to
 * whether the cell is on screen. onBindViewHolder puts the render view from YRWebrtcController
 * into the holder's player container, fills in the name, icons and preview cover, and tags the
 * container with the device uuid. onViewAttachedToWindow then starts playback through the holder
 * and onViewDetachedFromWindow stops it, so only attached cells stream. The device list is shared
 * state that binding, attach, detach and removeItem all index by adapter position, and for
 * isLpDevice devices playback is left to the play button and OnVideoPlayerListener.
 */
package com.braderix.yrxmultilive.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.logger.YRLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.braderix.appcore.base.AppCoreManager;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.helper.YRWebrtcController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DorbevoWebrtcMultiLiveAdapter extends RecyclerView.Adapter<DorbevoWebrtcMultiLiveAdapter.LiveDeviceViewHolder> {

    private static final String TAG = "DorbevoWebrtcMultiLiveAdapter";

    private Activity mActivity;
    /**
     * Backing list for every position-based lookup. The two-argument constructor stores the
     * caller's list object itself, so clearData, removeItem and setData then change that caller's
     * list too.
     */
    private List<MultiPlatformDevice> mDeviceList = new ArrayList<>();

    private OnVideoPlayerListener mVideoPlayerListener;

    private List<Integer> mNeedPlayList = new ArrayList<>();

    public DorbevoWebrtcMultiLiveAdapter(Activity activity) {
        this.mActivity=activity;
    }

    /**
     * The list can be null only through this constructor; getItemCount, clearData and the range
     * checks in attach and detach allow for that.
     */
    public DorbevoWebrtcMultiLiveAdapter(Activity activity, List<MultiPlatformDevice> deviceList) {
        this.mActivity=activity;
        this.mDeviceList=deviceList;
    }

    /**
     * Empties the list in place and rebinds everything, so getItemCount reports 0 afterwards.
     */
    public void clearData() {
        if(mDeviceList!=null) {
            mDeviceList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * For each id, rows whose uuid equals it ignoring case are taken out of mDeviceList and
     * announced with notifyItemRemoved at that index. The RecyclerView then animates the removal
     * instead of rebinding every row, and detaches the holder, whose stream
     * onViewDetachedFromWindow stops through the player tag. An empty id list returns at once.
     */
    public void removeItem(List<String> deviceIds) {
        if (CollectionUtil.isEmpty(deviceIds)) {
            return;
        }
        DorbevoLog.d("--->>> begin notifyItemRemoved size " + mDeviceList.size());
        List<MultiPlatformDevice> tempList = mDeviceList;
        for (String deviceId : deviceIds) {
            for (int i = 0; i < CollectionUtil.safeList(tempList).size(); i++) {
                if (deviceId.equalsIgnoreCase(tempList.get(i).getUuid())) {
                    DorbevoLog.i("--->>> notifyItemRemoved deviceId " + deviceId + " position " + i);
                    mDeviceList.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }
        DorbevoLog.d("--->>> end notifyItemRemoved size " + mDeviceList.size());
    }

    /**
     * Replaces the contents in place, so the list object the adapter holds stays the same.
     */
    public void setData(List<MultiPlatformDevice> deviceList) {
        mDeviceList.clear();
        mDeviceList.addAll(CollectionUtil.safeList(deviceList));
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public LiveDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the context from AppCoreManager, and with attachToRoot false so that the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(AppCoreManager.INSTANCE.getContext()).inflate(R.layout.item_webrtc_multi_live, viewGroup, false);
        return new LiveDeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LiveDeviceViewHolder liveDeviceViewHolder, @SuppressLint("RecyclerView") int position) {
        final MultiPlatformDevice deviceInfo = mDeviceList.get(position);
        if (deviceInfo == null) {
            return;
        }

        // The player container sits in a ConstraintLayout, and a dimensionRatio of 16:9 makes its
        // height follow its width. For example, a 1080 px wide cell gets about 608 px of height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveDeviceViewHolder.player.getLayoutParams();
        layoutParams.dimensionRatio = "16:9";
        // A recycled holder may still contain the render view of its previous device, so it is
        // cleared before the current one is added.
        liveDeviceViewHolder.player.removeAllViews();
        View renderView = YRWebrtcController.INSTANCE.createPlayerView(deviceInfo.getProductId(), deviceInfo.getUuid(), YRMultiHelper.INSTANCE.getVerControl(deviceInfo));
        if (renderView != null) {
            // A view can have only one parent, so a render view still attached to another cell
            // must be detached first, or addView throws IllegalStateException.
            if (renderView.getParent() != null) {
                ((ViewGroup) renderView.getParent()).removeView(renderView);
            }
            LinearLayout.LayoutParams webViewLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            liveDeviceViewHolder.player.addView(renderView, webViewLayoutParam);
        }
        // The uuid tag lets onViewDetachedFromWindow find and stop this device's stream even after
        // its row has left the list and its position is no longer valid.
        liveDeviceViewHolder.player.setTag(deviceInfo.getUuid());
        liveDeviceViewHolder.root.setTag(position);
        // isLpDevice devices get a battery icon and a play button. For other devices the battery
        // stays INVISIBLE and keeps its space, while the play button is GONE.
        boolean isLpDevice = YRMultiHelper.INSTANCE.isLpDevice(deviceInfo.getProductId());
        liveDeviceViewHolder.ivBattery.setVisibility(isLpDevice ? View.VISIBLE : View.INVISIBLE);
        liveDeviceViewHolder.ivPlay.setVisibility(isLpDevice ? View.VISIBLE : View.GONE);
        liveDeviceViewHolder.tvName.setText(deviceInfo.getName());
        // The preview path arrives through a callback and is loaded into the cover with center
        // crop, 1 dp rounded corners and RGB_565 decoding. Disk caching is off, so Glide keeps no
        // disk copy of these previews.
        YRWebrtcController.INSTANCE.getPreviewPicture(deviceInfo.getUuid(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String file) {
                YRLog.INSTANCE.i(TAG, "---->>DorbevoWebrtcMultiLiveAdapter111 file=" +  file);
                Glide.with(AppCoreManager.INSTANCE.getContext())
                        .load(file)
                        .apply(new RequestOptions()
                                .dontTransform()
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(AppCoreManager.INSTANCE.getContext(), 1.0F))))
                                .placeholder(R.drawable.default_preview)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(liveDeviceViewHolder.ivCover);
                return null;
            }
        });
        // The device is captured at bind time and passed with the row's current position to the
        // listener, which decides how to start playback. With no listener, the tap does nothing.
        liveDeviceViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = liveDeviceViewHolder.getBindingAdapterPosition();
                // getBindingAdapterPosition returns NO_POSITION when the holder's item has been
                // removed or the data has changed and not yet been laid out, so a tap during that
                // time is ignored.
                if (mVideoPlayerListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    mVideoPlayerListener.onNeedPlay(liveDeviceViewHolder, currentPosition, deviceInfo);
                }
            }
        });
    }

    /**
     * Runs when a cell scrolls into view. The bounds check skips holders whose position is
     * NO_POSITION (-1) or past the end of the list after a removal. The device's BindDevice record
     * from YRMultiHelper is passed to startPlay, and a device with no such record is left idle.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull LiveDeviceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mDeviceList == null || holder.getBindingAdapterPosition() >= mDeviceList.size()|| holder.getBindingAdapterPosition() < 0) {
            return;
        }
        MultiPlatformDevice deviceInfo = mDeviceList.get(holder.getBindingAdapterPosition());
        if (deviceInfo == null) {
            return;
        }
        BindDevice device = YRMultiHelper.INSTANCE.getBindDevice(deviceInfo.getUuid());
        if (device != null) {
            // 恢复播放
            holder.startPlay(device);
        }
    }

    /**
     * Mirrors attach: a cell leaving the screen stops its stream and shows its cover again. When
     * the position is no longer valid, as with a row just taken out by removeItem (position -1),
     * the device is found through the uuid tag set in onBindViewHolder instead, so a removed row's
     * stream still stops.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull LiveDeviceViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mDeviceList == null || holder.getBindingAdapterPosition()>= mDeviceList.size() || holder.getBindingAdapterPosition() < 0) {
            Object boundUuid = holder.player.getTag();
            BindDevice removedDevice = boundUuid instanceof String ? YRMultiHelper.INSTANCE.getBindDevice((String) boundUuid) : null;
            if (removedDevice != null) {
                holder.stopPlay(removedDevice);
            }
            return;
        }
        MultiPlatformDevice deviceInfo = mDeviceList.get(holder.getBindingAdapterPosition());
        if (deviceInfo == null) {
            return;
        }
        BindDevice device = YRMultiHelper.INSTANCE.getBindDevice(deviceInfo.getUuid());
        if (device != null) {
            // 停止播放
            holder.stopPlay(device);
        }
    }

    public static class LiveDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBattery)
        ImageView ivBattery;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivCover)
        public ImageView ivCover;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.flCover)
        public ImageView flCover;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.player)
        public LinearLayout player;
        View container;

        public LiveDeviceViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            container = convertView;
        }

        /**
         * Reads the device's preview path directly from YRMultiHelper, unlike the callback used in
         * onBindViewHolder, and loads it with the same Glide options.
         */
        private void refreshCoverImg(String deviceId, ImageView dstView) {
            String file = YRMultiHelper.INSTANCE.getDevicePreviewFile(deviceId);
            Glide.with(AppCoreManager.INSTANCE.getContext())
                    .load(file)
                    .apply(new RequestOptions()
                            .dontTransform()
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(AppCoreManager.INSTANCE.getContext(), 1.0F))))
                            .placeholder(R.drawable.default_preview)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(dstView);
        }

        /**
         * No stream starts here for isLpDevice devices: the cover, play button and flCover overlay
         * are shown, so playback for them begins from a tap. Other devices hide the cover views,
         * show the player and start the stream, and the result callback only logs.
         * addPlayTimeEvent pairs with removePlayTimeEvent in stopPlay.
         */
        public void startPlay(@NonNull BindDevice device) {
            boolean isLpDevice = YRMultiHelper.INSTANCE.isLpDevice(device.getType());
            if (isLpDevice) {
                refreshCoverImg(device.getUuid(), ivCover);
                ivPlay.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.VISIBLE);
                flCover.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                flCover.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                YRWebrtcController.INSTANCE.startPlayer(device.getUuid(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        YRLog.INSTANCE.i(TAG, "---->>DorbevoWebrtcMultiLiveAdapter startPlay result=" + aBoolean);
                        return null;
                    }
                });

                YRWebrtcController.INSTANCE.addPlayTimeEvent(device.getUuid());
            }
        }

        /**
         * Stops the stream and its play-time event, then puts the cover back over the cell. The
         * player becomes INVISIBLE rather than GONE, so the cell keeps its 16:9 space, and the
         * cover is reloaded from the latest preview file. ivPlay's visibility is not changed.
         */
        public void stopPlay(@NonNull BindDevice device) {
            YRWebrtcController.INSTANCE.stopPlayer(device.getUuid(), new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    YRLog.INSTANCE.i(TAG, "---->>DorbevoWebrtcMultiLiveAdapter stopPlay result=" +aBoolean);
                    return null;
                }
            });

            YRWebrtcController.INSTANCE.removePlayTimeEvent(device.getUuid());
            player.setVisibility(View.INVISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            flCover.setVisibility(View.VISIBLE);
            refreshCoverImg(device.getUuid(), ivCover);
        }
    }

    public void setOnVideoPlayerListener(OnVideoPlayerListener listener) {
        this.mVideoPlayerListener = listener;
    }

    /**
     * Receives the tapped holder, its current adapter position and the device captured when the
     * row was bound; it is called only from the play button.
     */
    public interface OnVideoPlayerListener {
        void onNeedPlay(@NonNull LiveDeviceViewHolder liveDeviceViewHolder, int position, @NonNull MultiPlatformDevice deviceInfo);
    }
}
