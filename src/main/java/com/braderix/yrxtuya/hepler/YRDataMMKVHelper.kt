/*
 * Stores the list of accounts, each paired with a home id, in the MMKV store "YRXTuya". Every
 * change reads the whole set through listHomeAccount, edits a copy, and writes the whole set back
 * through updateHomeAccountList.
 */
package com.braderix.yrxtuya.hepler

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvStringSet
import com.tencent.mmkv.MMKV
import com.braderix.yrxtuya.bean.HomeMode

object YRDataMMKVHelper : MMKVOwner{
    override val kv: MMKV = MMKV.mmkvWithID("YRXTuya")

    /**
     * 用户登录过的账号列表
     */
    private var homeAccountList: Set<String>? by mmkvStringSet()

    /**
     * Returns null when nothing has been stored yet. Entries whose account part is empty are
     * dropped.
     */
    private fun listHomeAccount(): Set<HomeMode>? {
        return homeAccountList?.map { item ->
            val items = listOf(item.substringBeforeLast("-"), item.substringAfterLast("-"))
            // Each stored entry is "account-homeId", e.g. "alice-42" gives HomeMode("alice", 42);
            // the homeId is the part after the last dash and the account is everything before it.
            HomeMode(items.getOrNull(0) ?: "",  (items.getOrNull(1) ?: "").toLong())
        }?.filter {
            it.account.isNotEmpty()
        }?.toSet()
    }

    /**
     * Returns false only for an empty account. Any other account gives true, whether or not a
     * matching entry was found.
     */
    fun deleteHistoryAccount(account: String):Boolean{
        if (account.isEmpty()){
            return  false
        }
        val onwList = listHomeAccount()?.toMutableSet()
        onwList?.find {
            it.account == account
        }?.apply {
            onwList.remove(this)
        }
        // The set is written back even when nothing was removed.
        updateHomeAccountList(onwList?: setOf())
        return  true
    }

    fun getHomeAccount(account: String): HomeMode? {
        if (account.isEmpty()){
            return  null
        }
        return listHomeAccount()?.find {
            it.account == account
        }
    }

    fun updateHomeAccount(account: String, homeId: Long) {
        val onwList = listHomeAccount()?.toMutableSet() ?: mutableSetOf()
        val homeMode = onwList.find {
            it.account == account
        }
        if (homeMode == null){
            onwList.add(HomeMode(account,homeId))
        }else{
            // Example: with "alice-42" stored, updateHomeAccount("alice", 7) changes that entry's
            // homeId, so the set is saved as "alice-7".
            homeMode.homeId = homeId
            onwList.add(homeMode)
        }
        updateHomeAccountList(onwList)
    }


    /**
     * Each entry is turned back into "account-homeId". Entries that give the same string are kept
     * only once.
     */
    fun updateHomeAccountList(accountList: Set<HomeMode>) {
        if (accountList.isEmpty()) {
            homeAccountList = setOf()
        } else {
            homeAccountList = accountList.map {
                "${it.account}-${it.homeId}"
            }.toSet()
        }

    }

}
