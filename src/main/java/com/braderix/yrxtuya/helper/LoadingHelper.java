/*
 * Registers a ToolbarViewDelegate in LoadingStateView's static delegate pool, for LoadingStateView
 * instances created after this call.
 */
package com.braderix.yrxtuya.helper;

import com.dylanc.loadingstateview.LoadingStateView;
import com.dorbevo.home.tuya.base.ToolbarViewDelegate;

public class LoadingHelper{

    /**
     * 初始化LoadingStateView
     */
    public static void initLoadingStateView() {
        LoadingStateView.setViewDelegatePool(initializer -> initializer.register(new ToolbarViewDelegate()));
    }
}
