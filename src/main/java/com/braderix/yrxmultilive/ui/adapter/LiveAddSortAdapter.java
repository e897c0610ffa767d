/*
 * Binds the devices already chosen for display in a drag-sortable list (DraggableModule). Each row
 * shows a preview image, or, when there is none, the device name on a rounded background. The
 * operate icon reports its device and current index to IRemoveItemListener, which carries out the
 * removal.
 */
package com.braderix.yrxmultilive.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.appcore.utils.ImageLoaderUtil;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.helper.YRWebrtcController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 需要显示的item设备
 */
public class LiveAddSortAdapter extends BaseQuickAdapter<MultiPlatformDevice, BaseViewHolder> implements DraggableModule {
    /**
     * Set by the owning screen; while it is null, taps on the operate icon do nothing.
     */
    private IRemoveItemListener iRemoveItemListener;

    public LiveAddSortAdapter(int layoutResId, @Nullable List<MultiPlatformDevice> data) {
        super(R.layout.item_multi_live_sort, data);
    }

    public void setRemoveItemListener(IRemoveItemListener iItemListener) {
        this.iRemoveItemListener = iItemListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MultiPlatformDevice listDeviceItem) {
        // 自定义 view 绘制内容
        TextView tvName = helper.getView(R.id.tvName);
        RoundedImageView ivPreview = helper.getView(R.id.ivPreview);
        RoundedImageView vRoundBg = helper.getView(R.id.vRoundBg);
        ImageView ivOperate = helper.getView(R.id.ivOperate);
        tvName.setText(listDeviceItem.getName());
        // When the parsed online type is 1, the preview path is fetched through
        // YRWebrtcController's callback; otherwise the path YRMultiHelper already holds is used
        // directly. In both branches an empty path shows the name and the rounded background. A
        // non-empty path hides both, as INVISIBLE so the row keeps its spacing, and leaves the
        // image loaded with a corner radius of 10 in view.
        int deviceOnlineType = YRMultiHelper.INSTANCE.parseParamForDeviceOnlineType(listDeviceItem);
        if (deviceOnlineType == 1) {
            // 预览图
            YRWebrtcController.INSTANCE.getPreviewPicture(listDeviceItem.getUuid(), new Function1<String, Unit>() {
                @Override
                public Unit invoke(String file) {
                    if (TextUtils.isEmpty(file)) {
                        tvName.setVisibility(View.VISIBLE);
                    } else {
                        tvName.setVisibility(View.INVISIBLE);
                    }
                    vRoundBg.setVisibility(TextUtils.isEmpty(file) ? View.VISIBLE : View.INVISIBLE);
                    ImageLoaderUtil.loadRoundedImage(LiveAddSortAdapter.this.getContext(), file, ivPreview,
                            10);
                    return null;
                }
            });
        } else {
            String file = YRMultiHelper.INSTANCE.getDevicePreviewFile(listDeviceItem.getUuid());
            if (TextUtils.isEmpty(file)) {
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.INVISIBLE);
            }
            vRoundBg.setVisibility(TextUtils.isEmpty(file) ? View.VISIBLE : View.INVISIBLE);
            ImageLoaderUtil.loadRoundedImage(LiveAddSortAdapter.this.getContext(), file, ivPreview,
                    10);
        }
        ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRemoveItemListener != null) {
                    // The index is looked up at tap time, not bind time, because dragging reorders
                    // the data. indexOf compares with equals and gives -1 if the device is no
                    // longer in the list.
                    int position = LiveAddSortAdapter.this.getData().indexOf(listDeviceItem);
                    iRemoveItemListener.onItemRemove(listDeviceItem, position);
                }
            }
        });
    }

    /**
     * Called for the remove tap with the device and its index in the data at that moment.
     */
    public interface IRemoveItemListener {

        void onItemRemove(MultiPlatformDevice bindDevice, int position);
    }
}
