/*
 * Base activity for the pairing screens. It styles the system bars through ImmersionBar and stores
 * the signed-in uid when the activity is created.
 */
package com.braderix.yrxipc.paring.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.yrxipc.R;

public class ThemeBaseActivity extends BaseActivity {

    /** The signed-in user's uid. */
    public String mUid;

    @Override
    public void setupStatusBar() {
        // When dark status-bar text is supported, the navigation bar also gets the theme colour.
        // Otherwise the status bar is darkened by 20% and the navigation bar is left unchanged.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarColor(getColorInt())
                    .statusBarDarkFont(true)
                    .navigationBarColor(getColorInt())
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .init();
        } else {
            // Dark font not supported: darken the status bar by 20% instead
            ImmersionBar.with(this)
                    .statusBarColor(getColorInt())
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .init();
        }
    }


    private int getColorInt() {
        // Returns a colour resource id, not a resolved colour value, and both ImmersionBar colour
        // calls receive it as such.
        return R.color.yrxipc_theme_background;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the base class's onCreate, so subclasses can read it once their super.onCreate
        // call returns.
        mUid = com.braderix.YRCXSDK.INSTANCE.getUid();
    }
}
