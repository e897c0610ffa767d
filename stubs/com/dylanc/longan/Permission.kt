// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.dylanc.longan.activityresult.AppSettingsScope
import com.dylanc.longan.activityresult.PermissionScope
import com.dylanc.longan.activityresult.registerForRequestPermissionResult

/** The same as [registerForRequestPermissionResult]. */
fun ActivityResultCaller.requestPermissionLauncher(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.() -> Unit,
    onShowRequestRationale: (PermissionScope.() -> Unit)? = null
): ActivityResultLauncher<String> = registerForRequestPermissionResult(onGranted, onDenied, onShowRequestRationale)
