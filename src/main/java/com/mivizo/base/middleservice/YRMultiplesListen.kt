package com.mivizo.base.middleservice

/**
 * Listeners of a service, by key (usually the listening function name) and by owner (the
 * lifeCycle object or id the caller listens with; one listener per owner and key).
 */
class YRMultiplesListen {

    private val listens = HashMap<String, LinkedHashMap<Any, YRMiddleServiceListener>>()

    /** A null owner or listener is not added. */
    @Synchronized
    fun addListen(key: String, lifeCycle: Any?, listener: YRMiddleServiceListener?) {
        if (lifeCycle == null || listener == null) {
            return
        }
        listens.getOrPut(key) { LinkedHashMap() }[lifeCycle] = listener
    }

    @Synchronized
    fun removeListen(key: String, lifeCycle: Any?) {
        val owners = listens[key] ?: return
        owners.remove(lifeCycle)
        if (owners.isEmpty()) {
            listens.remove(key)
        }
    }

    /** Adds the listener; true when it is the first one under the key. */
    @Synchronized
    fun firstAddListen(key: String, lifeCycle: Any?, listener: YRMiddleServiceListener?): Boolean {
        val first = listens[key].isNullOrEmpty()
        addListen(key, lifeCycle, listener)
        return first
    }

    /** Removes the listener; true when none is left under the key. */
    @Synchronized
    fun lastRemoveListen(key: String, lifeCycle: Any?): Boolean {
        removeListen(key, lifeCycle)
        return listens[key].isNullOrEmpty()
    }

    @Synchronized
    fun removeListenKey(key: String) {
        listens.remove(key)
    }

    @Synchronized
    fun resetListen() {
        listens.clear()
    }

    @Synchronized
    fun getListens(key: String): Collection<YRMiddleServiceListener>? = listens[key]?.values?.toList()

    /** Calls every listener under the key, outside the lock. */
    fun callBack(key: String, response: YRMiddleServiceResponse<*>?) {
        getListens(key)?.forEach { it.onCall(response) }
    }
}
