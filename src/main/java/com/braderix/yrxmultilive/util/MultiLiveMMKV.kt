/*
 * Keeps multi-live settings in a dedicated MMKV store. The sort add and remove lists are saved as
 * strings under keys prefixed with the current user account, so each account keeps its own lists,
 * while devicePreviewFile has one value shared by all accounts.
 */
package com.braderix.yrxmultilive.util

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvString
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK

object MultiLiveMMKV : MMKVOwner {
    override val kv: MMKV =
        MMKV.mmkvWithID("MultiLiveMMKV")

    var devicePreviewFile by mmkvString()

    private const val KEY_MULTI_LIVE_SORT_ADD = "multi_live_sort_add"

    fun setMultiLiveSortAdd(listStr: String) {
        kv.encode(YRCXSDK.getUserAccount() + KEY_MULTI_LIVE_SORT_ADD, listStr)
    }

    /**
     * Returns an empty string when nothing has been saved yet for this account.
     */
    fun getMultiLiveSortAdd(): String? {
        return kv.decodeString(YRCXSDK.getUserAccount() + KEY_MULTI_LIVE_SORT_ADD, "")
    }

    private const val KEY_MULTI_LIVE_SORT_REMOVE = "multi_live_sort_remove"

    fun setMultiLiveSortRemove(listStr: String) {
        kv.encode(
            YRCXSDK.getUserAccount() + KEY_MULTI_LIVE_SORT_REMOVE,
            listStr
        )
    }

    fun getMultiLiveSortRemove(): String? {
        return kv.decodeString(
            YRCXSDK.getUserAccount() + KEY_MULTI_LIVE_SORT_REMOVE,
            ""
        )

    }
}
