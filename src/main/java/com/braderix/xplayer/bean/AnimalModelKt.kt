/*
 * Reads the "Status" entry from an AnimalModel's properties, when those properties are a map, and
 * turns the code into SD card checks. Each value goes through DataFormatUtil.parseDouble and is
 * truncated to Int, so a Double such as 1.0 compares as 1. A non-map properties value or a missing
 * key always gives false.
 */
@file:JvmName("AnimalModelKt")

package com.braderix.xplayer.bean

import com.mivizo.base.utils.DataFormatUtil

fun AnimalModel.hasSDCard(): Boolean {
    return ((properties as? Map<String,Any?>)?.get("Status")?.let {
        hasSDCard(DataFormatUtil.parseDouble(it).toInt())
    } ?: false)
}

/**
 * Codes 0, 1, 2, 4 and 32 count as a card being present; any other code, such as 3, gives false.
 */
fun AnimalModel.hasSDCard(status: Int): Boolean {
    return status == 0 || status == 1 || status == 2 || status == 4 || status == 32
}

fun AnimalModel.SDCardNormal(): Boolean {
    // The Normal, Formatting and Error checks match the single codes 0, 1 and 2.
    return ((properties as? Map<String,Any?>)?.get("Status")?.let {
        DataFormatUtil.parseDouble(it).toInt() == 0
    } ?: false)
}

fun AnimalModel.SDCardFormatting(): Boolean {
    return ((properties as? Map<String,Any?>)?.get("Status")?.let {
        DataFormatUtil.parseDouble(it).toInt() == 1
    } ?: false)
}

fun AnimalModel.SDCardError(): Boolean {
    return ((properties as? Map<String,Any?>)?.get("Status")?.let {
        DataFormatUtil.parseDouble(it).toInt() == 2
    } ?: false)
}
