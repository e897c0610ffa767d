/*
 * Extension functions on XpConfigureManager that keep several sets of string ids, a per-device
 * property map and a per-device search history. Each add or remove copies the current set, or an
 * empty one when it is null, into a new mutable set and assigns it back. The set is never changed
 * in place. Empty ids are ignored, and an add for an id that is already present does nothing.
 * Device properties live as one JSON string in deviceConfigureCache, which is decoded on every
 * read and fully re-encoded on every write.
 */
@file:JvmName("XpConfigureManagerKt")

package com.braderix.xplayer.base

import android.text.TextUtils
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun XpConfigureManager.addDeviceId(deviceId: String) {
    // Skips an empty id or one already in the set, so no reassignment happens; a null set counts
    // as empty, so adding "a" to null gives {"a"}.
    if (!(deviceId.isEmpty() || openPlaybackRecordList?.contains(deviceId) == true)){
        openPlaybackRecordList = (openPlaybackRecordList ?: setOf()).toMutableSet().apply { add(deviceId) }
    }
}

inline fun XpConfigureManager.containsDeviceId(deviceId: String): Boolean {
    if (deviceId.isNotEmpty()){
        // A null set makes the safe call yield null, so control falls through to false.
        openPlaybackRecordList?.contains(deviceId)?.let {
            return it
        }
    }
    return false
}

inline fun XpConfigureManager.addMessageId(msgId: String) {
    if (!(msgId.isEmpty() || openCallingMsgIdList?.contains(msgId) == true)){
        openCallingMsgIdList = (openCallingMsgIdList ?: setOf()).toMutableSet().apply { add(msgId) }
    }
}

inline fun XpConfigureManager.containsMessageId(msgId: String): Boolean {
    if (msgId.isNotEmpty()){
        openCallingMsgIdList?.contains(msgId)?.let {
            return it
        }
    }
    return false
}

inline fun XpConfigureManager.addUserId(userId: String) {
    if (!(userId.isEmpty() || playbackGuideList?.contains(userId) == true)){
        playbackGuideList = (playbackGuideList ?: setOf()).toMutableSet().apply { add(userId) }
    }
}

inline fun XpConfigureManager.containsUserId(userId: String): Boolean {
    if (userId.isNotEmpty()){
        playbackGuideList?.contains(userId)?.let {
            return it
        }
    }
    return false
}

inline fun XpConfigureManager.getDeviceMaps(): Map<String,Map<String,Any>>? {
    // Decodes the whole deviceConfigureCache string into a map keyed by device id; the functions
    // below all read through this.
    return JsonConvertUtil.convertData(deviceConfigureCache,object :
        TypeToken<Map<String,Map<String,Any>>>() {})
}

inline fun XpConfigureManager.getDeviceMap(deviceId: String): Map<String,Any?>? {
    // Returns null for an empty id, a missing entry, or when getDeviceMaps returns null.
    if (deviceId.isEmpty()) return null
    val deviceMaps = getDeviceMaps()
    return deviceMaps?.get(deviceId)
}

inline fun XpConfigureManager.removeDeviceMap(deviceId: String){
    if (deviceId.isEmpty()) return
    val deviceMaps = getDeviceMaps()?.toMutableMap()
    // Only re-encodes when the id was present, so removing an unknown id leaves
    // deviceConfigureCache unchanged.
    if (deviceMaps != null && deviceMaps.containsKey(deviceId)){
        deviceMaps.remove(deviceId)
        deviceConfigureCache = JsonConvertUtil.convertToJson(deviceMaps)
    }
}

/**
 * Read-modify-write of the full JSON: a missing top-level map or device entry is created, and an
 * existing key is overwritten.
 */
inline fun XpConfigureManager.putDeviceProperty(deviceId: String,key: String,value: Any){
    if (deviceId.isEmpty() || key.isEmpty()) return
    val deviceMaps = getDeviceMaps()?.toMutableMap() ?: mutableMapOf()
    val deviceMap = deviceMaps[deviceId]?.toMutableMap() ?: mutableMapOf()
    deviceMap[key] = value
    deviceMaps[deviceId] = deviceMap
    deviceConfigureCache = JsonConvertUtil.convertToJson(deviceMaps)
}

inline fun XpConfigureManager.addBlockedDevice(deviceId: String) {
    if (!(deviceId.isEmpty() || waveoutAutoOnList?.contains(deviceId) == true)){
        waveoutAutoOnList = (waveoutAutoOnList ?: setOf()).toMutableSet().apply { add(deviceId) }
    }
}

inline fun XpConfigureManager.removeBlockedDevice(deviceId: String) {
    // The != true check also covers a null set, so removal only reassigns when the id is actually
    // present.
    if (!(deviceId.isEmpty() || waveoutAutoOnList?.contains(deviceId) != true)){
        waveoutAutoOnList = (waveoutAutoOnList ?: setOf()).toMutableSet().apply { remove(deviceId) }
    }
}

inline fun XpConfigureManager.isBlockedDevice(deviceId: String): Boolean {
    if (deviceId.isNotEmpty()){
        waveoutAutoOnList?.contains(deviceId)?.let {
            return it
        }
    }
    return false
}

inline fun XpConfigureManager.addFavoriteDevice(deviceId: String) {
    if (!(deviceId.isEmpty() || waveoutAutoOnPlaybackList?.contains(deviceId) == true)){
        waveoutAutoOnPlaybackList = (waveoutAutoOnPlaybackList ?: setOf()).toMutableSet().apply { add(deviceId) }
    }
}

inline fun XpConfigureManager.removeFavoriteDevice(deviceId: String) {
    if (!(deviceId.isEmpty() || waveoutAutoOnPlaybackList?.contains(deviceId) != true)){
        waveoutAutoOnPlaybackList = (waveoutAutoOnPlaybackList ?: setOf()).toMutableSet().apply { remove(deviceId) }
    }
}

inline fun XpConfigureManager.isFavoriteDevice(deviceId: String): Boolean {
    if (deviceId.isNotEmpty()){
        waveoutAutoOnPlaybackList?.contains(deviceId)?.let {
            return it
        }
    }
    return false
}

inline fun XpConfigureManager.getSearchHistory(deviceId: String): MutableList<String> {
    if (deviceId.isEmpty()) return mutableListOf()
    val json = kv.decodeString("$sdkValueH$deviceId","")
    // A missing or empty stored string, or a null result from Gson, gives a fresh empty list.
    return if (TextUtils.isEmpty(json)) mutableListOf() else Gson().fromJson<MutableList<String>?>(
        json,
        object : TypeToken<MutableList<String>>() {}.type
    ) ?: mutableListOf()
}

inline fun XpConfigureManager.addSearchHistory(deviceId: String,searchContent: String){
    if (deviceId.isEmpty() || searchContent.isEmpty()) return
    val historyList = getSearchHistory(deviceId)
    // Move the entry to the front and keep at most 10 entries
    val existingIndex = historyList.indexOf(searchContent)
    // Example: with history ["b","a"], adding "a" removes index 1 and inserts at 0, giving
    // ["a","b"].
    if (existingIndex != -1) {
        historyList.removeAt(existingIndex)
    }
    historyList.add(0, searchContent)
    // One removal is enough when the stored list already holds at most 10 entries: the insert
    // makes at most 11, and the oldest (last) entry is dropped.
    if (historyList.size > 10) {
        historyList.removeAt(historyList.size - 1)
    }
    // The whole list is written back under the same sdkValueH-plus-id key that getSearchHistory
    // reads.
    kv.encode("$sdkValueH$deviceId",Gson().toJson(historyList))
}

inline fun XpConfigureManager.removeDeviceHistory(deviceId: String){
    if (deviceId.isEmpty()) return
    // Clears only that device's search history; deviceConfigureCache is not touched.
    kv.removeValueForKey("$sdkValueH$deviceId")
}
