/*
 * Holds arrays of permission names grouped by feature, ready for runtime permission requests;
 * CommonUtil picks among the three storage sets by Android version.
 */
package com.braderix.appcore.utils;

import android.Manifest;

public class ConstantValue {

//permission

    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read-only access, which CommonUtil returns on API 30 through 32.
     */
    public static final String[] LEGACY_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] MEDIA_IMAGES_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * An empty nested interface with no constants.
     */
    public interface Suffix {
    }
}
