/*
 * Base activity for device video players: it reads device facts from the view model's deviceConfig
 * and launch extras from the intent, and sends playback, seek, talk, speed, recording and
 * screenshot calls to baseP2PPlayerComponent. Screen rotation follows the sensor through
 * updateSensorOrientation, which sets sensorFlag and orientationChangeState and then calls
 * setLandscapeOrientation or setPortraitOrientation; those store the chosen orientation in
 * basePlayerViewModel.orientation, which checkIsLandSpace reads back. Each dialog is held in its
 * own field, and its show method dismisses any earlier instance before building a new one.
 * Permission checks either run the callback at once or chain an explanation dialog, the system
 * request, and a settings dialog.
 */
package com.braderix.xplayer.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.calendarview.CalendarDay
import com.mivizo.quickui.calendarview.DayViewDecorator
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.quickui.utils.ToastUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addUserId
import com.braderix.xplayer.base.containsUserId
import com.braderix.xplayer.bean.isCellular
import com.braderix.xplayer.bean.isHalfCommunication
import com.braderix.xplayer.bean.isLowPower
import com.braderix.xplayer.bean.isSupportAlarm
import com.braderix.xplayer.bean.isSupportDefinedDirection
import com.braderix.xplayer.bean.isSupportPTZ
import com.braderix.xplayer.bean.isSupportSD
import com.braderix.xplayer.bean.isSupportSwitchQuality
import com.braderix.xplayer.bean.isSupportWhiteLightSetting
import com.braderix.xplayer.bean.isSupportWhiteLightSw
import com.braderix.xplayer.extension.safeSetRequestedOrientation
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.viewmodel.YRBasePlayerViewModel
import com.braderix.xplayer.util.PermissionHelper
import com.braderix.xplayer.widget.P2PPlayerContainerView
import com.braderix.xplayer.widget.ThumbnailImageView
import com.braderix.xplayer.widget.YRCalendarView
import com.braderix.xplayer.widget.decorator.YRCloudDateDecorator
import com.braderix.xplayer.widget.decorator.YRCloudDateUnSelectedDecorator
import com.braderix.xplayer.widget.dialog.YRCompatImageDialog
import com.braderix.xplayer.widget.dialog.YRSmartKeyBackDialog

/**
 * Subclasses supply the view model, the player component, the container and the two orientation
 * hooks; every device getter below returns a fixed default while deviceConfig has no value.
 */
abstract class YRBaseXPlayerActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {

    /**
     * Taken from the runtime subclass, so log lines carry the concrete activity's simple name.
     */
    var TAG: String = this::class.java.simpleName

    /**
     * getDefaultSeekTime uses these two lengths: the SD one outside isModeTwo modes, the cloud one
     * inside them.
     */
    val DEFAULT_SEEK_TIME_LENGTH_SD = 120
    val DEFAULT_SEEK_TIME_LENGTH_CLOUD = 60
    val DEFAULT_PLAY_TIME_INTERVAL = 600

    /**
     * Shared by runUiTask, cancelUiTask and the RotationObserver, so their work runs on the main
     * thread.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    abstract val basePlayerViewModel: YRBasePlayerViewModel
    /**
     * Mirrors the system auto-rotate setting; updateSensorOrientation ignores sensor angles while
     * it is false.
     */
    var systemRotationIsAuto = false
    /**
     * true means the sensor asks for portrait and false for landscape; lastSensorFlag holds the
     * value last applied.
     */
    var sensorFlag = true
    var lastSensorFlag = true
    var systemOrientationValue: Int = 0
    /**
     * 0 after a sensor-driven switch, 1 after a forced portrait, 2 after a forced landscape, 3
     * once the device has been turned to match the forced orientation.
     */
    var orientationChangeState: Int = 0
    /**
     * Set when updatePlayerViewSize reports it could not resize, so later code can retry the
     * resize.
     */
    var forceUpdatePlayerView = false
    private var orientationEventListener: OrientationEventListener? = null
    var rotationObserver: RotationObserver? = null
    var isPause = false
    var isPlaying = false
    /**
     * true only while a system permission request started here is waiting for its result.
     */
    var permissionRequesting = false

    private var permissionDesDialog: SmartDialog? = null
    private var permissionDialog: SmartDialog? = null
    private var playbackHelpDialog: SmartDialog? = null
    private var lowPowerPlayDialog: SmartDialog? = null
    private var trafficDisableDialog: SmartDialog? = null
    private var calendarView: YRCalendarView? = null
    private var cloudPackageDialog: YRCompatImageDialog? = null

    abstract val baseP2PPlayerComponent: YRP2PPlayerComponent
    abstract val playerContainer: ViewGroup
    open val p2PPlayerContainer: P2PPlayerContainerView? = null
    open val p2PPlayer: DorbevoMediaPlayer? = null

    /**
     * Gate checked on every sensor reading; only when it returns true is the orientation actually
     * changed.
     */
    abstract fun checkOrientationShouldChange(): Boolean
    abstract fun updatePlayerViewSize(deviceId: String, landSpace: Boolean): Boolean

    open fun onUpdateIntent() {}

    override fun onNewIntent(intent: Intent?) {
        XLogHelper.e(TAG, "-->> onNewIntent ")
        super.onNewIntent(intent)
        // setIntent must run before onUpdateIntent, so the obtain methods read the new intent's
        // extras and not the launch ones.
        setIntent(intent)
        onUpdateIntent()
    }

    /**
     * -1 when no config has loaded; showLowPowerPlayDialog treats any value outside 0 to 2 as the
     * generic case.
     */
    val deviceTrafficType: Int
        get() {
            return basePlayerViewModel.deviceConfig.value?.trafficType ?: -1
        }

    /**
     * Needs both flags; a missing config makes each false, so the device counts as disabled.
     */
    fun checkIsEnable(): Boolean {
        return checkIsOnline() && checkIsOpen()
    }

    fun checkIsOpen(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.open ?: false
    }

    fun checkIsOnline(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.online ?: false
    }

    fun checkIsOwner(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isOwner ?: false
    }

    fun checkIsCellular(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isCellular() ?: false
    }

    fun checkIsLowPower(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isLowPower() ?: false
    }

    fun checkIsHalfCommunication(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isHalfCommunication() ?: false
    }

    fun checkIsTrafficEnable(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.trafficEnable ?: false
    }

    fun checkIsSupportDefinedDirection(orientation: Int): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportDefinedDirection(orientation)
            ?: false
    }

    open val currentPlaybackMode: Int
        get() = basePlayerViewModel.playbackMode.value ?: 0

    val currentPlaybackViewMode: Int
        get() = basePlayerViewModel.playbackViewMode.value
            ?: 0

    fun checkIsSupportSD(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportSD() ?: false
    }

    /**
     * Alarm, white light setting and white light switch also need the user to be the owner, on top
     * of the device capability.
     */
    fun checkIsSupportAlarm(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportAlarm() == true && checkIsOwner()
    }

    fun checkIsSupportPTZ(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportPTZ() ?: false
    }

    fun checkIsSupportSwitchQuality(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportSwitchQuality() ?: false
    }

    fun checkIsSupportWhiteLightSetting(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportWhiteLightSetting() == true && checkIsOwner()
    }

    fun checkIsSupportWhiteLightSw(): Boolean {
        return basePlayerViewModel.deviceConfig.value?.isSupportWhiteLightSw() == true && checkIsOwner()
    }

    /**
     * Compares against the state string the player view model publishes once video has started.
     */
    fun checkPlayerVideoIsStarted(): Boolean {
        return baseP2PPlayerComponent.playerVM.cameraPlayerState.value == "start_video"
    }

    /**
     * Counts as changed only for a positive speed other than normal: 2f or 0.5f give true, 1f and
     * 0f give false.
     */
    fun checkPlaySpeedChanged(speed: Float): Boolean {
        return speed > 0 && speed != 1f
    }

    fun checkPlaySpeedChanged(): Boolean {
        // With no speed published yet the result is false.
        baseP2PPlayerComponent.playerVM.speedLiveData.value?.let {
            return checkPlaySpeedChanged(it)
        }
        return false
    }

    /**
     * Runs callback at once when runtime permissions are not needed or the microphone is already
     * granted; otherwise shows an explanation dialog first.
     */
    fun checkAudioPermission(callback: () -> Unit) {
        if (!PermissionHelper.needsRuntimePermission()) {
            callback.invoke()
            return
        }
        val granted = PermissionHelper.isGranted(PermissionHelper.microphonePermission)
        if (granted) {
            callback.invoke()
        } else {
            val title = getString(R.string.yr_xplayer_permission_microphone_title)
            val content = getString(R.string.yr_xplayer_permission_microphone_content)
            // Only the dialog's confirm button starts the system request; cancel just logs, and
            // callback is not run.
            showPermissionDesDialog(title, content, {
                XLogHelper.e(TAG, "-->> permission request")
                // Raised before the request and cleared in its result, so other code can tell the
                // pause came from a permission prompt.
                permissionRequesting = true
                PermissionHelper.requestPermission(
                    PermissionHelper.microphonePermission
                ) { result ->
                    permissionRequesting = false
                    if (result) {
                        callback.invoke()
                    } else {
                        // A denial leads to the dialog that offers the app's settings page.
                        showPermissionBlockedDialog()
                    }
                }
            }, {
                XLogHelper.e(TAG, "-->> permission hideDialog")
            })
        }
    }

    fun checkStoragePermission(callback: () -> Unit) {
        if (!PermissionHelper.needsRuntimePermission()) {
            callback.invoke()
            return
        }
        // All-files access covers storage, so the narrower storage permission is not checked then.
        if (PermissionHelper.hasAllFilesAccess()) {
            callback.invoke()
            return
        }
        val granted = PermissionHelper.isGranted(PermissionHelper.storagePermission)
        if (granted) {
            callback.invoke()
        } else {
            val title = getString(R.string.yr_xplayer_permission_storage_title)
            val content = getString(R.string.yr_xplayer_permission_storage_content)
            showPermissionDesDialog(
                title,
                content,
                {
                    XLogHelper.e(TAG, "-->> permission request")
                    permissionRequesting = true
                    PermissionHelper.requestPermission(
                        PermissionHelper.storagePermission
                    ) { result ->
                        permissionRequesting = false
                        if (result) {
                            callback.invoke()
                        } else {
                            showPermissionBlockedDialog()
                        }
                    }
                },
                {}
            )
        }
    }

    /**
     * Maps an OrientationEventListener angle to a requested orientation: 270 gives LANDSCAPE, 90
     * gives REVERSE_LANDSCAPE, and 0 or 180 give PORTRAIT.
     */
    fun convertScreenOrientation(orientation: Int): Int {
        // 0 表示横切8表示反方向,判断方向在225-315之间是右边，45-135左边，其余是竖切1
        val ret = if (orientation in 225..315) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (orientation in 45..135) {
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        XLogHelper.e(TAG, "-->> convertScreenOrientation orientation $orientation screenOrientation $ret")
        return ret
    }

    /**
     * Only shows a toast when the application is offline; a null application skips the check.
     */
    fun checkNetwork() {
        YRActivityManager.getApplication()?.let {
            if (!NetUtil.isOnline(it)) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.yr_xplayer_network_not_available)
                )
            }
        }
    }

    fun keepScreenLongLight() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearKeepScreenLongLight() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The delay is in seconds, so 5 posts the task 5000 ms later; cancelling first leaves at most
     * one pending run of the same Runnable.
     */
    fun runUiTask(task: Runnable, timeout: Int) {
        cancelUiTask(task)
        try {
            uiHandler.postDelayed(task, timeout.toLong() * 1000L)
        } catch (e: Exception) {
        }
    }

    fun cancelUiTask(task: Runnable) {
        try {
            uiHandler.removeCallbacks(task)
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless rotationEnable; the observer is built once and reused, and the initial
     * auto-rotate state is read before observing starts.
     */
    fun registerRotationListener(context: Context, rotationEnable: Boolean) {
        if (!rotationEnable) return
        if (rotationObserver == null) {
            rotationObserver = RotationObserver(context, uiHandler)
        }
        systemRotationIsAuto = rotationObserver?.isAutoRotateEnabled() ?: false
        rotationObserver?.startObserving { _, isAuto ->
            systemRotationIsAuto = isAuto
            // When the user turns auto-rotate off, the screen is forced back to portrait, which
            // also sets orientationChangeState to 1.
            if (!isAuto) {
                this@YRBaseXPlayerActivity.setPortraitOrientation(true)
            }
        }
        // Each sensor angle goes to updateSensorOrientation; the listener only reports after
        // enable is called.
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                updateSensorOrientation(orientation)
            }
        }
        orientationEventListener?.enable()
    }

    /**
     * Both calls are null-safe, so this is harmless before registerRotationListener has run or
     * when rotation was disabled.
     */
    fun unregisterRotationListener() {
        rotationObserver?.stopObserving()
        orientationEventListener?.disable()
    }

    fun obtainModelId(): String {
        return intent?.getStringExtra("modelId") ?: ""
    }

    fun obtainDeviceId(): String {
        return intent?.getStringExtra("deviceId") ?: ""
    }

    /**
     * Prefers the id from the loaded config and falls back to the intent's deviceId extra; with
     * both missing or empty the result is "".
     */
    val deviceUuid: String
        get() {
            val deviceId = basePlayerViewModel.deviceConfig.value?.deviceId
            return if (deviceId.isNullOrEmpty()) {
                obtainDeviceId()
            } else {
                deviceId
            }
        }

    val deviceProductType: Int
        get() = basePlayerViewModel.deviceConfig.value?.productType ?: 0

    val playerModelType: Int
        get() = basePlayerViewModel.deviceConfig.value?.modelType ?: 0

    val playerQualities: List<Int>
        get() = basePlayerViewModel.deviceConfig.value?.qualities ?: emptyList<Int>()

    /**
     * Falls back to 16:9, about 1.78, until the config provides a ratio.
     */
    val playerAspectRatio: Float
        get() {
            val ratio =
                basePlayerViewModel.deviceConfig.value?.aspectRatio ?: (16f / 9f)
            return ratio
        }

    val deviceModel: String
        get() {
            return basePlayerViewModel.deviceConfig.value?.model ?: ""
        }

    val deviceZone: Float
        get() {
            return basePlayerViewModel.deviceConfig.value?.zone ?: 0f
        }

    val deviceName: String
        get() {
            return basePlayerViewModel.deviceConfig.value?.name ?: ""
        }

    val deviceLimitPlayTime: Int
        get() {
            // 180 is used when no config has loaded.
            return basePlayerViewModel.deviceConfig.value?.limitPlayTime ?: 180
        }

    open fun obtainPlayMode(): Int {
        return intent?.getIntExtra("playMode", 0) ?: 0
    }

    fun obtainOpenSource(): String {
        return intent?.getStringExtra("openSource") ?: ""
    }

    /**
     * 1 is the default when the extra is absent.
     */
    open fun obtainStorageRecordType(): Int {
        return intent?.getIntExtra(
            "storageRecordType",
            1
        ) ?: 1
    }

    fun obtainVerControl(): Int {
        return intent?.getIntExtra("verControl", 0) ?: 0
    }


    /**
     * Returns a second-of-day offset near midnight: an isModeTwo mode gives 86400 - 60 = 86340,
     * any other mode 86400 - 120 = 86280.
     */
    fun getDefaultSeekTime(mode: Int? = null): Int {
        val dstMode = mode ?: currentPlaybackMode
        val time = if(PlayerHelper.isModeTwo(dstMode)) {
            DEFAULT_SEEK_TIME_LENGTH_CLOUD
        } else {
            DEFAULT_SEEK_TIME_LENGTH_SD
        }
        return 86400 - time
    }

    fun updateSensorOrientation(orientation: Int) {
        // Negative angles, such as -1 when the device lies flat, are dropped before anything is
        // stored.
        if (orientation < 0) return
        // Stored even when no switch follows, so a later non-forced set call converts the latest
        // angle.
        systemOrientationValue = orientation
        // Together with the next check, only an unpaused activity with system auto-rotate on gets
        // past this point.
        if (isPause && systemRotationIsAuto) return
        if (!systemRotationIsAuto) return

        // The bands are narrow, about 20 degrees around each axis; angles between bands leave
        // sensorFlag as it was, so the screen does not flip back and forth near a boundary.
        val portrait = orientation <= 10 || orientation >= 350
        val landscape = orientation >= 170 && orientation <= 190
        val landscapeLeft = orientation >= 80 && orientation <= 100
        val landscapeRight = orientation >= 260 && orientation <= 280
        // In landscape only a portrait or upside-down reading asks for portrait; in portrait only
        // a sideways reading asks for landscape.
        if (checkIsLandSpace()) {
            if (portrait || landscape) {
                sensorFlag = true
            }
        } else {
            if (landscapeLeft || landscapeRight) {
                sensorFlag = false
            }
        }
        // After a forced switch, follow the sensor once the device is turned to the forced orientation
        if (lastSensorFlag == sensorFlag) {
            // State 2 follows a forced landscape: once the device is held sideways the flag
            // switches to landscape and the state moves to 3.
            if (orientationChangeState == 2 && sensorFlag) {
                if (landscapeLeft || landscapeRight) {
                    orientationChangeState = 3
                    sensorFlag = false
                }
            }
            // State 1 follows a forced portrait and is ended the same way when the device is held
            // upright.
            if (orientationChangeState == 1 && !sensorFlag) {
                if (portrait || landscape) {
                    orientationChangeState = 3
                    sensorFlag = true
                }
            }
        }
        // An applied switch resets the forced state and records the new flag as the last applied
        // one.
        if (checkOrientationShouldChange()) {
            orientationChangeState = 0
            lastSensorFlag = sensorFlag
            if (!lastSensorFlag) {
                setLandscapeOrientation(false)
            } else {
                setPortraitOrientation(false)
            }
        }
    }

    /**
     * A forced call always requests plain LANDSCAPE and marks state 2; otherwise the stored sensor
     * angle is converted, so 90 degrees gives REVERSE_LANDSCAPE.
     */
    fun setLandscapeOrientation(force: Boolean = false) {
        if (force) {
            orientationChangeState = 2
        }
        val orientation: Int =
            if (force) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE                           //强制横屏
            } else {
                convertScreenOrientation(systemOrientationValue)
            }
        safeSetRequestedOrientation(orientation)
        // checkIsLandSpace reads this value, so it must be set before the player view is resized.
        basePlayerViewModel.orientation.value = orientation

        // Landscape goes full screen with system bars hidden and content drawn under them.
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fitsSystemWindows(false)
            .init()
        // A false result from the subclass resize marks the player view for a later forced update.
        forceUpdatePlayerView = !updatePlayerViewSize(deviceUuid, true)
    }

    /**
     * A forced call requests PORTRAIT and marks state 1; setPortraitOrientation(true) is also what
     * the auto-rotate observer uses.
     */
    fun setPortraitOrientation(force: Boolean = false) {
        if (force) {
            orientationChangeState = 1
        }
        val orientation: Int =
            if (force) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT                            //强制竖屏
            } else {
                convertScreenOrientation(systemOrientationValue)
            }
        safeSetRequestedOrientation(orientation)
        basePlayerViewModel.orientation.value = orientation

        // Portrait restores the bars, fits content inside them and colours the navigation bar with
        // the theme background.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.xp_theme_background_color)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .fitsSystemWindows(true)
            .init()
        forceUpdatePlayerView = !updatePlayerViewSize(deviceUuid, false)
    }

    fun checkIsPlaybackViewModeEvent(): Boolean {
        return currentPlaybackViewMode == 1
    }

    fun checkIsLandSpace(): Boolean {
        // An unset orientation defaults to 1, the value of
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        return PlayerHelper.isLandscapeOrientation(basePlayerViewModel.orientation.value ?: 1)
    }

    /**
     * callback runs whether or not the help page opened, but never after the activity is
     * destroyed; a failure also shows an alert and runs the network toast check.
     */
    fun openPlaybackHelpPage(callback: () -> Unit) {
        showLoading()
        PlayerHelper.openHelpCenterDefault { success ->
            if (!isDestroyed) {
                hideLoading()
                if (!success) {
                    showNormalAlert {
                        checkNetwork()
                        getString(R.string.yr_xplayer_sd_help_open_failed)
                    }
                }
                callback.invoke()
            }
        }
    }

    /**
     * The earlier dialog is dismissed and cleared first, so each call builds a fresh dialog with
     * the given title and text; if build returns null nothing is shown.
     */
    fun showPermissionDesDialog(title: String, content: String, confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        hidePermissionDesDialog()
        if (permissionDesDialog == null) {
            permissionDesDialog = SmartDialog.build(this.supportFragmentManager, this)?.also { dialog ->
                dialog.setTitle(title)
                    .setContentText(content)
                    .setPositiveTextName(getString(R.string.yr_xplayer_allow))
                    .setNegativeTextName(getString(R.string.key_base_cancel))
                    .setOnPositive {
                        // Each button dismisses before running its callback, so a callback that
                        // opens another dialog does not stack on this one.
                        it.dismiss()
                        confirmCallback.invoke()
                    }
                    .setOnNegative {
                        it.dismiss()
                        cancelCallback.invoke()
                    }
            }
        }
        permissionDesDialog?.show()
    }

    fun hidePermissionDesDialog() {
        permissionDesDialog?.dismiss()
        permissionDesDialog = null
    }

    /**
     * Shown after a denial; positive and negative only dismiss and forward to the caller's
     * callbacks.
     */
    fun showPermissionDialog(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        hidePermissionDialog()
        if (permissionDialog == null) {
            permissionDialog = SmartDialog.build(this.supportFragmentManager, this)?.also { dialog ->
                dialog.setContentText(getString(R.string.yr_xplayer_permission_lose))
                    .setPositiveTextName(getString(R.string.key_base_settings))
                    .setNegativeTextName(getString(R.string.key_base_cancel))
                    .setOnPositive {
                        it.dismiss()
                        confirmCallback.invoke()
                    }
                    .setOnNegative {
                        it.dismiss()
                        cancelCallback.invoke()
                    }
            }
        }
        permissionDialog?.show()
    }

    fun hidePermissionDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * Has only a positive button and cannot be dismissed, so confirmCallback is the only way out.
     */
    fun showIgnorePlaybackHelpDialog(confirmCallback: () -> Unit) {
        hidePlaybackHelpDialog()
        val content = getString(R.string.yr_xplayer_playback_help_ignore)
        playbackHelpDialog = YRSmartKeyBackDialog.build(this.supportFragmentManager, this)?.also { dialog ->
            dialog.setContentText(content)
                .setPositiveTextName(getString(R.string.yr_xplayer_playback_help_ignore_confirm))
                .setOnPositive {
                    it.dismiss()
                    confirmCallback.invoke()
                }
                .setCanAbleDismiss(false)
        }
        playbackHelpDialog?.show()
    }

    fun showOpenPlaybackHelpDialog(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        // Shown at most once per recorded user id: the id is stored under
        // XpConfigureManager.sdkValueH when the user confirms.
        if (XpConfigureManager.containsUserId(XpConfigureManager.sdkValueH)) return
        hidePlaybackHelpDialog()
        val content = getString(R.string.yr_xplayer_playback_help_open_content)
        playbackHelpDialog = YRSmartKeyBackDialog.build(this.supportFragmentManager, this)?.also { dialog ->
            dialog.setContentText(content)
                .setContentTextSize(R.dimen.sp_16)
                .setPositiveTextName(getString(R.string.yr_xplayer_playback_help_open_btn))
                .setNegativeTextName(getString(R.string.yr_xplayer_skip))
                .setOnPositive {
                    it.dismiss()
                    XpConfigureManager.addUserId(XpConfigureManager.sdkValueH)
                    openPlaybackHelpPage {
                        confirmCallback.invoke()
                    }
                }
                .setOnNegative {
                    // Skip does not dismiss directly; showIgnorePlaybackHelpDialog hides this
                    // dialog and its confirm button runs cancelCallback.
                    showIgnorePlaybackHelpDialog(cancelCallback)
                }
                .setCanAbleDismiss(false)
        }
        playbackHelpDialog?.show()
    }

    fun hidePlaybackHelpDialog() {
        playbackHelpDialog?.dismiss()
        playbackHelpDialog = null
    }



    /**
     * Content depends on trafficType: 0 and 2 give the limited text, 1 the unlimited text, and any
     * other value, such as -1 with no config, the generic timeout text.
     */
    fun showLowPowerPlayDialog(isLowPower: Boolean = true,trafficType: Int, confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        hideLowPowerPlayDialog()
        var content = ""
        if (trafficType == 0) {
            content = getString(R.string.yr_xplayer_low_power_play_timeout_limited_content)
        } else if(trafficType == 1) {
            content = getString(R.string.yr_xplayer_low_power_play_timeout_unlimited_content)
        } else if(trafficType == 2) {
            content = getString(R.string.yr_xplayer_low_power_play_timeout_limited_content)
        } else {
            content = getString(R.string.yr_xplayer_low_power_play_timeout_content)
        }
        // isLowPower only changes the cancel button label.
        val cancelText = if (isLowPower) getString(R.string.yr_xplayer_low_power_play_cancel) else getString(R.string.yr_xplayer_low_power_play_exit)
        lowPowerPlayDialog = SmartDialog.build(this.supportFragmentManager, this)?.also { dialog ->
            dialog.setTitle(getString(R.string.yr_xplayer_low_power_play_timeout_title))
                .setContentText(content)
                .setPositiveTextName(getString(R.string.yr_xplayer_low_power_play_confirm))
                .setNegativeTextName(cancelText)
                .setOnPositive {
                    it.dismiss()
                    confirmCallback.invoke()
                }
                .setOnNegative {
                    it.dismiss()
                    cancelCallback.invoke()
                }
            // Back press counts as cancel, so cancelCallback runs on that path as well as on the
            // negative button.
            dialog.addBackPressDismissDialogListener {
                XLogHelper.e(TAG, "-->> showLowPowerPlayDialog addBackPressDismissDialogListener")
                cancelCallback.invoke()
            }
        }
        lowPowerPlayDialog?.show()
    }

    fun hideLowPowerPlayDialog() {
        lowPowerPlayDialog?.dismiss()
        lowPowerPlayDialog = null
    }


    /**
     * Hides the low power dialog first so the two prompts never show together.
     */
    fun showTrafficDisableDialog(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        hideLowPowerPlayDialog()
        hideTrafficDisableDialog()
        val content = getString(R.string.yr_xplayer_package_used_up_content)
        trafficDisableDialog = SmartDialog.build(this.supportFragmentManager, this)?.also { dialog ->
            dialog.setTitle(getString(R.string.yr_xplayer_package_used_up_title))
                .setContentText(content)
                .setPositiveTextName(getString(R.string.yr_xplayer_low_power_play_exit))
                .setOnPositive {
                    // The only button just dismisses; cancelCallback is attached through
                    // addShowOnDialogDismiss instead of to a button.
                    it.dismiss()
                }
            dialog.addShowOnDialogDismiss {
                XLogHelper.e(TAG, "-->> showTrafficDisableDialog addShowOnDialogDismiss")
                cancelCallback.invoke()
            }
        }
        trafficDisableDialog?.show()
    }

    fun hideTrafficDisableDialog() {
        trafficDisableDialog?.dismiss()
        trafficDisableDialog = null
    }

    /**
     * A destroyed activity reports true without seeking, so callers continue as if the seek
     * worked.
     */
    fun seekP2PCloudVideo(timeStamp: Long, callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> seekP2PCloudVideo isPause $isPause isDestroyed $isDestroyed")
        if (isDestroyed) {
            callback.invoke(true)
            return
        }
        baseP2PPlayerComponent.seekToTimestamp(
            timeStamp,
            deviceProductType,
            callback
        )
    }

    fun waveOutP2P(deviceId: String, enableMic: Boolean , callback: (Boolean) -> Unit) {
        baseP2PPlayerComponent.setWaveOutEnabled(deviceId, enableMic, callback)
    }

    fun updatePlaySpeedP2P(deviceId: String, speed: Float, callback: (Boolean) -> Unit) {
        baseP2PPlayerComponent.setPlaybackSpeed(deviceId, speed, callback)
    }

    /**
     * isPlaying is cleared before the stop completes, which lets a following start go ahead at
     * once.
     */
    fun stopP2pPlayer(scene: String = "", callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> stopPlayer scene $scene ")
        isPlaying = false
        baseP2PPlayerComponent.stopPlayer(callback = callback)
    }

    fun destroyP2pPlayer() {
        baseP2PPlayerComponent.release()
    }

    fun startP2pPlayerCloudVideo(deviceId: String, timeStamp: Long, scene: String = "", callback: (Boolean) -> Unit) {
        XLogHelper.e(TAG, "-->> startP2pPlayerCloudVideo scene $scene isPlaying $isPlaying  isPause $isPause isDestroyed $isDestroyed")
        // Paused or already playing reports true without starting a second stream.
        if (isPause || isPlaying) {
            callback.invoke(true)
            return
        }
        // isPlaying is set before the start completes, and in this class it is cleared by
        // stopP2pPlayer or by a failed start.
        isPlaying = true
        baseP2PPlayerComponent.startPlayback(deviceId, timeStamp, checkIsOwner(), playerModelType, deviceProductType, callback = { success ->
            if (!success) isPlaying = false
            callback.invoke(success)
        })
    }

    /**
     * The component's result is passed straight through.
     */
    fun startRecordingP2P(deviceId: String, callback: (suc: String) -> Unit) {
        baseP2PPlayerComponent.startRecording(
            deviceId, callback = { path -> callback.invoke(path) }
        )
    }

    /**
     * The result is handed to mainThread with 500L, and isPlaying is read when that block runs,
     * not when recording stopped.
     */
    fun stopRecordingP2P(deviceId: String, callback: (suc: String, isPlaying: Boolean) -> Unit) {
        baseP2PPlayerComponent.stopRecording(deviceId) { recordFile ->
            mainThread(500L) {
                callback.invoke(recordFile, isPlaying)
            }
        }
    }

    /**
     * isPlaying is read when the screenshot result arrives.
     */
    fun startScreenShotP2P(deviceId: String, callback: (suc: String, isPlaying: Boolean) -> Unit) {
        baseP2PPlayerComponent.startScreenShot(
            deviceId, callback = { path -> callback.invoke(path, isPlaying) }
        )
    }

    /**
     * The content text is formatted with the cloud plus name and the buy button with the cloud
     * name.
     */
    fun showCloudPackageDialog(moreClickCallback: () -> Unit,  confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        hideCloudPackageDialog()
        val title = getString(R.string.yr_xplayer_player_open_playback_help_title)
        val content = String.format(getString(R.string.yr_xplayer_player_open_playback_help_content), getString(R.string.yr_xplayer_cloud_plus))
        val positiveText = String.format(getString(R.string.yr_xplayer_player_open_playback_alert_buy_cloud), getString(R.string.yr_xplayer_cloud))
        cloudPackageDialog = YRCompatImageDialog.build(this.supportFragmentManager, this)?.also { dialog ->
            dialog.setTitle(title)
                .setContentText(content)
                .setPositiveTextName(positiveText)
                .setNegativeTextName(getString(R.string.key_base_cancel))
                .setOnPositive {
                    it.dismiss()
                    confirmCallback.invoke()
                }
                .setOnNegative {
                    it.dismiss()
                    cancelCallback.invoke()
                }
        }
        cloudPackageDialog?.show()
    }

    fun hideCloudPackageDialog() {
        cloudPackageDialog?.dismiss()
        cloudPackageDialog = null
    }

    /**
     * Any earlier calendar is released and cleared, so each call builds a new one with fresh
     * decorators for dayCount.
     */
    fun showCalendarView(dayCount: Int, date: String, callback: (String) -> Unit) {
        releaseCalendarView()
        if (calendarView == null) {
            calendarView = YRCalendarView(this, 1)
            calendarView?.setListener(object : YRCalendarView.CalendarListener {
                override fun onReset() {
                }

                override fun onChoose(dataList: List<CalendarDay?>?) {
                }

                override fun onDateSelected(dataList: List<CalendarDay?>?) {
                    if (dataList == null) {
                        return
                    }
                    // Only the first selected day is used.
                    val calendar = dataList.firstOrNull()
                    calendar?.let {
                        XLogHelper.e(TAG, "-->> showCalendarView onDateSelected date $it")
                        val selectedCalendar = DateTimeUtil.getUtcCalendar()
                        // CalendarDay months start at 1 and Calendar months at 0, so month 3
                        // becomes index 2; time is set to midnight.
                        selectedCalendar.set(it.year, it.month - 1, it.day, 0, 0, 0)
                        // Building and formatting in UTC keeps the day from shifting with the
                        // local time zone.
                        val dateStr =
                            DateTimeUtil.getUtcTimeString(
                                selectedCalendar.timeInMillis,
                                "yyyy-MM-dd"
                            )
                        XLogHelper.e(TAG, "-->> showCalendarView onDateSelected dateStr $dateStr")
                        callback.invoke(dateStr)
                    }

                }

            })
        }
        val decorators = mutableListOf<DayViewDecorator>()
        decorators.add(YRCloudDateDecorator(dayCount))
        decorators.add(YRCloudDateUnSelectedDecorator(dayCount))
        calendarView?.addDecorators(decorators)
        calendarView?.selectDate(date)
        // Anchored to the activity's root view at the bottom, centred horizontally.
        calendarView?.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Keeps the reference; releaseCalendarView also clears it.
     */
    fun hideCalendarView() {
        calendarView?.dismiss()
        calendarView?.release()
    }

    fun releaseCalendarView() {
        hideCalendarView()
        calendarView = null
    }

    /**
     * Sized from the player container's last measurement, so both sides are 0 before layout has
     * run.
     */
    fun showThumbnail(thumbnail: ThumbnailImageView, path: String, isVideo: Boolean) {
        val thumbWidth = playerContainer.measuredWidth
        val thumbHeight = playerContainer.measuredHeight
        // Corner radius is 80 dp in landscape and 16 dp in portrait, converted with system
        // metrics; at density 3, 16 dp gives 48 px.
        val corners = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (checkIsLandSpace()) 80f else 16f,
            Resources.getSystem().displayMetrics
        ).toInt()
        thumbnail.showThumbnail(path, isVideo, thumbWidth, thumbHeight,
            R.drawable.common_ic_default_preview_thumbnail, corners)
    }

    /**
     * Same as the overload above, but sized from a caller-given view instead of playerContainer.
     */
    fun showThumbnail(containerView: View, thumbnail: ThumbnailImageView, path: String, isVideo: Boolean) {
        val thumbWidth = containerView.measuredWidth
        val thumbHeight = containerView.measuredHeight
        val corners = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (checkIsLandSpace()) 80f else 16f,
            Resources.getSystem().displayMetrics
        ).toInt()
        thumbnail.showThumbnail(path, isVideo, thumbWidth, thumbHeight,
            R.drawable.common_ic_default_preview_thumbnail, corners)
    }

    fun gotoHomePage() {
        // The activity finishes only once the home page callback runs.
        PlayerHelper.openHomePage {
            finish()
        }
    }

    fun showPermissionBlockedDialog() {
        // Confirm opens the app's settings page so the user can grant the permission there; cancel
        // only logs.
        showPermissionDialog({
            XLogHelper.e(TAG, "-->> permission hide Dialog")
            PermissionHelper.openAppDetail("app_detail") {}
        }, {
            XLogHelper.e(TAG, "-->> permission hideDialog")
        })
    }
}
