/*
 * Decides which start state to report and loads user data before deciding. initUserData collects
 * the repository flow on the IO dispatcher and, for each emission, calls checkAppState with isInit
 * true, which runs post-login setup and the security check before reporting. updateActiveMsgStatus
 * passes each repository result map straight to the caller. All collection runs in viewModelScope,
 * so callbacks stop once the view model is cleared.
 */
package com.braderix.xuser.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserEventTrackHelper
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.repository.YRUserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRSplashViewModel() : ViewModel() {

    /**
     * Reports 1 when login info is complete, otherwise 2 if appIsStarted is set and 3 if not; for
     * example, a logged-out user whose app has not started gets 3. With isInit false it only
     * reports and skips initialization.
     */
    fun checkAppState(isInit:Boolean = false, callback: (state: Int) -> Unit) {

        val isLogon = XUserHelper.isLoginInfoComplete()

        if (isLogon) {
            if (isInit){
                XUserHelper.initAfterLogin()
                // trackLogin is handed to the security check as its callback rather than called
                // here directly.
                XUserHelper.runSecurityCheck{
                    XUserEventTrackHelper.trackLogin()
                }
            }
            callback(1)
        } else {
            if (isInit){
                XUserHelper.runSecurityCheck{
                }
            }
            val appStarted = XUserConfigureManager.appIsStarted
            if (appStarted){
                callback(2)
            }else{
                callback(3)
            }
        }

    }

    fun initUserData(callback: (isSuccess: Int) -> Unit) {
        viewModelScope.launch {
            YRUserRepository.initUserData()
                .flowOn(Dispatchers.IO)
                .collect {
                    // The emitted value is ignored, so the callback receives the state code 1, 2
                    // or 3 from checkAppState.
                    checkAppState(true,callback)

                }
        }
    }

    fun updateActiveMsgStatus(msgId:String, callback: (data:Map<String,Any>) -> Unit) {
        viewModelScope.launch {
            YRUserRepository.updateActiveMsgStatus(msgId)
                .flowOn(Dispatchers.IO)
                .collect {
                    callback(it)
                }
        }
    }


}
