// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan.activityresult

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

/** Lets a denied caller send the user to the app's settings page. */
fun interface AppSettingsScope {
    fun launchAppSettings()
}

/** Lets a caller ask again for a permission the user declined once. */
fun interface PermissionScope {
    fun requestPermissionAgain()
}

fun ActivityResultLauncher<Unit>.launch() = launch(Unit)

fun ActivityResultCaller.registerForStartActivityResult(callback: ActivityResultCallback<ActivityResult>) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

fun ActivityResultCaller.registerForLaunchAppSettingsResult(callback: ActivityResultCallback<Unit>) =
    registerForActivityResult(LaunchAppSettingsContract(), callback)

fun ActivityResultCaller.registerForLaunchWifiSettingsResult(callback: ActivityResultCallback<Unit>) =
    registerForActivityResult(LaunchWifiSettingsContract(), callback)

/** The callback gets whether Bluetooth was turned on. */
fun ActivityResultCaller.registerForEnableBluetoothResult(callback: ActivityResultCallback<Boolean>) =
    registerForActivityResult(EnableBluetoothContract(), callback)

/** The callback gets whether location is on when the user comes back from its settings. */
fun ActivityResultCaller.registerForEnableLocationResult(callback: ActivityResultCallback<Boolean>) =
    registerForActivityResult(EnableLocationContract(), callback)

/**
 * Asks for one permission: onGranted when given; when refused, onShowRequestRationale if the system says to
 * explain (and one is passed), else onDenied.
 */
fun ActivityResultCaller.registerForRequestPermissionResult(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.() -> Unit,
    onShowRequestRationale: (PermissionScope.() -> Unit)? = null
): ActivityResultLauncher<String> {
    var launcher: ActivityResultLauncher<String>? = null
    var permission: String? = null
    val appSettingsLauncher = registerForLaunchAppSettingsResult {
        val asked = permission
        if (asked != null && ContextCompat.checkSelfPermission(application, asked) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        }
    }
    launcher = registerForActivityResult(RequestPermissionContract()) { (asked, granted) ->
        permission = asked
        when {
            granted -> onGranted()
            onShowRequestRationale != null && ActivityCompat.shouldShowRequestPermissionRationale(topActivity, asked) ->
                onShowRequestRationale.invoke(PermissionScope { launcher?.launch(asked) })
            else -> onDenied(AppSettingsScope { appSettingsLauncher.launch() })
        }
    }
    return launcher
}

/**
 * Asks for several permissions: onGranted when all are given; otherwise the refused ones go to
 * onShowRequestRationale if the system says to explain any of them, else to onDenied.
 */
fun ActivityResultCaller.registerForRequestMultiplePermissionsResult(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.(List<String>) -> Unit,
    onShowRequestRationale: (PermissionScope.(List<String>) -> Unit)? = null
): ActivityResultLauncher<Array<String>> {
    var launcher: ActivityResultLauncher<Array<String>>? = null
    val appSettingsLauncher = registerForLaunchAppSettingsResult {}
    launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val refused = result.filterValues { !it }.keys.toList()
        when {
            refused.isEmpty() -> onGranted()
            onShowRequestRationale != null &&
                refused.any { ActivityCompat.shouldShowRequestPermissionRationale(topActivity, it) } ->
                onShowRequestRationale.invoke(PermissionScope { launcher?.launch(refused.toTypedArray()) }, refused)
            else -> onDenied(AppSettingsScope { appSettingsLauncher.launch() }, refused)
        }
    }
    return launcher
}

/** Asks for one permission; the result pairs the permission with whether it was granted. */
class RequestPermissionContract : ActivityResultContract<String, Pair<String, Boolean>>() {
    private val contract = ActivityResultContracts.RequestPermission()
    private lateinit var permission: String

    override fun createIntent(context: Context, input: String): Intent {
        permission = input
        return contract.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Boolean> =
        Pair(permission, contract.parseResult(resultCode, intent))
}

class LaunchAppSettingsContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}

class LaunchWifiSettingsContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit?) = Intent(Settings.ACTION_WIFI_SETTINGS)

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}

class EnableBluetoothContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit?) = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

class EnableLocationContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit?) = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
