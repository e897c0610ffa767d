package com.braderix.yrxipc.paring.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of the feedback form: the account's cache folder and pictures picked by content uri. */
public class FileUtils {

    /** The account's folder in the app's cache (made when missing). */
    public static File getCacheDir(Context context, String account) {
        File dir = new File(context.getCacheDir(), account == null ? "" : account);
        dir.mkdirs();
        return dir;
    }

    /** A file path for the uri: its own path for a file uri, else a copy in the cache. */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = String.valueOf(System.currentTimeMillis());
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                    name = displayName;
                }
            }
        } catch (Exception ignored) {
        }
        String path = new File(context.getCacheDir(), name).getAbsolutePath();
        try {
            copyFile(context, uri, path);
            return path;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Copies the uri's content to path; a failure throws. */
    public static void copyFile(Context context, Uri uri, String path) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
