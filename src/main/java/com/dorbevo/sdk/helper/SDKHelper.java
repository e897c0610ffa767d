/*
 * True only for a non-null result whose url is neither null nor empty.
 */
package com.dorbevo.sdk.helper;

import android.text.TextUtils;

import com.dorbevo.sdk.api.network.base.bean.entity.brain.BrainUrlResult;

public class SDKHelper {

    public static boolean isBrainUrlValid(BrainUrlResult result) {
        return result != null && !TextUtils.isEmpty(result.getUrl());
    }
}
