/*
 * Leads the user through turning on GPS and granting fine location permission, then reports one
 * yes or no through onChecked. check() starts the chain: a disabled GPS provider brings up a
 * confirm dialog and then the system location switch. After that, requestLocationPermission asks
 * through a second dialog and the permission prompt, and a repeated denial falls back to the app
 * settings screen. Every launcher is registered as a property when the instance is built, so the
 * factory must run before the activity reaches STARTED.
 */
package com.braderix.yrxipc.paring.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.mivizo.base.MMKVOwner
import com.mivizo.base.MMKVProperty
import com.mivizo.quickui.utils.DialogUtils
import com.dylanc.longan.activityresult.AppSettingsScope
import com.dylanc.longan.activityresult.PermissionScope
import com.dylanc.longan.activityresult.RequestPermissionContract
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForEnableLocationResult
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.tencent.mmkv.MMKV
import com.braderix.yrxipc.R

@SuppressLint("MissingPermission")
class LocationChecker private constructor(
    private val activity: AppCompatActivity,
    private val onChecked: (agree: Boolean) -> Unit,
) : MMKVOwner {
    /**
     * Persisted through MMKV with a default of false. It becomes true after the first denial, so
     * each later denial sends the user to app settings instead of only reporting false.
     */
    private var isRefusedLocationPermission by MMKVProperty(kv, MMKV::decodeBool, MMKV::encode, false)

    private val appSettingLauncher: ActivityResultLauncher<Unit> =
        activity.registerForLaunchAppSettingsResult {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                onChecked(true)
            } else {
                onChecked(false)
            }
        }

    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForRequestPermissionResult(
            onGranted = {
                onChecked(true)
            },
            onDenied = {
                if (isRefusedLocationPermission) {
                    appSettingLauncher.launch()
                } else {
                    onChecked(false)
                    isRefusedLocationPermission = true
                }
            }
        )

    private val enableLocationLauncher: ActivityResultLauncher<Unit> =
        activity.registerForEnableLocationResult { success ->
            if (success) {
                requestLocationPermission()
            } else {
                onChecked(false)
            }
        }

    companion object {
        @JvmStatic
        fun registerForCheckedResult(
            activity: AppCompatActivity,
            onChecked: (agree: Boolean) -> Unit,
        ): LocationChecker {
            return LocationChecker(activity, onChecked)
        }
    }

    /**
     * Registers two launchers. The permission launcher's contract returns the requested permission
     * and whether it was granted. The settings launcher repeats the last requested permission when
     * the user comes back. A denial goes to onDenied unless a rationale callback was given and the
     * system says a rationale should be shown. This class passes no rationale callback, so every
     * denial reaches onDenied.
     */
    private fun ActivityResultCaller.registerForRequestPermissionResult(
        onGranted: () -> Unit,
        onDenied: AppSettingsScope.() -> Unit,
        onShowRequestRationale: (PermissionScope.() -> Unit)? = null
    ): ActivityResultLauncher<String> {
        // Both values are captured by the callbacks below. permission stays null until the first
        // result arrives.
        var permission: String? = null
        var permissionLauncher: ActivityResultLauncher<String>? = null
        val launchAppSettingsLauncher = registerForLaunchAppSettingsResult {
            permissionLauncher?.launch(permission)
        }
        permissionLauncher =
            registerForActivityResult(RequestPermissionContract()) {
                permission = it.first
                if (it.second) {
                    onGranted.invoke()
                } else {
                    if (permission.isNullOrEmpty() || onShowRequestRationale == null || !ActivityCompat.shouldShowRequestPermissionRationale(
                            topActivity, permission!!
                        )
                    ) {
                        onDenied.invoke(AppSettingsScope {
                            launchAppSettingsLauncher.launch()
                        })
                    } else {
                        onShowRequestRationale.invoke(PermissionScope {
                            permissionLauncher?.launch(permission)
                        })
                    }
                }
            }
        return permissionLauncher
    }

    /**
     * If the permission is already granted, the dialog is skipped and true is reported at once.
     */
    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogUtils.showConfirmWithSubMsgDialog(
                activity,
                activity.getString(R.string.scan_wifi_dialog_turn_on_location_title),
                activity.getString(R.string.scan_wifi_dialog_turn_on_location_msg),
                R.string.dorbevo_cancel,
                R.string.yr_yrxipc_open_panel_ok,
                object : DialogUtils.OnClickConfirmButtonListener {
                    override fun onClickLeft() {
                        onChecked(false)
                    }

                    override fun onClickRight() {
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            ).setCancelable(false)
        } else {
            onChecked(true)
        }
    }

    fun check() {
        // A missing LocationManager, or any exception from the provider query, counts as GPS being
        // disabled.
        val isEnabled = try {
            application.getSystemService<LocationManager>()?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            false
        }
        if (!isEnabled) {
            DialogUtils.showConfirmWithSubMsgDialog(
                activity,
                R.string.yr_yrxipc_offline_device_prompt,
                R.string.add_camera_input_wifi_psd_location_enable,
                R.string.cancel_upper_case,
                R.string.settings,
                object : DialogUtils.OnClickConfirmButtonListener {
                    override fun onClickLeft() {
                        onChecked(false)
                    }

                    override fun onClickRight() {
                        enableLocationLauncher.launch()
                    }
                }
            ).setCancelable(false)
        } else {
            requestLocationPermission()
        }
    }
}
