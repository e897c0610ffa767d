/*
 * Defines the key names, paths and result codes shared by the player's platform and websocket
 * code, and wraps platform GET queries. Each query builds a parameter map, mostly with the device
 * id under "uuid", and hands it to get. get sends the map through WebApi.requestGetSecret, parses
 * the reply text as a JSON map with Gson and passes on only its "data" entry. Replies are
 * asynchronous, so callers receive results in the callback, not as return values.
 */
package com.braderix.xplayer.ui.repository

import com.google.gson.reflect.TypeToken
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil

// 平台错误码
const val YR_API_KEY_PARAM_RESP_CODE = "resp_code"
const val YR_API_KEY_PARAM_RESULT_CODE = "result_code"
const val YR_API_KEY_PARAM_RESULT_DATA = "result_data"
const val YR_API_KEY_PARAM_EXTRA = "extra"
const val YR_API_KEY_PARAM_ERROR_MSG = "error_msg"

/**
 * YRWebSocketRepository reports a device timeout with YR_RESULT_CODE_FAIL and a device reply with
 * code 2.
 */
const val YR_RESULT_CODE_SUCCESS = 100
const val YR_RESULT_CODE_FAIL = 102

/**
 * 平台通用key
 */
const val YR_PLATFORM_PARAM_KEY_EXPIRATION_TIME = "expirationtime"  //过期时间

/**
 * These are relative paths passed to get, and access/last backs getLastCallingMessage.
 */
const val YR_PLATFORM_PATH_ACCESS_STATUS = "access/status"
const val YR_PLATFORM_PATH_ACCESS_CHECK = "access/check"
const val YR_PLATFORM_PATH_ACCESS_LAST = "access/last"
const val YR_PLATFORM_PARAM_KEY_TIME = "time"
const val YR_PLATFORM_PARAM_KEY_MSG_ID = "msg_id"
const val YR_PLATFORM_PARAM_KEY_NIKE_NAME = "nickname"
const val YR_PLATFORM_PARAM_KEY_STATUS = "status"
const val YR_PLATFORM_PARAM_KEY_LEVEL = "level"

const val YR_PLATFORM_PARAM_KEY_TYPE = "type"
/**
 * Bind types are sent under "type", and convertBindType chooses between them from an ownership
 * flag.
 */
const val YR_PLATFORM_VALUE_BIND_TYPE_OWNER = 1
const val YR_PLATFORM_VALUE_BIND_TYPE_SHARE = 2

//quick
const val YR_PLATFORM_PATH_QUICK_NOTICE = "quick/notice"
const val YR_PLATFORM_PATH_QUICK_LIST = "quick/list"

const val YR_PLATFORM_PARAM_KEY_FILE_TYPE = "filetype"
const val YR_PLATFORM_PARAM_KEY_FILE_DATE = "filedate"
const val YR_PLATFORM_PARAM_KEY_STORAGE = "storage"

const val YR_PLATFORM_PARAM_KEY_IS_EVENT = "is_event"
const val YR_PLATFORM_PARAM_KEY_END_TIME = "end_time"
const val YR_PLATFORM_PARAM_KEY_FILE_INFO = "fileinfo"
const val YR_PLATFORM_PARAM_KEY_URL = "url"

const val YR_PLATFORM_PARAM_KEY_LOG = "log"
const val YR_PLATFORM_PARAM_KEY_MODEL = "model"
const val YR_PLATFORM_PARAM_KEY_VERSION = "version"
const val YR_PLATFORM_PARAM_KEY_VERSION_CODE = "version_code"

const val YR_PLATFORM_PARAM_KEY_FILE_PREFIX = "file_prefix"
const val YR_PLATFORM_PARAM_KEY_FILE_TIME = "file_time"

const val YR_PLATFORM_PARAM_KEY_RATE_URL = "invite_comment_url"
const val YR_PLATFORM_PARAM_KEY_RATE_MESSAGE = "message"

//评分信息
const val YR_PLATFORM_PARAM_KEY_RATE_INFO_TITLE = "title"
const val YR_PLATFORM_PARAM_KEY_RATE_INFO_CONTENT = "content"
const val YR_PLATFORM_PARAM_KEY_RATE_INFO_ACCEPT = "accept_key"
const val YR_PLATFORM_PARAM_KEY_RATE_INFO_REJECT = "reject_key"
/**
 * YRDeviceManager.updateDevice and YRDeviceMsgHandler read the device id from messages under this
 * key.
 */
const val YR_PLATFORM_PARAM_KEY_UUID = "uuid"

/**
 * The platform REST calls of the player, through yrbusiness/network. Each callback gets the
 * reply body (code, message, data); a failed request gives an empty map.
 */
object YRPlatformApi {

    /**
     * true gives 1 (owner) and false gives 2 (share).
     */
    fun convertBindType(isOwner: Boolean): Int =
        if (isOwner) YR_PLATFORM_VALUE_BIND_TYPE_OWNER else YR_PLATFORM_VALUE_BIND_TYPE_SHARE

    /**
     * Times go as Int here but as Long in queryAllEventMsgList, and the map carries them unchanged
     * to WebApi.
     */
    fun queryEventMsgList(deviceId: String, startTime: Int, type: Int, endTime: Int, rows: Int, order: String,
                          callback: (Map<String, Any>) -> Unit) {
        get("event/list", mapOf("uuid" to deviceId, "start_time" to startTime, "type" to type,
            "end_time" to endTime, "rows" to rows, "order" to order), callback)
    }

    fun queryAllEventMsgList(deviceId: String, startTime: Long, endTime: Long, callback: (Map<String, Any>) -> Unit) {
        get("event/all-list", mapOf("uuid" to deviceId, "start_time" to startTime, "end_time" to endTime), callback)
    }

    /**
     * Takes the bind type as a raw Int, whereas queryCloudStorageInfo derives it through
     * convertBindType.
     */
    fun queryCloudVideoList(deviceId: String, uid: String, date: String, bindType: Int, callback: (Map<String, Any>) -> Unit) {
        get("cloud/video-list", mapOf("uuid" to deviceId, "uid" to uid, YR_PLATFORM_PARAM_KEY_FILE_DATE to date,
            YR_PLATFORM_PARAM_KEY_TYPE to bindType), callback)
    }

    fun queryCloudStorageInfo(deviceId: String, isOwner: Boolean, callback: (Map<String, Any>) -> Unit) {
        get("cloud/storage-info", mapOf("uuid" to deviceId, YR_PLATFORM_PARAM_KEY_TYPE to convertBindType(isOwner)), callback)
    }

    fun queryDeviceRateInfo(deviceId: String, model: String, region: String, language: String, deviceName: String,
                            callback: (Map<String, Any>) -> Unit) {
        get("device/rate-info", mapOf("uuid" to deviceId, YR_PLATFORM_PARAM_KEY_MODEL to model, "region" to region,
            "language" to language, "name" to deviceName), callback)
    }

    /**
     * The timestamp goes under "time" and the prefix under the literal key "prefix", not
     * YR_PLATFORM_PARAM_KEY_FILE_PREFIX.
     */
    fun getFilePreSignUrl(deviceId: String, userId: String, timestamp: Long, fileType: String, storage: Int, bindType: Int,
                          filePrefix: String, callback: (Map<String, Any>) -> Unit) {
        get("cloud/pre-sign-url", mapOf("uuid" to deviceId, "uid" to userId, YR_PLATFORM_PARAM_KEY_TIME to timestamp,
            YR_PLATFORM_PARAM_KEY_FILE_TYPE to fileType, YR_PLATFORM_PARAM_KEY_STORAGE to storage,
            YR_PLATFORM_PARAM_KEY_TYPE to bindType, "prefix" to filePrefix), callback)
    }

    fun queryDeviceUpgradeInfo(model: String, callback: (Map<String, Any>) -> Unit) {
        get("device/upgrade-info", mapOf(YR_PLATFORM_PARAM_KEY_MODEL to model), callback)
    }

    /**
     * Sends no parameters, so only the path identifies the request.
     */
    fun getLastCallingMessage(callback: (Map<String, Any>) -> Unit) {
        get(YR_PLATFORM_PATH_ACCESS_LAST, emptyMap(), callback)
    }

    private fun get(path: String, params: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        // The reply's responsed value is turned into a string first, then parsed as a JSON object
        // into a map.
        WebApi.requestGetSecret(path, params) { rsp ->
            val result: Map<String, Any>? = JsonConvertUtil.convertData(DataFormatUtil.parseString(rsp.responsed), object : TypeToken<Map<String, Any>>() {})
            // Callers see only the "data" object, and the code and message fields of the body are
            // not passed on.
            callback(DataFormatUtil.parseParamAsMap(result, "data"))
        }
    }
}
