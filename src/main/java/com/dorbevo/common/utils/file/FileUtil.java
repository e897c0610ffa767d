/*
 * Builds and manages the app's file paths. Snapshots and recordings go under root/account/type
 * with a timestamped name. Automatic snapshots use one cache file per device, and previews sit
 * beside their source file. Names taken from ids and accounts pass through toFileName first.
 * Folders are created when a path is built. The rest copies, deletes, sizes or clears files, with
 * directories handled recursively.
 */
package com.dorbevo.common.utils.file;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app: snapshots and recordings per account, device previews, the user's cache.
 */
public class FileUtil {

    public static final String PREVIEW_SUFFIX = "_preview";
    public static final String AUTO_SNAPSHOT_DIR = "auto_snapshot";

    public static File getRootDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used then.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static String getSnapshotFilePath(Context context, String deviceId, String extension, String account) {
        return buildMediaPath(context, "snapshot", deviceId, extension, account);
    }

    public static String getRecordFilePath(Context context, String deviceId, String extension, String account) {
        return buildMediaPath(context, "record", deviceId, extension, account);
    }

    private static String buildMediaPath(Context context, String type, String deviceId, String extension, String account) {
        File dir = new File(getRootDir(context), toFileName(account) + File.separator + type);
        dir.mkdirs();
        // The timestamp has second resolution, for example dev1_20240101_120000.jpg.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return new File(dir, toFileName(deviceId) + "_" + time + "." + extension).getAbsolutePath();
    }

    public static String getAutoSnapshotFilePath(Context context, String deviceId) {
        File dir = new File(context.getCacheDir(), AUTO_SNAPSHOT_DIR);
        dir.mkdirs();
        // The name has no timestamp, so each new automatic snapshot of a device replaces the
        // previous one.
        return new File(dir, toFileName(deviceId) + ".jpg").getAbsolutePath();
    }

    /**
     * The preview file beside the given one: "/a/b/dev.jpg" gives "/a/b/dev_preview.jpg".
     */
    public static String getPreviewFilePath(String filePath) {
        int dot = filePath.lastIndexOf('.');
        // A dot at or before the last separator is in a folder name or missing, so the suffix goes
        // at the end: "/a.b/dev" gives "/a.b/dev_preview".
        if (dot <= filePath.lastIndexOf(File.separatorChar)) {
            return filePath + PREVIEW_SUFFIX;
        }
        return filePath.substring(0, dot) + PREVIEW_SUFFIX + filePath.substring(dot);
    }

    /**
     * A name safe for the file system: the last path segment, with characters other than letters,
     * digits, '.', '-' and '_' replaced by '_'.
     */
    public static String toFileName(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text gives "".
            return "";
        }
        String name = text;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        // A trailing slash keeps the whole text, so "a/b/" becomes "a_b_".
        if (slash >= 0 && slash < name.length() - 1) {
            name = name.substring(slash + 1);
        }
        return name.replaceAll("[^A-Za-z0-9._\\-]", "_");
    }

    /**
     * Overwrites destPath and creates its parent folders. Returns false when the source isn't a
     * file or copying fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because a directory must be empty before File.delete removes
        // it; only the top delete's result is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static long getFileSize(File file) {
        // Null or missing gives 0, and directories sum their contents recursively.
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * The user's cache: the app's internal and external cache dirs.
     */
    public static long getUserCacheSize(Context context, String countryCode) {
        if (context == null) {
            return 0L;
        }
        // getFileSize treats a null external cache dir as size 0.
        return getFileSize(context.getCacheDir()) + getFileSize(context.getExternalCacheDir());
    }

    public static void clearUserCache(Context context, String countryCode) {
        if (context == null) {
            return;
        }
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside the folder but keeps the folder itself.
     */
    private static void clearDir(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }
}
