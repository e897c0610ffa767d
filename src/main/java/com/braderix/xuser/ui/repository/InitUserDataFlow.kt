package com.braderix.xuser.ui.repository

import com.braderix.YRCXSDK
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.user.UserCompatible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun InitUserDataFlow(): Flow<Boolean> = flow {
    UserCompatible.instance.migrateData()
    // A phone id is saved only when no phone code exists yet.
    if (XUserHelper.instance.getPhoneCode().isEmpty()) {
        XUserHelper.instance.savePhoneId()
    }
    YRUserDataHelper.instance.updateBusinessParams(
        userAccount = YRCXSDK.instance.userAccount,
        region = YRCXSDK.instance.region,
        p2p = YRCXSDK.instance.p2p,
        deviceModel = YRCXSDK.instance.deviceModel,
        device = YRCXSDK.instance.identifier,
        accessToken = YRCXSDK.instance.accessKey,
        clientId = YRCXSDK.instance.clientId,
        brand = YRCXSDK.instance.brand,
        appSecret = YRCXSDK.instance.appSecret,
        ownerId = YRCXSDK.instance.ownerId ?: 0,
        appVersion = YRCXSDK.instance.appVersion
    )
    // Runs only after the business params are set from the SDK.
    UserCompatible.instance.updateServerData()
    // An invalid refresh token ends the session before reporting success
    if (!XUserHelper.instance.isRefreshTokenValid(YRCXSDK.instance.region)) {
        XUserHelper.instance.logout()
        // Pauses 500 ms after logout; true is still emitted, so true means setup finished, not a
        // live session.
        delay(500)
    }
    emit(true)
}
