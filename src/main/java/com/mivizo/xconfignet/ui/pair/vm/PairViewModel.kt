/*
 * Drives the pairing screens of a smart device. Most start methods run a repository call in
 * viewModelScope through runScopeTask, with the caller's LiveData and a mapping of the call's
 * result into a ScopeTaskResult. The scan and cloud SDK pairings also start a one-second counter
 * in starPairCount. The hot-spot path chains two tasks, so its status is queried only after the
 * Wi-Fi was sent.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.repository.PairRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pairing of a smart device: the countdown, the activator token, the pairing on the cloud device
 * SDK (yrxtuya) or the device's hot spot, and the binding state the server reports.
 */
class PairViewModel : CfgnwViewModel() {
    /**
     * Seconds elapsed in the current pairing: it is set to 0 at the start, then counts from 1 up
     * to PairRepository.SCANNING_TIME_LIMIT.
     */
    val starPairCount = MutableLiveData<Int>()
    private var pairCountJob: Job? = null

    private fun startPairCounting() {
        // Cancelling first keeps a restart from leaving two counters that both write
        // starPairCount.
        pairCountJob?.cancel()
        starPairCount.value = 0
        // viewModelScope runs on the main dispatcher, so the loop may set value directly.
        pairCountJob = viewModelScope.launch {
            // For example, with a limit of 60, the values 1 to 60 arrive about a second apart, and
            // then the job ends.
            for (count in 1..PairRepository.SCANNING_TIME_LIMIT) {
                delay(1000)
                starPairCount.value = count
            }
        }
    }

    fun startQueryToken(loadingState: MutableLiveData<ScopeTaskResult<String>>) {
        viewModelScope.runScopeTask(loadingState, { PairRepository.queryActivatorToken() }) { token ->
            ScopeTaskResult<String>().apply {
                // A null or empty token becomes ERROR, so a blank answer is never reported as
                // success.
                state = if (token.isNullOrEmpty()) "ERROR" else "SUCCESS"
                data = token
            }
        }
    }

    fun startPairDevice(loadingState: MutableLiveData<ScopeTaskResult<ScanningResult>>) {
        // The counter starts before the scan request, whatever the request's outcome.
        startPairCounting()
        viewModelScope.runScopeTask(loadingState, { PairRepository.startScanning() }) { result ->
            ScopeTaskResult<ScanningResult>().apply {
                state = "SUCCESS"
                data = result
            }
        }
    }

    fun startNetSpotPair(
        ssid: String,
        password: String,
        pairLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>,
        queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>,
    ) {
        viewModelScope.runScopeTask(pairLoadingState, { PairRepository.startNetSpotScanning(ssid, password) }) { sent ->
            if (sent == true) {
                // This is taken once, before the query, and is passed to the repository as the
                // start time of the status polling.
                val startQueryTime = System.currentTimeMillis()
                viewModelScope.runScopeTask(queryLoadingState, { PairRepository.queryNetSpotStatus(startQueryTime) }) { status ->
                    ScopeTaskResult<Int>().apply {
                        state = "SUCCESS"
                        data = status
                    }
                }
            }
            // The result is always reported as SUCCESS; data carries sent, with null turned into
            // false.
            ScopeTaskResult<Boolean>().apply {
                state = "SUCCESS"
                data = sent ?: false
            }
        }
    }

    /**
     * The cloud device SDK pairs; a device it reports paired is then looked up on the server.
     */
    fun startTyPair(
        lifecycleOwner: LifecycleOwner,
        params: Map<String, Any>,
        loadingState: MutableLiveData<ScopeTaskResult<ScanningResult>>,
    ) {
        startPairCounting()
        PairRepository.startTyPair(lifecycleOwner, params) { result ->
            if (result?.code == "SUCCESS") {
                // Only a result whose code is SUCCESS reaches this point; any other code, or a
                // null result, posts nothing.
                loadingState.value = ScopeTaskResult<ScanningResult>().apply {
                    state = "SUCCESS"
                    data = ScanningResult().apply {
                        type = 1
                        // Both ids are read from the result map by key, and each stays null when
                        // its key is missing.
                        uuid = result.result?.get("uuid")?.toString()
                        productId = result.result?.get("product_id")?.toString()
                    }
                }
            }
        }
    }

    fun stopTyPair(lifecycleOwner: LifecycleOwner, params: Map<String, Any>) {
        // Cancelling the counter leaves starPairCount at its last value.
        pairCountJob?.cancel()
        PairRepository.stopTyPair(lifecycleOwner, params) {}
    }

    fun startRemoveTyDevice(uuid: String, loadingState: MutableLiveData<ScopeTaskResult<Boolean>>) {
        viewModelScope.runScopeTask(loadingState, { PairRepository.removeTyDevice(uuid) }) { removed ->
            ScopeTaskResult<Boolean>().apply {
                // The result is reported as SUCCESS whatever the outcome; data is the removal
                // flag, with null turned into false.
                state = "SUCCESS"
                data = removed ?: false
            }
        }
    }
}
