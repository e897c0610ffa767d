/*
 * Implements IDeviceWelteTraManager by forwarding each call, with its arguments and
 * Business.ResultListener unchanged, to a WelteTraBusiness delegate created with the instance.
 * Results arrive only through the listener passed in; this class keeps no state other than the
 * delegate. Every method calls through a null-safe call, so setting the delegate to null makes
 * each call do nothing and its listener is never invoked. onDestroy forwards to the delegate but
 * keeps the reference, so calls after it still reach the same delegate.
 */
package weltetra

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.weltetra.IDeviceWelteTraManager

class DeviceWelteTraManagerImpl : IDeviceWelteTraManager {
    /**
     * Exposed as a plain public field to Java callers, who can swap or null it at any time.
     */
    @JvmField
    var delegate: WelteTraBusiness? = WelteTraBusiness()

    override fun disableWelteTraGroup(
        welteTraId: Long,
        gid: Long,
        listener: Business.ResultListener,
    ) {
        delegate?.disableWelteTraGroup(welteTraId, gid, listener)
    }

    override fun enableWelteTraGroup(
        welteTraId: Long,
        gid: Long,
        listener: Business.ResultListener,
    ) {
        delegate?.enableWelteTraGroup(welteTraId, gid, listener)
    }

    override fun getBoundWelteTraGroupInfo(
        deviceId: String,
        sourceDevId: String,
        sourceDpId: String,
        sourceDpType: String,
        gid: Long,
        listener: Business.ResultListener,
    ) {
        delegate?.getBoundWelteTraGroupInfo(
            deviceId,
            sourceDevId,
            sourceDpId,
            sourceDpType,
            gid,
            listener
        )
    }

    override fun getDeviceDpI18N(deviceId: String, gid: Long, listener: Business.ResultListener) {
        delegate?.getDeviceDpI18N(deviceId, gid, listener)
    }

    override fun getDeviceSupportWelteTraDps(deviceId: String, listener: Business.ResultListener) {
        delegate?.getDeviceSupportWelteTraDps(deviceId, listener)
    }

    override fun getPidListOfSupportBLE1(listener: Business.ResultListener) {
        delegate?.getPidListOfSupportBLE1(listener)
    }

    override fun getSupportWelteTraGroupDeviceList(gid: Long, listener: Business.ResultListener) {
        delegate?.getSupportWelteTraGroupDeviceList(gid, listener)
    }

    /**
     * The delegate is not cleared here, so the manager remains usable after destruction.
     */
    override fun onDestroy() {
        delegate?.onDestroy()
    }

    /**
     * This overload adds dpId; the overload below omits it, and each reaches the matching delegate
     * overload.
     */
    override fun queryWelteTraGroupInfo(deviceId: String, dpId: Int, gid: Long, listener: Business.ResultListener) {
        delegate?.queryWelteTraGroupInfo(deviceId, dpId, gid, listener)
    }

    override fun queryWelteTraGroupInfo(deviceId: String, gid: Long, listener: Business.ResultListener) {
        delegate?.queryWelteTraGroupInfo(deviceId, gid, listener)
    }

    /**
     * deviceIds arrives as one String and is passed on without parsing or splitting.
     */
    override fun updateDeviceSyncControlGroup(gid: Long, deviceIds: String, fromMcId: Long,
        toMcId: Long, listener: Business.ResultListener
    ) {
        delegate?.updateDeviceSyncControlGroup(gid, deviceIds, fromMcId, toMcId, listener)
    }

    override fun updateWelteTraGroup(groupExpr: String, gid: Long, listener: Business.ResultListener) {
        delegate?.updateWelteTraGroup(groupExpr, gid, listener)
    }
}
