/*
 * Maps a cloud package response onto cloud flags in a shared device info map and persists them for
 * the account's device. Code 1000 with data sets openCloud, isRenewal and isEvent from the
 * package. Code 1212 sets all three to false. Any other code, or a null response, leaves the map
 * unchanged. The same deviceInfoMap instance is changed in place and re-emitted, so callers
 * holding it see the changes.
 */
package com.braderix.yripc.middleservice.manager

import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import rx.Observable

// (BaseResponse<Map<String, Any>>?) -> Observable<out Map<String, Any>>
internal class PackInfoMapMapper(
    private val deviceInfoMap: MutableMap<String, Any>,
    private val account: String,
    private val deviceId: String
) :
    (BaseResponse<Map<String, Any>>?) -> Observable<out Map<String, Any>> {
    override fun invoke(packInfo: BaseResponse<Map<String, Any>>?): Observable<out Map<String, Any>> {
        if (packInfo?.code == 1000 && packInfo.data != null) {
            val pack = packInfo.data as MutableMap<String, Any>
            // Compares the package zone with 0f. For example, zone 0 falls back to CountryUtil's
            // time zone, while a zone of 8 is used as is.
            val isTimeZone =
                (YRDeviceAttrHelper.getZone(pack) == 0 * 1F) //时区为0时改用 CountryUtil 的时区
            val zone =
                if (isTimeZone) CountryUtil.getTimeZone() else YRDeviceAttrHelper.getZone(
                    pack
                )
            // Cloud counts as open when the end time is still valid in the chosen zone.
            val isOpenCloud = YRIPCHelper.isCloudTimeValid(
                YRDeviceAttrHelper.getEndTime(pack),
                zone
            )
            val isRenewal =
                YRIPCHelper.isNonZeroStatus(YRDeviceAttrHelper.getStatus(pack))
            val isEventCloudOpenState = YRIPCHelper.isEventEnabled(pack)

            deviceInfoMap["openCloud"] = isOpenCloud
            deviceInfoMap["isRenewal"] = isRenewal
            deviceInfoMap["isEvent"] = isEventCloudOpenState

            YRIPCHelper.updateDeviceCloud(
                false,
                account,
                deviceId,
                isOpenCloud,
                isRenewal,
                isEventCloudOpenState
            )

        } else if (packInfo != null && packInfo.code == 1212) {
            deviceInfoMap["openCloud"] = false
            deviceInfoMap["isRenewal"] = false
            deviceInfoMap["isEvent"] = false
            YRIPCHelper.updateDeviceCloud(false, account, deviceId, false, false, true)
        }


        return Observable.just(deviceInfoMap)
    }
}
