/*
 * Adds device commands and player control on top of the P2P player component: speaker and alarm
 * queries, alarm and white-light switches, live and SD-card playback start, seek, and talk and
 * wave-out switching. Every method reports through a callback, and those that check for a null
 * player answer false at once. sendAlarm chains checkDeviceSpeakerState and
 * switchTalkAndWaveOutForced so that talk and wave-out are closed before the alarm is enabled.
 * Device commands count as successful through isSuccessCode, while the player start calls treat
 * error code 0 as success.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.p2p.YRP2PDeviceCmdApi
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.helper.YRCallingHelper
import com.braderix.xplayer.ui.viewmodel.YRP2PPlayerComponentViewModel
import com.braderix.xplayer.widget.P2PPlayerContainerView

class YRXP2PPlayerComponent : YRP2PPlayerComponent {
    private val tag: String = YRXP2PPlayerComponent::class.java.simpleName

    constructor(modelId: String, deviceId: String, verControl: Int, playerVM: YRP2PPlayerComponentViewModel, p2pPlayer: DorbevoMediaPlayer?, playerContainer: P2PPlayerContainerView?) : super(modelId, deviceId, verControl, playerVM, p2pPlayer, playerContainer)

    /**
     * Built from playerVM on first access only.
     */
    private val callingHelper by lazy { YRCallingHelper(playerVM) }

    /** The doorbell call of the device (call screen). */
    fun fetchShareMessages(): YRCallingHelper = callingHelper

    /**
     * On a failed query the callback gets the caller's defaults. On success, a null body gives
     * false for both flags.
     */
    fun checkDeviceSpeakerState(defaultTalkOn: Boolean = false, defaultAlarmOn: Boolean = false, callback: (talkOn: Boolean, alarmOn: Boolean) -> Unit) {
        YRP2PDeviceCmdApi.getSpeakerInfo(deviceId) { errorCode, body ->
            if (YRP2PDeviceCmdApi.isSuccessCode(errorCode)) {
                val talkSoundOpen = body?.talkSoundOpen == true
                val alarmSoundOpen = body?.alarmSoundOpen == true
                YRLog.e(
                    tag,
                    "-->> checkSpeaker talkSoundOpen $talkSoundOpen alarmSoundOpen $alarmSoundOpen"
                )
                callback(talkSoundOpen, alarmSoundOpen)
            } else {
                callback(defaultTalkOn, defaultAlarmOn)
            }
        }
    }

    fun seekPlayer(deviceId: String, timestamp: Long, callback: (ok: Boolean) -> Unit) {
        if (player == null) {
            callback(false)
            return
        }

        // The timestamp is narrowed with toInt, so values beyond the Int range wrap. The
        // callback's true only means the seek was issued, not that it finished.
        player?.seek(timestamp.toInt())
        callback(true)
    }

    fun sendAlarm(deviceId: String, on: Boolean, callback: (ok: Boolean, needUpdateTalkPluginState: Boolean) -> Unit) {
        // Switching off skips the speaker checks, so needUpdateTalkPluginState is always false
        // here.
        if (!on) {
            YRP2PDeviceCmdApi.setAlarmEnabled(deviceId, on) { errorCode ->
                callback(YRP2PDeviceCmdApi.isSuccessCode(errorCode), false)
            }
            return
        }
        // Talk and wave-out are closed first before the alarm is switched on
        checkDeviceSpeakerState(defaultTalkOn = true) { talkSoundOpen, alarmSoundOpen ->
            val needCloseIntercom = talkSoundOpen || player?.isWaveout == true
            if (needCloseIntercom) {
                switchTalkAndWaveOutForced(deviceId, enableSpeaker = false, enableMic = false, force = true) { ok ->
                    if (ok) {
                        // The values from this second query are ignored. The decision below rests
                        // on the player's own isTalking and isWaveout flags.
                        checkDeviceSpeakerState(defaultTalkOn = player?.isWaveout == true) { _, _ ->
                            if (player?.isTalking != true && player?.isWaveout != true) {
                                // The alarm request is sent only after the 1500L delay passed to
                                // mainThread.
                                mainThread(1500L) {
                                    YRP2PDeviceCmdApi.setAlarmEnabled(deviceId, on) { errorCode ->
                                        callback(YRP2PDeviceCmdApi.isSuccessCode(errorCode), true)
                                    }
                                }
                            } else {
                                // Talk or wave-out is still active, so this reports failure but
                                // still asks the caller to refresh the talk state.
                                callback(false, true)
                            }
                        }
                    } else {
                        // Closing talk and wave-out failed, so nothing was changed and both flags
                        // are false.
                        callback(false, false)
                    }
                }
            } else {
                YRP2PDeviceCmdApi.setAlarmEnabled(deviceId, on) { errorCode ->
                    callback(YRP2PDeviceCmdApi.isSuccessCode(errorCode), true)
                }
            }
        }
    }

    fun sendWhiteLightSettingLevel(deviceId: String, level: Int, callback: (ok: Boolean) -> Unit) {
        // The level is sent unchecked, wrapped in a map under the key "lightLevel".
        YRP2PDeviceCmdApi.setLightLevel(deviceId, mapOf("lightLevel" to level)) { errorCode ->
            callback(YRP2PDeviceCmdApi.isSuccessCode(errorCode))
        }
    }

    fun sendWhiteLightSwitch(deviceId: String, on: Boolean, callback: (ok: Boolean) -> Unit) {
        YRP2PDeviceCmdApi.setLightEnabled(deviceId, on) { errorCode ->
            callback(YRP2PDeviceCmdApi.isSuccessCode(errorCode))
        }
    }

    fun startLive(deviceId: String, modelType: Int, quality: Int, productType: Int, callback: (ok: Boolean) -> Unit) {

        if (player == null) {
            callback(false)
            return
        }

        // Tracking happens before the start call, so it is recorded even when the start fails.
        PlayerHelper.trackDevicePlayback8(deviceId)

        // Product type picks the Mh or Dorbevo start call. Error code 0 means success.
        if (YRP2PDeviceCmdApi.isAlarmCamProductType(productType)) {
            player?.startMhLive(deviceId, 0, modelType, quality) { errorCode ->
                callback(errorCode == 0)
            }
        } else {
            player?.startDorbevoLive(deviceId, 0, modelType, quality) { errorCode ->
                callback(errorCode == 0)
            }
        }
    }

    fun startPlayback(deviceId: String, timeStamp: Long, modelType: Int, productType: Int, callback: (ok: Boolean) -> Unit) {

        if (player == null) {
            callback(false)
            return
        }

        if (YRP2PDeviceCmdApi.isAlarmCamProductType(productType)) {
            // Stream index 0 is always passed, and the timestamp is narrowed with toInt as in
            // seekPlayer.
            player?.startMhSDPlayback(deviceId, 0, modelType, timeStamp.toInt()) { errorCode ->
                callback(errorCode == 0)
            }
        } else {
            player?.startDorbevoSDPlayback(deviceId, 0, modelType, timeStamp.toInt()) { errorCode ->
                callback(errorCode == 0)
            }
        }
    }

    fun switchTalkAndWaveOut(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (ok: Boolean) -> Unit) {
        // The non-forced path skips talk and wave-out calls that would not change the current
        // state.
        switchTalkAndWaveOutForced(deviceId, enableSpeaker, enableMic, false, callback)
    }

    fun switchTalkAndWaveOutForced(deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, force: Boolean, callback: (ok: Boolean) -> Unit) {
        if (player == null) {
            callback(false)
            return
        }

        // The request is recorded before any change, with an empty callback, whatever the outcome.
        recordTalkAndWaveOut(enableSpeaker, enableMic, source = "talk and waveout") { }
        // Unless forced, only touch the talk state when it differs from the requested one
        if (force || player?.isTalking != enableSpeaker) {
            if (enableSpeaker) {
                // The result of startTalk is ignored and does not affect the callback.
                player?.startTalk { }
            } else {
                player?.stopTalk()
            }
        }

        // Both branches report true, so the callback does not show whether anything changed. For
        // example, with force false, isWaveout already true and enableMic true, no call is made
        // and the callback still gets true.
        if (force || player?.isWaveout() != enableMic) {
            player?.setWaveoutState(enableMic)
            callback(true)
        } else {
            callback(true)
        }
    }


}
