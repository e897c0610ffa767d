/*
 * Base for fragments that show at most one tracked loading dialog, track destroyed and paused
 * state, and can keep the screen on. The show calls first hide any dialog already shown, and every
 * dialog call returns early once the fragment is destroyed.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.mivizo.quickui.utils.DialogUtils;
import com.braderix.appcore.base.ui.mvp.IBaseView;
import com.mivizo.quickui.utils.DialogNewStyleUtil;

public abstract class BaseFragment extends LazyFragment implements IBaseView {
    private AlertDialog mLoadingDialog;
    /**
     * Volatile so the flags written in lifecycle callbacks are seen by reads on other threads.
     */
    private volatile boolean mDestroyed = false;
    private volatile boolean mPause = false;

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Returns true as soon as any argument is null, and false for an empty argument list.
     */
    public boolean checkNull(Object... objs) {
        for (Object o : objs) {
            if (null == o) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideLoading must run before mDestroyed is set, because it returns immediately once the
        // flag is true and would leave the dialog showing.
        hideLoading();
        mDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
    }

    public void releaseRes() {
        mLoadingDialog = null;
    }

    public void showLoading() {
        if (mDestroyed) {
            return;
        }

        // Dismisses the previous dialog before the field is overwritten, so no shown dialog is
        // left untracked.
        hideLoading();

        mLoadingDialog = DialogUtils.showLoadingDialog(getActivity());
    }

    public void showLoading(boolean isCancelAble) {
        if (mDestroyed) {
            return;
        }

        hideLoading();

        mLoadingDialog = DialogUtils.showLoadingDialog(getActivity());
        // isCancelAble only controls dismissal on an outside touch.
        mLoadingDialog.setCanceledOnTouchOutside(isCancelAble);
    }

    public void hideLoading() {
        if (mDestroyed) {
            return;
        }

        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialog(boolean isCancelAble) {
        if (mDestroyed) {
            return;
        }

        hideLoadingDialog();

        // Same as showLoading(boolean) but builds the dialog with DialogNewStyleUtil.
        mLoadingDialog = DialogNewStyleUtil.showLoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(isCancelAble);
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void keepScreenLongLight() {
        // Needs the fragment to be attached, since getActivity() returns null otherwise and this
        // line then throws NullPointerException.
        Window mWindow = getActivity().getWindow();
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearKeepScreenLongLight() {
        Window mWindow = getActivity().getWindow();
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
