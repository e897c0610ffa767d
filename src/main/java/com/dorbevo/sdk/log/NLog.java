/*
 * Passes the tag and message of each e call unchanged to DorbevoLog.d.
 */
package com.dorbevo.sdk.log;

import com.dorbevo.common.utils.log.DorbevoLog;

/**
 * The SDK's log.
 */
public class NLog {

    public static void e(String tag, String msg) {
        DorbevoLog.d(tag, msg);
    }
}
