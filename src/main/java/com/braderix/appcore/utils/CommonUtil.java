/*
 * Chooses which storage permissions to request on the running Android version, and asks the system
 * media scanner to index a file, using the app-wide context from AppCoreManager.
 */
package com.braderix.appcore.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.braderix.appcore.base.AppCoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public static List paths = new ArrayList();

    public static String[] getStoragePermissions() {
        // API 33 and up get only the media-images permission, API 30 to 32 get read-only storage,
        // and API 29 and below get read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ConstantValue.MEDIA_IMAGES_PERMISSIONS;
        }
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? ConstantValue.LEGACY_STORAGE_PERMISSIONS
                : ConstantValue.STORAGE_PERMISSIONS;
    }


    public static void scanFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // Any exception from the broadcast is swallowed, so a failed scan returns just like a
        // skipped one.
        try {
            Uri fileUri = Uri.fromFile(new File(path));
            AppCoreManager.instance.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
        } catch (Exception unused) {
        }
    }
}
