/*
 * Keeps user settings and a set of remembered login accounts in the MMKV store with ID "yrxuser",
 * each exposed as a delegated property. Accounts are stored as a set of JSON strings.
 * getValidHistoryAccounts decodes them into HistoryAccount objects. The save, find and remove
 * methods work on that decoded set, and saveHistoryAccountList encodes it again.
 * compatHistoryAccounts rewrites legacy "account-password" strings into the JSON form.
 */
package com.braderix.xuser.ui.helper

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvBool
import com.mivizo.base.mmkvInt
import com.mivizo.base.mmkvString
import com.mivizo.base.mmkvStringSet
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV
import com.braderix.xuser.bean.HistoryAccount

object XUserConfigureManager : MMKVOwner {

    private val tag = XUserConfigureManager::class.java.simpleName

    private val mmkv: MMKV = MMKV.mmkvWithID("yrxuser")

    override val kv: MMKV
        get() = mmkv

    var gapTime: Int by mmkvInt()

    var gapTimeValid: Boolean by mmkvBool(false)

    var appIsStarted: Boolean by mmkvBool(false)

    var appVersionCode: String by mmkvString("")

    var historyAccountList: Set<String>? by mmkvStringSet()

    // Converts entries stored in the old "account-password" form into JSON HistoryAccount entries
    fun compatHistoryAccounts() {
        // A null result (no stored list) and false both skip the rewrite; a single entry that
        // looks legacy is enough to rewrite the whole set.
        val needCompat = historyAccountList?.any { it.contains("-") && (!it.startsWith("{") || !it.endsWith("}")) }
        if (needCompat != true) return

        val convertedAccountList = mutableSetOf<HistoryAccount>()
        historyAccountList?.forEach { historyAccount ->
            val account = JsonConvertUtil.convertData(historyAccount, HistoryAccount::class.java)
            try {
                if (account == null && historyAccount.contains("-") && (!historyAccount.startsWith("{") || !historyAccount.endsWith("}"))) {
                    // With limit = 2, the string splits only at the first dash, so "bob-pa-ss"
                    // gives account "bob" and password "pa-ss".
                    val oldAccounts = historyAccount.split("-", limit = 2)
                    if (oldAccounts.size == 2) {
                        val oldAccount = oldAccounts.getOrNull(0) ?: ""
                        val oldPassword = oldAccounts.getOrNull(1) ?: ""
                        YRLog.e(tag, "--->> compatHistoryAccount historyAccount oldAccount $oldAccount")
                        convertedAccountList.add(HistoryAccount(oldAccount, oldPassword))
                    }
                } else if (account != null) {
                    YRLog.e(tag, "--->> compatHistoryAccount historyAccount account ${account.account}")
                    convertedAccountList.add(account)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Entries that neither decode nor look legacy are not added, so they drop out of the
        // rewritten set.
        saveHistoryAccountList(convertedAccountList)
    }

    fun saveHistoryAccount(account: String, password: String) {
        if (account.isEmpty()) return

        // Works only on decoded entries, so any string that getValidHistoryAccounts filters out is
        // lost when the set is saved back.
        val newAccountList = (getValidHistoryAccounts() ?: emptySet()).toMutableSet()
        var accountData = newAccountList.find {
            it.account == account
        }
        if (accountData == null) {
            newAccountList.add(HistoryAccount(account, password))
        } else {
            accountData.password = password
            newAccountList.add(accountData)
        }

        saveHistoryAccountList(newAccountList)
    }

    fun saveHistoryAccountList(accountList: Set<HistoryAccount>) {
        if (accountList.isEmpty()) {
            historyAccountList = emptySet()
            return
        }
        // Objects that fail to encode become empty strings and are then filtered out, so they are
        // dropped rather than stored as blanks.
        historyAccountList = accountList.map {
            JsonConvertUtil.convertToJson(it) ?: ""
        }.filter {
            it.isNotEmpty()
        }.toSet()
    }

    fun findHistoryAccount(account: String): HistoryAccount? {
        if (account.isEmpty()) return null
        return getValidHistoryAccounts()?.find {
            it.account == account
        }
    }

    /**
     * Returns true for any non-empty account, whether or not it was stored; when no list exists,
     * an empty set is saved.
     */
    fun removeHistoryAccount(account: String): Boolean {
        if (account.isEmpty()) return false

        val newAccountList = getValidHistoryAccounts()?.toMutableSet()
        newAccountList?.find {
            it.account == account
        }?.let {
            newAccountList.remove(it)
        }

        saveHistoryAccountList(newAccountList ?: emptySet())

        return true
    }

    /**
     * Returns null only when no list has been stored.
     */
    fun getValidHistoryAccounts(): Set<HistoryAccount>? {
        return historyAccountList?.map {
            // A string that fails to decode becomes HistoryAccount(), which is kept only if its
            // account is non-empty.
            JsonConvertUtil.convertData(it, HistoryAccount::class.java) ?: HistoryAccount()
        }?.filter {
            it.account.isNotEmpty()
        }?.toSet()
    }
}
