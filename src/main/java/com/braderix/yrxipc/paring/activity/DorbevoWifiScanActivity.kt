/*
 * Scans nearby Wi-Fi for doorbell access points and lets the user join one before moving on to the
 * device scan screen. The location check calls startScan, which shows the loading view from
 * ScanViewDelegate, starts the Wi-Fi scan and starts a 30-second countdown. Matching scan results
 * switch to the list and cancel the countdown. A null scan result or the end of the countdown
 * hands over to DoorbellAPActivity through failFindWifi. The connect button joins the selected
 * network, then opens DoorbellScanActivity or falls back to AP setup.
 */
package com.braderix.yrxipc.paring.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.mivizo.quickui.utils.ToastUtil
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.dylanc.longan.WifiListLiveData
import com.dylanc.longan.addUnderline
import com.dylanc.longan.doOnLifecycle
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.braderix.yrxipc.R
import com.braderix.yrxipc.databinding.YrxipcActivityDorbevoWifiScanBinding
import com.braderix.yrxipc.databinding.YrxipcLayoutWifiScaningBinding
import com.braderix.yrxipc.paring.adapter.ScanWifiResult
import com.braderix.yrxipc.paring.adapter.ScanWifiResultAdapter
import com.braderix.yrxipc.paring.util.LocationChecker
import com.braderix.yrxipc.paring.util.WifiTools
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

@SuppressLint("WifiManagerLeak")
class DorbevoWifiScanActivity : AppCompatActivity() {
    // Inflates the layout, sets it as content view and binds the lifecycle for data binding layouts
    private val binding: YrxipcActivityDorbevoWifiScanBinding by lazy(LazyThreadSafetyMode.NONE) {
        YrxipcActivityDorbevoWifiScanBinding.inflate(layoutInflater).also { inflated ->
            setContentView(inflated.root)
            // The check runs on the value typed as ViewBinding, so it compiles whether or not the
            // generated class is a data binding.
            val viewBinding: ViewBinding = inflated
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this
            }
        }
    }
    private lateinit var loadingStateView: LoadingStateView
    private val wifiListLiveData = WifiListLiveData()
    private val adapter by lazy { ScanWifiResultAdapter() }
    /**
     * The delegate is inner so it can call failFindWifi and finish. Its binding is lateinit and is
     * set only in onCreateView, so startCountDown needs the loading view to have been created
     * first.
     */
    private val scanViewDelegate = ScanViewDelegate(this)
    /**
     * These four extras are read lazily under the same keys that start puts into the bundle.
     */
    private val deviceType by safeIntentExtras<String>("deviceType")
    private val connectMode by safeIntentExtras<String>("connectMode")
    private val ssid by safeIntentExtras<String>("ssid")
    private val pwd by safeIntentExtras<String>("pwd")

    /**
     * The isDestroyed check stops a late scan or timer callback from opening AP setup after this
     * screen is already gone.
     */
    fun failFindWifi() {
        if (!this.isDestroyed) {
            DoorbellAPActivity.toDoorbellAPActivity(
                topActivity, ssid, pwd, deviceType, connectMode
            )
            finish()
        }
    }


    /**
     * The checker is registered while the activity is being constructed. A true result starts
     * scanning; any other result goes straight to AP setup.
     */
    private val locationChecker = LocationChecker.registerForCheckedResult(this) {
        if (it)
            startScan()
        else
            failFindWifi()
    }

    /**
     * Loading is shown before the timer starts, because startCountDown writes into the loading
     * view's binding.
     */
    private fun startScan() {
        loadingStateView.showLoadingView()
        wifiListLiveData.startScan()
        scanViewDelegate.startCountDown()
    }

    companion object {
        @JvmStatic
        fun start(ssid: String, pwd: String, deviceType: String, connectMode: String) {
            val bundle = bundleOf(
                "deviceType" to deviceType, "ssid" to ssid, "pwd" to pwd, "connectMode" to connectMode
            )
            val context = topActivity
            val intent = Intent(context, DorbevoWifiScanActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The delegate is registered for ViewType.LOADING, so showLoadingView displays the
        // countdown layout.
        loadingStateView = LoadingStateView(binding.root).apply { register(scanViewDelegate) }
        binding.tvTitle.setText(R.string.scan_wifi_connect_to_device_title)
        binding.ivLeft.setOnClickListener {
            finish()
        }
        binding.recyclerView.adapter = adapter
        binding.btnScanFailure.addUnderline()
        loadingStateView.showLoadingView()
        wifiListLiveData.observe(this) {
            if (it == null) {
                failFindWifi()
            } else {
                // Only 2.4 GHz networks (2400–2550 MHz) whose SSID starts with "Dorbevo-", in any
                // letter case, count as a device found.
                val searchWifis = it.filter { scanResult ->
                    scanResult.frequency in 2400..2550 &&
                            scanResult.SSID.startsWith("Dorbevo-", ignoreCase = true)
                }
                // An empty filtered list leaves the loading view and countdown running. For
                // example, a scan holding only a 5180 MHz "Dorbevo-1" still ends in failFindWifi
                // when the 30 s run out.
                if (searchWifis.isNotEmpty()) {
                    loadingStateView.showContentView()
                    scanViewDelegate.clearCountDown()
                    adapter.submitList(searchWifis.map {
                        ScanWifiResult(it.SSID)
                    })
                }
            }
        }
        binding.btnConnect.setOnClickListener {
            // This throws if nothing in the list is selected.
            val selectedSSID = adapter.getSelectedSSID()!!
            // Joins with an empty password. The first lambda gets the join result and the second
            // lambda falls back to AP setup.
            WifiTools.getInstance().connectWifi(selectedSSID, "",
                {
                    if (it) {
                        DoorbellScanActivity.toDoorbellScanActivity(
                            this, ssid, pwd, deviceType, connectMode
                        )
                        finish()
                    } else {
                        ToastUtil.showToast(this@DorbevoWifiScanActivity, R.string.connect_failed)
                    }
                },
                {
                    // Unlike failFindWifi, this passes an extra false argument and finishes
                    // topActivity, which may be a different activity from this one.
                    DoorbellAPActivity.toDoorbellAPActivity(
                        topActivity, ssid, pwd, deviceType, connectMode, false
                    )
                    topActivity.finish()
                }
            )
        }
        binding.btnScanFailure.setOnClickListener {
            // Retry runs the whole location check again, and on success it restarts the scan and
            // the timer.
            locationChecker.check()
        }
        locationChecker.check()
    }

    inner class ScanViewDelegate(private val activity: AppCompatActivity) :
        LoadingStateView.ViewDelegate(ViewType.LOADING) {
        private lateinit var binding: YrxipcLayoutWifiScaningBinding
        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
            binding = YrxipcLayoutWifiScaningBinding.inflate(inflater, parent, false)
            binding.titleText.setText(R.string.scan_wifi_searching_for_device_title)
            binding.leftIcon.setOnClickListener {
                finish()
            }
            return binding.root
        }

        /**
         * This field is shared by the timer extension and clearCountDown, so only one timer is
         * tracked at a time.
         */
        private var countDownTimer: CountDownTimer? = null

        fun startCountDown() {
            binding.countDownText.text = "30s"
            binding.countDownText.visibility = View.VISIBLE
            // Each tick rewrites the label, so "30s" counts down to "1s". On finish the screen
            // fails over to AP setup.
            binding.countDownText.startCountDown(activity, 30, {
                text = "${it}s"
            }) {
                failFindWifi()
            }
        }

        fun TextView.startCountDown(
            lifecycleOwner: LifecycleOwner,
            secondInFuture: Int = 60,
            onTick: TextView.(Int) -> Unit,
            onFinish: TextView.() -> Unit,
        ) {
            // Cancelling any earlier timer keeps a retry from running two countdowns on the same
            // label.
            countDownTimer?.cancel()
            // A value of 30 gives 30 × 1000L = 30000 ms, with a tick every 1000 ms.
            countDownTimer = object : CountDownTimer(secondInFuture * 1000L, 1000) {
                override fun onFinish() {
                    isEnabled = true
                    onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The TextView stays disabled while counting and is enabled again only in
                    // onFinish.
                    isEnabled = false
                    // Rounding instead of truncating keeps the first tick at 30. For example,
                    // 29987 ms gives 29.987, which rounds to 30.
                    onTick(((millisUntilFinished / 1000f).roundToInt()))
                }

            }.also {
                it.start()
                // Cancellation of this timer is handed to doOnLifecycle on the activity.
                lifecycleOwner.doOnLifecycle {
                    it.cancel()
                }
            }
        }

        /**
         * This only stops the timer. The label keeps its last value and onFinish never runs.
         */
        fun clearCountDown() {
            countDownTimer?.cancel()
        }
    }
}
