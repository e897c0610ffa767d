/*
 * Turns request and SDK failures into user-facing toasts, using the application from
 * YRXTuyaManager.INSTANCE to read string resources and check connectivity. Each toast method
 * returns silently for a null activity. isNetworkConnected decides whether the generic
 * network-error text replaces the specific message.
 */
package com.braderix.yrxtuya.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;

public class ErrorHandleUtil {

    /**
     * Returns false for a null context or when there is no active network; otherwise reports
     * whether the active network is available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void toastRequestError(Activity activity) {
        if (activity == null) {
            return;
        }

        String errorMsg = YRXTuyaManager.INSTANCE.getApplication().getString(R.string.api_state_code_100);
        // Being offline takes precedence, so the network_error0 text is shown instead of the
        // api_state_code_100 text.
        String result = !isNetworkConnected(YRXTuyaManager.INSTANCE.getApplication()) ? YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.network_error0) : errorMsg;

        ToastUtil.showToast(activity, result);
    }

    public static void toastTuyaError(Activity activity, String msg) {
        DorbevoLog.debug("--->>toastTuyaError  msg " + msg);
        if (activity == null) {
            return;
        }
        try {
            // A null message or the exact string "103" gets a fixed English network message rather
            // than a resource string.
            if (msg == null || msg.equals(String.valueOf(103))) {
                ToastUtil.showToast(activity, "Network error,unable to access the network");
            } else {
                // A message containing "Network error" is replaced by the localized text even when
                // the device reports a connection.
                if (msg.contains("Network error") || !isNetworkConnected(YRXTuyaManager.INSTANCE.getApplication())) {
                    ToastUtil.showToast(activity, YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.network_error0));
                } else {
                    ToastUtil.showToast(activity, msg);
                }
            }
        } catch (Exception e) {
            // Failures while choosing or showing the toast are logged rather than thrown to the
            // caller.
            DorbevoLog.error("--->> toastTuyaError toastTuyaError " + e.getMessage());
        }
    }

    public static void toastRequestError(Activity activity, String code) {
        DorbevoLog.debug("--->> toastRequestError code " + code);
        if (TextUtils.isEmpty(code) || activity == null) {
            return;
        }

        // Only the code "ERROR" maps to a message; for example "TIMEOUT" while online yields an
        // empty string.
        String errorMsg = code.equals("ERROR") ? YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.api_state_code_100) : "";
        String result = !isNetworkConnected(YRXTuyaManager.INSTANCE.getApplication()) ? YRXTuyaManager.INSTANCE.getApplication().getResources().getString(R.string.network_error0) : errorMsg;

        ToastUtil.showToast(activity, result);
    }
}
