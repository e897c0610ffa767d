/*
 * Registers with the middle-service router for message pushes and forwards detection pushes to
 * open live screens over EventBus. pushListenerAdd first sends a remove request, then an add
 * request: its "scCallBack_" listener reports success as a boolean, and its trailing callback
 * passes each code-1000 response map to handleOnReceiveMessage. That method filters by account,
 * current activity and push code, copies the fields into a MultiPushDetectMessageExtras and posts
 * it on the default bus. initPush starts this with empty callbacks.
 */
package com.braderix.yrxmultilive.helper

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.sdk.api.network.base.bean.PushCode
import com.braderix.YRCXSDK
import com.braderix.appcore.base.ui.ActivityStack
import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras
import com.braderix.yrxmultilive.ui.activity.DorbevoMultiLiveActivity
import com.braderix.yrxmultilive.ui.activity.WebrtcMultiLiveActivity
import org.greenrobot.eventbus.EventBus

object MultiMsgPushHelper {
    private val TAG = MultiMsgPushHelper::class.java.simpleName

    fun pushListenerAdd(
        callback: (Boolean) -> Unit,
        messageCallback: (Map<String, String>?) -> Unit,
    ) {
        // The remove request goes out before the add request, and its result goes to an empty
        // lambda, so it never affects the add callback.
        pushListenerRemove {}

        val listeners: MutableMap<String, YRMiddleServiceListener>  =
            mutableMapOf<String, YRMiddleServiceListener>()
        // Success is reported by passing responsed to DataFormatUtil.parseBoolean; a null response
        // passes null to that parser.
        val scCallBack: YRMiddleServiceListener = YRMiddleServiceListener { response: YRMiddleServiceResponse<*>? ->
                callback.invoke(
                    DataFormatUtil.parseBoolean(
                        response?.responsed
                    )
                )
        }
        // The remove path registers its listener under this same "scCallBack_" key.
        listeners.put(
            "scCallBack_",
            scCallBack
        )
        // The trailing lambda receives pushed messages; a null response or any code other than
        // 1000 is dropped without logging.
        YRMiddleServiceManager.listening(
            "yrcx://yrmessagepush/pushingListener/add",
            this@MultiMsgPushHelper,
            listeners
        ) { response: YRMiddleServiceResponse<*>? ->
            if (null != response && response.code == 1000) {
                var messageData: Map<String, String>? = null
                val responsedObj =
                    response.responsed
                // When responsed is not a Map, messageData stays null and handleOnReceiveMessage
                // returns at its empty check, so nothing is posted.
                if (responsedObj is Map<*, *>) {
                    messageData = responsedObj as Map<String, String>
                }
                YRLog.e(TAG, "-->>mutliPushHelper messageData \n ${messageData}")
                handleOnReceiveMessage(messageData)
            }
        }
    }

    /**
     * Public, so a caller can feed a map directly; it returns early on a null or empty map, a
     * blank user_account, or a user_account different from YRCXSDK.getUserCountryCode().
     */
    fun handleOnReceiveMessage(messageData: Map<String, String>?) {
        XLogHelper.e(
            TAG,
            "-->>mutliPushHelper MessagePushReceiver messageData $messageData"
        )
        if (null == messageData || messageData.isEmpty()) {
            return
        }
        val userAccount: String = DataFormatUtil.parseParamAsString(messageData, "user_account")
        if (userAccount.isEmpty()) return
        val localCountryCode: String = YRCXSDK.getUserCountryCode()
        if (userAccount != localCountryCode) return
        val pushCodeStr: String =
            DataFormatUtil.parseParamAsString(messageData, "code")
        // The code is parsed once and compared with the PushCode values below; a value matching
        // none of them posts nothing.
        val code: Int = DataFormatUtil.parseInt(pushCodeStr)
        // Nothing is posted unless the current activity is DorbevoMultiLiveActivity, or a
        // WebrtcMultiLiveActivity in landscape. Only motion, sound and PIR detect codes are
        // forwarded.
        var activity = ActivityStack.getInstance().currentActivity()
        YRLog.d(TAG, "-->>mutliPushHelper activity=${activity}")
        //当前处于拉流页面
        if(activity is DorbevoMultiLiveActivity
            || (activity is WebrtcMultiLiveActivity && activity?.isLandscape==true)
        ){
            //检测类型的推送
            if(code == PushCode.MOTION_DETECT.code
                || code == PushCode.SOUND_DETECT.code
                || code == PushCode.PIR_DETECT.code){
                //publish 事件
                val device: String = DataFormatUtil.parseParamAsString(messageData, "device")
                // time, type and utc_time are parsed to Int with the same helper as code, while
                // device and device_id stay as strings.
                val time: Int = DataFormatUtil.parseInt(
                    DataFormatUtil.parseParamAsString(
                        messageData,
                        "time")
                )
                val type: Int = DataFormatUtil.parseInt(
                    DataFormatUtil.parseParamAsString(
                        messageData,
                        "type")
                )
                val utcTime: Int = DataFormatUtil.parseInt(
                    DataFormatUtil.parseParamAsString(
                        messageData,
                        "utc_time")
                )
                val deviceId: String = DataFormatUtil.parseParamAsString(messageData, "device_id")
                // All seven fields, including the already-checked code and user_account, are
                // copied so subscribers need not re-read the raw map.
                val messageExtras = MultiPushDetectMessageExtras()
                messageExtras.setCode(code)
                messageExtras.setUser_account(userAccount)
                messageExtras.setDevice(device)
                messageExtras.setTime(time)
                messageExtras.setType(type)
                messageExtras.setUtc_time(utcTime)
                messageExtras.setDevice_id(deviceId)
                // Only subscribers registered on the default bus when this runs receive the event.
                EventBus.getDefault().post(messageExtras)
            }
        }
    }

    // 移除监听推送
    fun pushListenerRemove(callback: (Boolean) -> Unit) {
        val listeners: MutableMap<String, YRMiddleServiceListener> =
            mutableMapOf<String, YRMiddleServiceListener>()
        listeners.put(
            "scCallBack_"
        ) { response: YRMiddleServiceResponse<*>? ->
            callback.invoke(
                DataFormatUtil.parseBoolean(
                    response?.responsed
                )
            )
        }
        YRMiddleServiceManager.listening(
            "yrcx://yrmessagepush/pushingListener/remove",
            this@MultiMsgPushHelper,
            listeners
        ) {}
    }

    /**
     * Both callbacks are empty, so the success result is discarded and incoming detection pushes
     * only show up as EventBus posts.
     */
    fun initPush(){
        //监听直播界面直播推送
        pushListenerAdd({
            
        }, {

        })
    }
}
