/*
 * Binds the devices not yet chosen for display, using the same row layout as the chosen list but
 * with the operate icon switched to an add image. Each preview comes from the path YRMultiHelper
 * already holds, with no callback. A tap on the icon reports the device and its current index to
 * IAddItemListener.
 */
package com.braderix.yrxmultilive.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.appcore.utils.ImageLoaderUtil;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.helper.YRMultiHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 剩余的可选设备
 */
public class LiveRemoveSortAdapter extends BaseQuickAdapter<MultiPlatformDevice, BaseViewHolder> {

    /**
     * While null, taps on the add icon do nothing.
     */
    private IAddItemListener iAddItemListener;

    public LiveRemoveSortAdapter(int layoutResId, @Nullable List<MultiPlatformDevice> data) {
        super(R.layout.item_multi_live_sort, data);
    }

    public void setAddItemListener(IAddItemListener iItemListener) {
        this.iAddItemListener = iItemListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MultiPlatformDevice listDeviceItem) {
        // 自定义 view 绘制内容
        TextView tvName = helper.getView(R.id.tvName);
        RoundedImageView ivPreview = helper.getView(R.id.ivPreview);
        RoundedImageView vRoundBg = helper.getView(R.id.vRoundBg);
        ImageView ivOperate = helper.getView(R.id.ivOperate);
        tvName.setText(listDeviceItem.getName());
        ivOperate.setImageResource(R.drawable.dorbevo_live_sort_add);
        // An empty path shows the name and the rounded background in place of a preview. A
        // non-empty path hides both and leaves the image, loaded with a radius of 10, in view.
        String devicePreviewFile = YRMultiHelper.INSTANCE.getDevicePreviewFile(listDeviceItem.getUuid());
        tvName.setVisibility(TextUtils.isEmpty(devicePreviewFile) ? View.VISIBLE : View.INVISIBLE);
        vRoundBg.setVisibility(TextUtils.isEmpty(devicePreviewFile) ? View.VISIBLE : View.INVISIBLE);
        ImageLoaderUtil.loadRoundedImage(LiveRemoveSortAdapter.this.getContext(), devicePreviewFile, ivPreview, 10);
        ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAddItemListener != null) {
                    // Looked up at tap time, so the index reflects the data as it is at the tap
                    // rather than at bind time. indexOf gives -1 if the device is no longer in the
                    // list.
                    int position = LiveRemoveSortAdapter.this.getData().indexOf(listDeviceItem);
                    iAddItemListener.onItemAdd(listDeviceItem, position);
                }
            }
        });
    }

    public interface IAddItemListener {

        void onItemAdd(MultiPlatformDevice bindDevice, int position);
    }
}
