/*
 * Wraps middle-service requests and the device web API as suspend functions and Flows that drive
 * device pairing: token lookup, pairing, renaming, P2P connection setup and binding-state polling.
 * Each middle-service call follows one shape. It suspends in suspendCoroutine until the listener
 * fires, then resumes with a TaskResult whose code is "SUCCESS" when the response code equals
 * CODE_OK and "ERROR" otherwise. It resumes with null if requestAsync throws. The higher-level
 * Flows chain these calls, for example home id, then activator token, then binding state. The
 * mutable SCANNING_TIME_LIMIT, in seconds, bounds every time-limited poll.
 */
package com.mivizo.xconfignet.repository

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.bean.P2PConnectionInfo
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TaskResult
import com.mivizo.xconfignet.webapi.BindDevice
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import com.mivizo.xconfignet.webapi.DeviceBindingBody
import com.mivizo.xconfignet.webapi.UpdateDeviceNameBody
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

object PairRepository {
    /**
     * Seconds, compared against elapsed milliseconds after multiplying by 1000L, so 180 allows
     * 180000 ms; because it is a var, changing it affects every later poll that reads it.
     */
    var SCANNING_TIME_LIMIT = 180
    /**
     * Emits exactly one value: null when the home id lookup fails, throws or has no id, otherwise
     * the token, which may itself be null if the token request threw.
     */
    fun queryActivatorToken(): Flow<String?> {
        return flow {
            val result = queryHomeId()
            val homeId = result?.result
            // Both checks are needed: a SUCCESS code can still carry a null id if the response
            // could not be parsed as a Long.
            if (result?.code == "SUCCESS" && homeId != null) {
                val token = queryActivatorToken(homeId)
                emit(token?.result)
            } else {
                emit(null)
            }
        }
    }

    /**
     * Suspends until onCall resumes the continuation once; a synchronous exception from
     * requestAsync resumes with null instead of a TaskResult, so callers must handle both null and
     * an "ERROR" code.
     */
    suspend fun queryHomeId(): TaskResult<Long>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync(
                    "yrcx://yrxtuya/query_current_home_id",
                    mutableMapOf<String, Any>(),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository queryHomeId rsp $response"
                            )
                            // Any non-OK code, including a null response, collapses to "ERROR";
                            // the original code value is only visible in the debug log.
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, DataFormatUtil.parseLong(response?.responsed)
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * Private overload used by the public Flow; sends the home id under the key "homeId" and
     * parses the reply as a String token.
     */
    private suspend fun queryActivatorToken(homeId: Long): TaskResult<String>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/query_activator_token",
                    mutableMapOf<String, Any>("homeId" to homeId),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository queryActivatorToken rsp $response"
                            )
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, DataFormatUtil.parseString(response?.responsed)
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * Not suspending: it registers a listener bound to lifecycleOwner and reports through block
     * each time the listener lambda runs, or with null if registering throws.
     */
    fun startTyPair(
        lifecycleOwner: LifecycleOwner,
        params: Map<String, Any>,
        block: (result: TaskResult<Map<String, Any>>?) -> Unit,
    ) {
        try {
            YRMiddleServiceManager.listening(
                "yrcx://yrxtuya/startpair",
                lifecycleOwner,
                params
            ) {
                XLogHelper.d(
                    PairRepository::class.java.name,
                    "-->> debug PairRepository startTyPair rsp $it"
                )
                // The pairing payload below is parsed only for SUCCESS with a String body; for
                // example a JSON object string becomes a Map, while an ERROR or non-String body
                // gives null data.
                val code = if (it?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                block(
                    TaskResult(
                        code,
                        if ("SUCCESS" == code && it?.responsed is String) JsonConvertUtil.convertData(
                            it?.responsed as? String,
                            object : TypeToken<Map<String, Any>>() {})
                        else null
                    )
                )
            }
        } catch (e: Exception) {
            block(null)
        }
    }

    /**
     * Same listening pattern as startTyPair, but only the outcome code is reported; the data field
     * is always null.
     */
    fun stopTyPair(
        lifecycleOwner: LifecycleOwner,
        params: Map<String, Any>,
        block: (result: TaskResult<Any?>?) -> Unit,
    ) {
        try {
            YRMiddleServiceManager.listening(
                "yrcx://yrxtuya/stoppair",
                lifecycleOwner,
                params
            ) {
                XLogHelper.d(
                    PairRepository::class.java.name,
                    "-->> debug PairRepository stopTyPair rsp $it"
                )
                val code = if (it?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                block(TaskResult(code, null))
            }
        } catch (e: Exception) {
            block(null)
        }
    }

    /**
     * Sends a raw command string under the key "cmd" and returns the untyped body;
     * queryNetSpotStatus relies on that body being a JSON string.
     */
    suspend fun sendCmd(cmd: String): TaskResult<Any?>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxipc/sendcmd",
                    mutableMapOf<String, Any>("cmd" to cmd),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository sendCmd rsp $response"
                            )
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, response?.responsed
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * Same request shape as sendCmd, keyed by "uuid", but without logging the response.
     */
    suspend fun checkP2PConnection(uuid: String): TaskResult<Any?>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxipc/checkp2pconnection",
                    mutableMapOf<String, Any>("uuid" to uuid),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, response?.responsed
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * The connection info is serialized to JSON under "extra"; if serialization yields null an
     * empty string is sent rather than failing.
     */
    suspend fun startP2PConnection(info: P2PConnectionInfo): TaskResult<Any?>?
    {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync(
                    "yrcx://yrxipc/startp2pconnection",
                    mutableMapOf<String, Any>("extra" to (JsonConvertUtil.convertToJson(info) ?: "")),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository startP2PConnection rsp $response"
                            )
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, response?.responsed
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    suspend fun removeP2PConnection(uuid: String): TaskResult<Any?>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxipc/removep2pconnection",
                    mutableMapOf<String, Any>("uuid" to uuid),
                    object : YRMiddleServiceListener {
                        override fun onCall(response: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository startP2PConnection rsp $response"
                            )
                            val code =
                                if (response?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR"
                            it.resume(
                                TaskResult(
                                    code, response?.responsed
                                )
                            )
                        }

                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * The Boolean result mirrors the code, so it is true exactly when the code is "SUCCESS"; only
     * a thrown request gives a null TaskResult.
     */
    private suspend fun renameTyDevice(params: Map<String, Any>): TaskResult<Boolean>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/renamedevice",
                    params,
                    object : YRMiddleServiceListener {
                        override fun onCall(cbData: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository renameTyDevice rsp $cbData"
                            )
                            it.resume(
                                TaskResult(
                                    if (cbData?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR",
                                    cbData?.code == YRMiddleServiceResponse.CODE_OK
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * Goes straight to the web API rather than the middle-service; the returned Flow is passed
     * through without error handling.
     */
    fun bindDevice(uuid: String): Flow<YRApiResponse<Any>> {
        return DeviceApiHelper.getDeviceApi().bindDevice(DeviceBindingBody(uuid))
    }

    private suspend fun removeTyDevice(params: Map<String, Any>): TaskResult<Boolean>? {
        return suspendCoroutine {
            try {
                YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/removedevice",
                    params,
                    object : YRMiddleServiceListener {
                        override fun onCall(cbData: YRMiddleServiceResponse<*>?) {
                            XLogHelper.d(
                                PairRepository::class.java.name,
                                "-->> debug PairRepository removeTyDevice rsp $cbData"
                            )
                            it.resume(
                                TaskResult(
                                    if (cbData?.code == YRMiddleServiceResponse.CODE_OK) "SUCCESS" else "ERROR",
                                    cbData?.code == YRMiddleServiceResponse.CODE_OK
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                it.resume(null)
            }
        }
    }

    /**
     * Public wrapper over the private map-based overload; a null TaskResult, an ERROR code or any
     * exception inside the flow all emit false.
     */
    fun removeTyDevice(uuid: String): Flow<Boolean> {
        return flow {
            val result = removeTyDevice(mapOf("uuid" to uuid))
            emit(result?.code == "SUCCESS" && result?.result == true)
        }.catch {
            emit(false)
        }
    }

    /**
     * Server-side rename through the web API, distinct from updateTyDeviceName below, which
     * renames through the middle-service.
     */
    fun updateDeviceName(deviceId: String, name: String) : Flow<YRApiResponse<Any>> {
        return DeviceApiHelper.getDeviceApi().updateDeviceName(UpdateDeviceNameBody(deviceId,name))
    }
    /**
     * Sends the keys "uuid" and "deviceName"; emits false rather than throwing on any failure, so
     * uploadNameAndConnection can continue.
     */
    fun updateTyDeviceName(uuid: String, name: String): Flow<Boolean> {
        return flow {
            val result = renameTyDevice(mapOf("uuid" to uuid, "deviceName" to name))
            emit(result?.code == "SUCCESS" && result?.result == true)
        }.catch {
            emit(false)
        }
    }

    /**
     * Only exceptions trigger a retry: each failure waits 2 seconds and reruns the block, which
     * rechecks elapsed time against startRetryTime, so repeated failures end with an empty
     * BindDevice once the limit passes.
     */
    private fun retryQueryBindingUntilOnline(uuid: String, startRetryTime: Long): Flow<BindDevice> {
        return flow {
            // once the scanning time limit has passed, stop polling and report an empty device
            if (System.currentTimeMillis() - startRetryTime > SCANNING_TIME_LIMIT * 1000L) {
                emit(BindDevice())
            } else {
                // Successful query results are forwarded unchanged with no check of their content,
                // so a reply from the API ends the polling.
                emitAll(DeviceApiHelper.getDeviceApi().queryBindDevice(uuid))
            }
        }.retryWhen { _, _ ->
            delay(2_000)
            true
        }.catch {
            emit(BindDevice())
        }
    }

    /**
     * Same retry-on-exception scheme as retryQueryBindingUntilOnline, but polls the account-wide
     * binding state and falls back to an empty DeviceBindStatusResult.
     */
    private fun retryQueryBindingState(startRetryTime: Long): Flow<DeviceBindStatusResult> {
        return flow {
            // once the scanning time limit has passed, stop polling and report an empty state
            if (System.currentTimeMillis() - startRetryTime > SCANNING_TIME_LIMIT * 1000L) {
                emit(DeviceBindStatusResult())
            } else {
                emitAll(DeviceApiHelper.getDeviceApi().queryBindingState())
            }
        }.retryWhen { _, _ ->
            delay(2_000)
            true
        }.catch {
            emit(DeviceBindStatusResult())
        }
    }

    /**
     * The first ScanningResult argument carries the token in the failure branch and the binding
     * state in the success branch; isP2PConnection is always false here.
     */
    fun startScanning(): Flow<ScanningResult> {
        return flow {
            val token = queryActivatorToken().first()
            // Covers both a null token, from a failed lookup, and an empty one, reporting isBind
            // false.
            if (TextUtils.isEmpty(token)) {
                emit(ScanningResult(token, isBind = false, isP2PConnection = false))
            } else {
                // The start time is taken here, so the time limit counts from this moment; first()
                // cancels the polling flow after its first emission.
                val bindState = retryQueryBindingState(System.currentTimeMillis()).first()
                emit(ScanningResult(bindState, isBind = true, isP2PConnection = false))
            }
        }.catch {
            // Any exception from the token lookup or the polling reports no data and no binding.
            emit(ScanningResult(null, isBind = false, isP2PConnection = false))
        }
    }
    fun uploadNameAndConnection(uuid: String, name: String): Flow<String> {
        return flow {
            // The P2P check runs even when the rename failed; the steps that succeeded are joined by ':'.
            val renamed = updateTyDeviceName(uuid, name).first()
            // A null result, from a thrown request, counts as a failed connection check just like
            // an ERROR code.
            val connection = checkP2PConnection(uuid)
            // Examples: rename true and check SUCCESS give "upload_name:connect"; rename false and
            // check SUCCESS give "connect"; neither gives an empty string.
            emit(listOfNotNull("upload_name".takeIf { renamed }, "connect".takeIf { connection?.code == "SUCCESS" }).joinToString(":"))
        }
    }

    /**
     * The Wi-Fi credentials are sent as a JSON command; the flow emits true only for a SUCCESS
     * code, and the response body is ignored.
     */
    fun startNetSpotScanning(ssid: String, password: String): Flow<Boolean> {
        return flow {
            val result = sendCmd(
                JsonConvertUtil.convertToJson(mapOf("ssid" to ssid, "password" to password)) ?: ""
            )
            emit(result?.code == "SUCCESS")
        }
    }

    /**
     * A status of 0 means not yet reported; the flow emits the first non-zero status, or 0 when
     * the time limit ends the loop.
     */
    fun queryNetSpotStatus(startQueryTime: Long): Flow<Int> {
        return flow {
            var status = 0
            // poll until the device reports a status or the scanning time limit has passed
            while (status == 0 && System.currentTimeMillis() - startQueryTime < SCANNING_TIME_LIMIT * 1000L) {
                // Each poll sends the fixed command "querypair" through sendCmd and parses its
                // body as a JSON map.
                val rsp = sendCmd("querypair")
                // A body that is not a String is cast to null before parsing, and that poll then
                // counts as status 0.
                val queryPairCmdRsp = JsonConvertUtil.convertData(
                    rsp?.result as? String,
                    object : TypeToken<Map<String, Any>>() {})
                // JSON numbers arrive as Number, so a value such as 2.0 becomes 2; a missing or
                // non-numeric status becomes 0 and polling continues.
                status = (queryPairCmdRsp?.get("status") as? Number)?.toInt() ?: 0
                if (status == 0) {
                    // The 2-second wait happens only while still unresolved, so a non-zero status
                    // is emitted without delay.
                    delay(2_000)
                }
            }
            // If startQueryTime is already more than the limit in the past, the loop never runs
            // and 0 is emitted at once.
            emit(status)
        }
    }

}
