/*
 * Shows a title-less dialog pinned to the bottom of the screen on a transparent background, and
 * manages one loading dialog that can be shown and hidden over it. Subclasses call initParams from
 * onCreateView. At that point DialogFragment has already created the Dialog, and it has not yet
 * set the dialog's content, so requesting FEATURE_NO_TITLE still works. The mDestroyed flag stops
 * any loading dialog from opening or closing once onDestroy has run.
 */
package com.braderix.yrxipc.paring.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.paring.util.YRDialogHelper;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Passed to setCancelable at the end of initParams. A subclass must set it before initParams
     * runs. With the default false, neither the back key nor a touch outside dismisses the dialog.
     */
    protected boolean mOutCancel = false;

    private AlertDialog mLoadingDialog;

    private volatile boolean mDestroyed;

    public boolean checkNull(Object... ctx) {
        for (Object object : ctx) {
            if (object==null) {
                return true;
            }
        }
        return false;
    }

    public void hideLoading() {
        if (mDestroyed)
            return;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void initParams() {
        Window win = getDialog().getWindow();
        win.requestFeature(Window.FEATURE_NO_TITLE);
        //将背景置为透明
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams coAttributes = win.getAttributes();
        // The height is DisplayUtil.screenHeight minus dpToPx(..., 70). Because gravity is BOTTOM,
        // that gap stays empty at the top of the screen.
        coAttributes.height = DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 70.0F);
        coAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        coAttributes.windowAnimations = R.style.dialogFragmentAnim;
        //设置窗口属性
        win.setAttributes(coAttributes);
        win.setGravity(Gravity.BOTTOM);
        this.setCancelable(mOutCancel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDestroyed = false;
        initParams();
        initListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initListener() {
    }

    @Override
    public void onDestroy() {
        // hideLoading has to run before mDestroyed is set, because hideLoading returns at once
        // when the flag is true. In the other order, an open loading dialog would stay on screen.
        super.onDestroy();
        hideLoading();
        mDestroyed = true;
    }

    public void showLoading(boolean isOutsideTouch) {
        if (mDestroyed) {
            return;
        }
        // Only one loading dialog is tracked, so the previous one is closed before mLoadingDialog
        // is replaced.
        hideLoading();
        mLoadingDialog = YRDialogHelper.INSTANCE.showLoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(isOutsideTouch);
    }
}
