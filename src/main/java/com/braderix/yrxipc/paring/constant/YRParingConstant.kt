/*
 * Shared values for the pairing flow: intent extra and broadcast keys, request codes, numeric type
 * codes, hotspot name prefixes and permission groups, plus a helper that picks the storage
 * permission set by Android version.
 */
package com.braderix.yrxipc.paring.constant

import android.Manifest
import android.os.Build

object YRParingConstant {

    const val MAX_CAM_NAME_LENGTH = 50

    const val BROADCAST_KEY_UPDATE_CAMERA = "BROADCAST.KEY.UPDATE.CAMERA"
    const val BROADCAST_KEY_REMOVE_CAMERA = "BROADCAST.KEY.REMOVE.CAMERA"

    const val REQUEST_CODE_WIFI_SETTING = 53
    const val REQUEST_CODE_CUSTOM_NAME = 5

    const val EC_MODE = 2
    const val HUB_RENAME = 3

    /**
     * These four name-type values run from 0 to 3; SCAN_HUB_NAME and SCAN_SUB_DEVICE_NAME below
     * reuse 1 and 2, so the two families can't be told apart by value alone.
     */
    const val DORBEVO_CUSTOM_NAME_TYPE_USER = 0
    const val DORBEVO_CUSTOM_NAME_TYPE_DEVICE = 1
    const val DORBEVO_CUSTOM_NAME_FEEDBACK = 2
    const val DORBEVO_CUSTOM_NAME_TYPE_SCAN_DEVICE = 3

    const val ONLINE_STATUS_ON = 1
    const val INTENT_KEY_HELP = "INTENT_KEY_HELP"
    const val INTENT_KEY_TITLE = "INTENT_KEY_TITLE"
    const val INTENT_KEY_URL = "INTENT_KEY_URL"

    const val DORBEVO_DEVICE_HOTSPOT_PRE: String = "Dorbevo-"

    const val INTENT_KEY_SSID = "INTENT_KEY_SSID"
    const val INTENT_KEY_PSD = "INTENT_KEY_PSD"
    const val INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID"
    const val INTENT_KEY_DEVICE_IDS = "INTENT_KEY_DEVICE_IDS"
    const val INTENT_KEY_CONFIG_MODE = "INTENT_KEY_CONFIG_MODE"
    const val INTENT_KEY_WIFI_INFO = "INTENT_KEY_WIFI_INFO"

    const val INTENT_KEY_PARAM_1 = "INTENT_KEY_PARAM_1"

    const val INTENT_KEY_PARAM_2 = "INTENT_KEY_PARAM_2"

    const val INTENT_KEY_DATA_TYPE = "INTENT_KEY_DATA_TYPE"

    const val INTENT_KEY_NAME_TYPE = "INTENT_KEY_NAME_TYPE"

    const val INTENT_KEY_NAME = "INTENT_KEY_NAME"

    const val INTENT_KEY_NICK_NAME = "INTENT_KEY_NICK_NAME"

    const val INTENT_KEY_IPC_MODEL = "IPC_MODEL"

    const val SUCCESS = "SUCCESS"
    const val ERROR = "ERROR"
    const val INTENT_KEY_DEVICE_ADD_TYPE = "INTENT_KEY_DEVICE_ADD_TYPE"
    const val SCAN_HUB_NAME = 1
    const val SCAN_SUB_DEVICE_NAME = 2

    const val INTENT_KEY_BELL_CONNECT_MODE = "INTENT_KEY_BELL_CONNECT_MODE"

    const val BELL_CONNECT_WIRE = "BELL_CONNECT_WIRE"

    const val BELL_CONNECT_WIRELESS = "BELL_CONNECT_WIRELESS"

    const val INTENT_KEY_BELL_CONNECT_MODEL = "INTENT_KEY_BELL_CONNECT_MODEL"

    const val TUYA_DEVICE_HOTSPOT_PRE: String = "SmartLift-"

    /**
     * This is lower-case, unlike the Dorbevo hotspot prefix above, so the two are not
     * interchangeable in case-sensitive checks.
     */
    const val BELL_AP_PREFIX_DORBEVO = "dorbevo-"

    val PERM_GROUP_CAMERA = arrayOf(Manifest.permission.CAMERA)

    /**
     * Storage pair used below Android 13; from API 33 on, READ_MEDIA_IMAGES replaces it, and that
     * permission covers images only.
     */
    val PERM_GROUP_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    val PERM_GROUP_STORAGE_API33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * Chooses by SDK level: SDK 33 (TIRAMISU) or higher yields the READ_MEDIA_IMAGES array, while
     * SDK 32 yields the read/write external storage pair. Callers receive the shared array
     * instance, so writing into it changes it for every later caller.
     */
    fun getPermissionsForGroupStorage(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PERM_GROUP_STORAGE_API33 else PERM_GROUP_STORAGE
    }
}
