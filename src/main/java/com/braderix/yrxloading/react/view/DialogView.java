package com.braderix.yrxloading.react.view;

import android.app.Activity;
import android.view.View;

import com.apeman.react.uimanager.ThemedReactContext;

/**
 * The YRXLoading view of a panel: it takes no space and shows the loading dialog over the panel's
 * activity while loading.
 */
public class DialogView extends View {
    private final ThemedReactContext reactContext;
    private YRLoadingDialog dialog;

    public DialogView(ThemedReactContext context) {
        super(context);
        reactContext = context;
    }

    public void showLoading() {
        Activity activity = reactContext.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new YRLoadingDialog(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hideLoading();
    }
}
