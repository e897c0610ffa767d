/*
 * Checks that event messages carry a thumbnail and belong to a given device. Each device id
 * comparison passes ignoreCase false, so the match is case sensitive.
 */
package com.braderix.xplayer.bean

fun EventMsgModel.checkValidEventMsg(deviceId: String): Boolean {
    return this.thumbnailKey.isNotEmpty()&&thumbnailUrl.isNotEmpty()&&this.deviceId.equals(deviceId,false)
}
/**
 * When isCloud is true, an EventMsgModel also needs a non-empty thumbnailUrl. When it is false,
 * only thumbnailKey and the device id are tested.
 */
fun EventMsgModel.checkValidEventMsg(deviceId: String,isCloud:Boolean): Boolean {
    return if(isCloud) this.checkValidEventMsg(deviceId) else{
        this.thumbnailKey.isNotEmpty()&&this.deviceId.equals(deviceId,false)
    }
}
fun EventAllMsgModel.checkValidEventMsg(deviceId: String): Boolean {
    return this.thumbnailKey.isNotEmpty() && this.deviceId.equals(deviceId,false)
}

fun EventAllMsgModel.checkValidEventMsg(deviceId: String,isCloud:Boolean): Boolean {
    return if(isCloud) this.checkValidEventMsg(deviceId) else{
        this.thumbnailKey.isNotEmpty()&&this.deviceId.equals(deviceId,false)
    }
}
