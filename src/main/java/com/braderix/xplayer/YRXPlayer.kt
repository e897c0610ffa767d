/*
 * Exposes the player module as a middle service. Callers name a function in the protocol map, and
 * the class matches that name by string and forwards the parameters to XPlayerController. The
 * synchronous request path handles only the preview picture, DNS resolution and rate dialog
 * functions, and returns each result wrapped in okResponse. requestAsync handles those three plus
 * init, page and player opening and device transform, and delivers each result through the
 * listener. Any name that matches nothing yields errorNoFunctionResponse.
 */
package com.braderix.xplayer

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xplayer.controller.XPlayerController

class YRXPlayer : YRMiddleService() {
    private val TAG = YRXPlayer::class.java.simpleName

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // The error goes out only when this check fails and a listener exists; when the check
        // passes, nothing is stored and nothing is sent.
        if (!YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("", protocol) && listener != null) {
            listener.onCall(errorNoFunctionResponse())
        }
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // The checks run in order and the first matching name wins, so a protocol that names
        // get_preview_picture never reaches the later branches.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_preview_picture", protocol)) {
            return okResponse(XPlayerController.getDeviceFilePath(parameters))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_dns_resolution", protocol)) {
            return okResponse(XPlayerController.resolveDnsUrl(parameters))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("show_device_rate", protocol)) {
            // The controller's outcome is not passed back, so the caller gets true whenever this
            // call returns normally.
            XPlayerController.checkRateDialogParams(parameters)
            return okResponse(true)
        } else {
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        XLogHelper.e(TAG, "-->> requestAsync protocol $protocol parameters $parameters")
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init", protocol)) {
            // Each controller callback wraps its value in okResponse; with a null listener the
            // controller still runs but the result is dropped.
            XPlayerController.init(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)) {
            XPlayerController.openPage(parameters) { response ->
                listener?.onCall(okResponse(response))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_live", protocol)) {
            XPlayerController.openLivePlayer(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_playback", protocol)) {
            XPlayerController.openPlayerPlayback(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_live_p2p", protocol)) {
            XPlayerController.openPlayerLiveP2P(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_playback_p2p", protocol)) {
            XPlayerController.openP2PPlaybackPlayer(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("transformdevice", protocol)) {
            XPlayerController.transformDevice(parameters) { listener?.onCall(okResponse(it)) }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_preview_picture", protocol)) {
            // These two branches compute and deliver the result inside mainThread, whereas the
            // synchronous request path computes it on the caller's thread.
            mainThread {
                listener?.onCall(okResponse(XPlayerController.getDeviceFilePath(parameters)))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_dns_resolution", protocol)) {
            mainThread {
                listener?.onCall(okResponse(XPlayerController.resolveDnsUrl(parameters)))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("show_device_rate", protocol)) {
            // Here the listener itself is handed to the controller, so any reply comes from the
            // controller rather than from a wrapped okResponse.
            XPlayerController.checkRateDialogParams(parameters, listener)
        } else {
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun registerSelf(application: Application?) {
        // The stored name is the fully qualified class name, so moving or renaming the class
        // changes what the manager registers under yrxplayer.
        YRMiddleServiceManager.registerServiceClass("yrxplayer", YRXPlayer::class.java.name, "yrxplayer module")
    }
}
