package com.braderix.appcore.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braderix.appcore.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the MVP screens: status bar, loading indicator and loading dialog, soft keyboard, keeping
 * the screen on and runtime permissions (through EasyPermissions; subclasses override
 * onPermissionsGranted/onPermissionsDenied). The loading calls are public so that the screens
 * answer their view interfaces with them.
 */
public class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_CODE_PERMISSION = 0x100;

    public boolean isPause = false;
    public boolean slideable = true;
    public Dialog loadingDialog;
    public View loadingView;
    /** The signed-in user's account. */
    public String mUserAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserAccount = com.braderix.YRCXSDK.INSTANCE.getUserAccount();
        setupStatusBar();
    }

    /**
     * Dark status bar text over the page; screens with their own colors override it.
     */
    public void setupStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    public boolean isPause() {
        return isPause;
    }

    public Intent getCurrentIntent() {
        return getIntent();
    }

    /**
     * Called when the user slides the page away; closes it.
     */
    public void onSlideBack() {
        finish();
    }

    /**
     * Whether the page may be closed by a swipe from its edge.
     */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    /**
     * True when any of the objects is null.
     */
    public boolean checkNull(Object... objects) {
        if (objects == null) {
            return true;
        }
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A progress indicator over the middle of the page; the page stays usable.
     */
    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (loadingView == null) {
            loadingView = new ProgressBar(this);
            content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * A dialog with a progress indicator that blocks the page until hideLoadingDialog.
     */
    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideInputMethod() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void keepScreenLongLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearKeepScreenLongLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Asks for the permissions that are not granted yet; the answer arrives in
     * onPermissionsGranted/onPermissionsDenied.
     */
    public void requestPermission(String[] permissions) {
        EasyPermissions.requestPermissions(this, getString(R.string.appcore_permission_rationale),
                REQUEST_CODE_PERMISSION, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
