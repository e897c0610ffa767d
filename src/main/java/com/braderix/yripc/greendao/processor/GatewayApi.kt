/*
 * Writes gateway rows through GatewayEntityService, either at once or deferred in an RxJava
 * Observable, and passes delete and list calls straight through.
 */
package com.braderix.yripc.greendao.processor

import com.braderix.yripc.greendao.dao.GatewayEntityService
import com.braderix.yripc.greendao.entity.GatewayEntity
import rx.Observable

object GatewayApi {

    /**
     * 更新数据库 Gateway 的信息
     */
    fun updateGateway(isAsync: Boolean, user: String?, forceUpdate: Boolean, deviceId: String?, valueMap: Map<String, Any?>?): Observable<Boolean>? {
        var result: Observable<Boolean>? = null
        // A null or empty user, device id or map skips the write. Async callers then get an
        // Observable of false, while sync callers get null, as every sync call returns.
        if (user == null || user.isEmpty() || deviceId == null || deviceId.isEmpty() || valueMap == null || valueMap.isEmpty()) {
            if (isAsync) {
                result = Observable.just(false)
            }
        } else {
            if (isAsync) {
                // The update runs only at subscription, on the subscriber's scheduler. The sync
                // branch writes on the calling thread.
                result = Observable.just(valueMap)
                        .flatMap { return@flatMap updateGatewayAsync(user,deviceId,forceUpdate,it) }
            } else {
                GatewayEntityService.updateGateway(user,deviceId,forceUpdate,valueMap)
            }
        }
        return result
    }

    /**
     * 删除数据库中设备绑定的网关信息
     */
    fun deleteGateway(user: String?, deviceId: String?) {
        GatewayEntityService.deleteGateway(user,deviceId)
    }

    /**
     * 获取数据库网关绑定的设备信息
     */
    fun getGatewayList(user: String?): MutableList<GatewayEntity>? {
        return GatewayEntityService.getGatewayList(user)
    }

    /**
     * Emits true once the service call returns.
     */
    private fun updateGatewayAsync(user: String, deviceId: String, forceUpdate: Boolean, valueMap: Map<String, Any?>): Observable<Boolean> {
        GatewayEntityService.updateGateway(user, deviceId, forceUpdate, valueMap)
        return Observable.just(true)
    }
}
