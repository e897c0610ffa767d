/*
 * Prepares user data in a fixed order: it migrates stored data, makes sure a phone id exists,
 * copies SDK values into business parameters and refreshes server data. It then logs out if the
 * refresh token is invalid, and finally emits true.
 */
package com.braderix.xuser.ui.repository

import com.braderix.YRCXSDK
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.user.UserCompatible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun InitUserDataFlow(): Flow<Boolean> = flow {
    UserCompatible.migrateData()
    if (XUserHelper.getPhoneCode().isEmpty()) {
        // A phone id is saved only when no phone code is stored yet.
        XUserHelper.savePhoneId()
    }
    YRUserDataHelper.updateBusinessParams(
        uid = YRCXSDK.getUserAccount(),
        token = YRCXSDK.getRegion(),
        webUrl = YRCXSDK.getP2p(),
        s3Url = YRCXSDK.getDeviceModel(),
        hdns = YRCXSDK.getIdentifier(),
        region = YRCXSDK.accessKey,
        wsUrl = YRCXSDK.getClientId(),
        refreshToken = YRCXSDK.getBrand(),
        dcUrl = YRCXSDK.getAppSecret(),
        webUrl3 = YRCXSDK.getAppVersion()
    )
    UserCompatible.updateServerData()
    // An invalid refresh token ends the session before reporting success
    if (!XUserHelper.checkRefreshTokenValid(YRCXSDK.getRegion())) {
        XUserHelper.logout()
        // Waits half a second after logout before true is emitted.
        delay(500)
    }
    emit(true)
}
