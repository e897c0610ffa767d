/*
 * Embeds a DorbevoMediaPlayer in a React Native view to drive live playback, two-way talk,
 * recording and snapshots, and relays each player callback to JavaScript. The constructor only
 * creates the player. initPlayer must then store the device id and model, attach the player as a
 * full-size child and register the listener. Recording and snapshot calls hand back the planned
 * file path at once. The player's onRecordStop and onSnapShot callbacks later register the
 * finished file with the media store, 500 ms later on the main thread. Every event goes out
 * through sendEvent, which needs the view's context to be a ReactContext.
 */
package com.braderix.rnp2pplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.apeman.react.bridge.Arguments
import com.apeman.react.bridge.ReactContext
import com.apeman.react.uimanager.events.RCTEventEmitter
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.braderix.yripc.bean.IpcType
import com.dorbevo.sdk.helper.DeviceHelper
import com.dorbevo.sdk.listener.OnPlayerListener
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.rnp2pplayer.util.MediaStoreUtil
import com.braderix.rnp2pplayer.util.PermissionHelper
import com.braderix.rnp2pplayer.util.PlayerFileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * LinearLayout that owns one DorbevoMediaPlayer and forwards every player callback to JavaScript as
 * an "onRecvData" event, with a "listener" key naming the callback.
 */
class YRP2PPlayer : LinearLayout {
    /**
     * Set by createPlayer during construction and replaceable through playerView; every use goes
     * through ?. so a null player makes each command do nothing.
     */
    private var mediaPlayer: DorbevoMediaPlayer? = null
    private val logTag = this.javaClass.simpleName

    /**
     * Empty until initPlayer; startPlayer passes model and deviceId to startDorbevoLive, and
     * deviceId also picks the capture and media-store folders.
     */
    var model = ""
    var deviceId = ""


    /**
     * The setter only swaps the reference: it neither adds the new player as a child nor registers
     * the listener, so initPlayer has to run afterwards for it to show and report events.
     */
    var playerView: DorbevoMediaPlayer?
    get() = mediaPlayer
    set(player) {
        this.mediaPlayer = player
    }


    constructor(context: Context) : this(context, null)

    /**
     * Both constructors end here, so the player exists before initPlayer or any command is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        createPlayer(context,attrs)
    }

    fun initPlayer(deviceId: String, model: String) {
        YRLog.e(logTag, "-->> initPlayer deviceId $deviceId model $model")
        this.model = model
        this.deviceId = deviceId
        // MATCH_PARENT in both directions makes the player fill this layout.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mediaPlayer?.also {
            it.layoutParams = layoutParams
            // Android rejects adding a child that already has a parent with IllegalStateException,
            // so initPlayer is only safe once per player instance.
            this.addView(it)
        }
        // Without this registration no player callback reaches JavaScript.
        initListener()
    }

    fun sendEvent(params: Map<String, Any>) {
        // The unchecked cast throws ClassCastException if this view is hosted outside a
        // ReactContext.
        val context = this.context as ReactContext
        val writeParams = Arguments.makeNativeMap(params)
        YRLog.v(logTag, "----->>initListener websocket receiveMsg1111====$writeParams")
        val eventEmitter = context.getJSModule(RCTEventEmitter::class.java)
        // The view id tells React Native which mounted component the event belongs to.
        eventEmitter?.receiveEvent(this.id, "onRecvData", writeParams)
    }

    fun startPlayer() {
        // The model type passed to the player comes from the IpcType derived from model, together
        // with the raw model string.
        YRLog.d(logTag, "-->> startPlayer deviceId $deviceId model $model modelType=${DeviceHelper.getModelType(IpcType.getIpcType(model), model)}")
        mediaPlayer?.startDorbevoLive(deviceId, 0, DeviceHelper.getModelType(IpcType.getIpcType(model),model),0) {

        }
    }

    fun startRecording(isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        // Directory from getScreenshotPath, then the separator, then a timestamped .mp4 name; if
        // the directory is null it falls back to "", so the path begins at the root separator.
        val fullPath =
            (PlayerFileUtil.getScreenshotPath(application, deviceId, isPrivateForce) ?: "")  + File.separator+ PlayerFileUtil.createTimestampFileName("mp4")
        mediaPlayer?.startRecord(fullPath)
        // The callback gets the intended path before the player confirms anything; the actual
        // result arrives later through onRecordStart.
        callback(fullPath)
    }

    fun startScreenShot(isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        val fullPath =
            (PlayerFileUtil.getScreenshotPath(application, deviceId, isPrivateForce) ?: "") + File.separator+ PlayerFileUtil.createTimestampFileName("jpg")
        // Success is reported separately by onSnapShot, which blanks the path when the file is
        // missing or empty.
        mediaPlayer?.snapShot(fullPath)
        callback(fullPath)
    }


    fun stopRecording(callback: (String?) -> Unit) {
        mediaPlayer?.stopRecord()
    }

    /**
     * Launched in the owner's lifecycleScope, so the copy is cancelled when that lifecycle is
     * destroyed.
     */
    fun syncMediaStore(mediaType: String,path: String,relativeSubFolder: String,lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            flow {
                YRLog.v(logTag,"---->>>mediaType=${mediaType} path=${path} relativeSubFolder=${relativeSubFolder} life=${lifecycleOwner}")
                // Only these two MIME types are copied; any other value skips straight to emitting
                // the path.
                when (mediaType) {
                    "image/jpeg" -> {
                        MediaStoreUtil.saveImageToPictures(
                            application, path, relativeSubFolder,"","",mediaType,""
                        )
                    }
                    "video/mp4" -> {
                        MediaStoreUtil.saveVideoToMovies(
                            application, path, relativeSubFolder, "", "",mediaType,""
                        )
                    }
                }
                // The collector ignores the value; collect is what runs the flow, and flowOn moves
                // the copy onto Dispatchers.IO.
                emit(path)
            }.flowOn(Dispatchers.IO).collect {
            }
        }
    }

    fun setTalkEnabled(enableSpeaker: Boolean) {
        // Enabling starts talk and switches waveout on only if it is off; disabling stops talk and
        // switches it off only if it is on.
        if(enableSpeaker) {
            mediaPlayer?.startTalk(null)
            if(mediaPlayer != null && !mediaPlayer!!.isWaveout){
                mediaPlayer?.setWaveoutState(true)
            }
        } else {
            mediaPlayer?.stopTalk()
            if(mediaPlayer != null && mediaPlayer!!.isWaveout) {
                mediaPlayer?.setWaveoutState(false)
            }
        }
    }

    /**
     * attrs is accepted but not used.
     */
    fun createPlayer(context: Context,attrs: AttributeSet?){
        mediaPlayer = DorbevoMediaPlayer(context)
    }

    fun initListener(){
        // Each callback sends a map whose "listener" key names the callback, plus that callback's
        // own values.
        mediaPlayer?.setPlayerListener(object : OnPlayerListener{
            override fun onAudioStart(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onAudioStart",
                    )
                sendEvent(args)
            }

            override fun onAudioStop(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onAudioStop",
                )
                sendEvent(args)
            }

            override fun onBitrate(player: DorbevoMediaPlayer?, bitrate: Double) {
                val args = mapOf(
                    "listener" to "onBitrate",
                    "bitrate" to bitrate,
                )
                sendEvent(args)
            }

            override fun onBufferingStart(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onBufferingStart",
                )
                sendEvent(args)
            }

            override fun onBufferingStop(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onBufferingStop",
                )
                sendEvent(args)
            }

            override fun onFps(player: DorbevoMediaPlayer?, fps: Int) {
                val args = mapOf(
                    "listener" to "onFps",
                    "fps" to fps,
                )
                sendEvent(args)
            }

            override fun onPlayFileBad(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onPlayFileBad",
                )
                sendEvent(args)
            }

            override fun onPlayFinish(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onPlayFinish",
                )
                sendEvent(args)
            }

            override fun onPlayOneFinish(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onPlayOneFinish",
                )
                sendEvent(args)
            }

            override fun onRecordStart(player: DorbevoMediaPlayer?, result: Boolean, file: String) {
                YRLog.e(logTag, "-->> startRecording path $file")
                val args = mapOf(
                    "listener" to "onRecordStart",
                    "result" to result,
                    "file" to file,
                )
                sendEvent(args)
            }

            override fun onRecordStop(player: DorbevoMediaPlayer?, result: Boolean, file: String) {
                YRLog.e(logTag, "-->> stopRecording path $file")
                // After the 500 ms delay, with storage permission the file is copied into the
                // media store under the recording folder, using the current activity as lifecycle
                // owner; if that activity is not an AppCompatActivity nothing is copied. Without
                // permission the file is only scanned.
                mainThread(500) {
                    if(PermissionHelper.hasStoragePermission()){
                        (YRActivityManager.currentActivity as? AppCompatActivity)?.let { ac ->
                            syncMediaStore("video/mp4",file,PlayerFileUtil.getRecordingPath(application,this@YRP2PPlayer.deviceId)?:"",ac)
                        }
                    } else {
                        PlayerFileUtil.scanMediaFile(application,file)
                    }
                }
                val args = mapOf(
                    "listener" to "onRecordStop",
                    "result" to result,
                    "file" to file,
                )
                // Sent at once, before the delayed media-store work runs.
                sendEvent(args)
            }

            override fun onRecordTimer(player: DorbevoMediaPlayer?, duration: Int) {
                val args = mapOf(
                    "listener" to "onRecordTimer",
                    "duration" to duration,
                )
                sendEvent(args)
            }

            override fun onSnapShot(player: DorbevoMediaPlayer?, result: Boolean, path: String) {
                mainThread(500) {
                    if(PermissionHelper.hasStoragePermission()){
                        (YRActivityManager.currentActivity as? AppCompatActivity)?.let { ac ->
                            syncMediaStore("image/jpeg",path,PlayerFileUtil.getScreenshotDirPath(application,this@YRP2PPlayer.deviceId)?:"",ac)
                        }
                    } else {
                        PlayerFileUtil.scanMediaFile(application,path)
                    }
                }
                // Mutable because the "path" entry is added below.
                val args = mutableMapOf(
                    "listener" to "onSnapShot",
                    "result" to result,
                )
                val file = File(path)
                YRLog.i(logTag, "----->>file===>>>>${file.length()} exist=${file.exists()}")
                // A missing or zero-byte file sends path "" while result still carries the
                // player's own flag, so JavaScript can tell that no usable image exists.
                if(file.exists() && file.length() > 0){
                    args["path"] = path
                } else {
                    args["path"] = ""
                }
                YRLog.i(logTag, "----->>file===>>>> map===$args")
                sendEvent(args)
            }

            override fun onTalkingStart(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onTalkingStart",
                )
                sendEvent(args)
            }

            override fun onTalkingStop(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onTalkingStop",
                )
                sendEvent(args)
            }

            override fun onVideoStart(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onVideoStart",
                )
                sendEvent(args)
            }

            override fun onVideoStop(player: DorbevoMediaPlayer?) {
                val args = mapOf(
                    "listener" to "onVideoStop",
                )
                sendEvent(args)
            }

        })
    }

    /**
     * Releases the player; stopPlayer only stops playback.
     */
    fun destroyPlayer() {
        mediaPlayer?.destroy()
    }

    fun stopPlayer() {
        mediaPlayer?.stop()
    }

    /**
     * Sets waveout directly, with no talk start or stop, unlike setTalkEnabled.
     */
    fun setWaveoutOn(waveoutOn: Boolean) {
        mediaPlayer?.setWaveoutState(waveoutOn)
    }

}
