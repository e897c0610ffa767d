/*
 * Renames a device through ParingNetApi, then refreshes its data before telling the view SUCCESS
 * or ERROR. Each step runs inside the previous step's callback, so a later step starts only after
 * the earlier one succeeds. The gateway variant also stores the fresh device info and child list
 * in GatewayParingCacheHelper, while the sub-device variant only re-reads the info. In
 * updateGatewayName a null view at any step ends the chain.
 */
package com.braderix.yrxipc.paring.presenter;

import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;
import com.braderix.yrxipc.paring.util.ParingNetApi;
import com.braderix.yrxipc.paring.view.IGatewayNameView;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class GatewayNamePresenterImpl implements IGatewayNamePresenter {

    /**
     * Checked for null in each callback before use.
     */
    private IGatewayNameView mView;

    public GatewayNamePresenterImpl(IGatewayNameView mView) {
        this.mView = mView;
    }

    @Override
    public void nameSubDevice(String gatewayDeviceId, String gatewayName, String deviceId, String deviceName) {
        // The rename comes first; only a successful rename leads to the getDeviceInfo refresh, and
        // the view hears SUCCESS only if that refresh also succeeds. The fetched info is not
        // cached here, unlike in updateGatewayName.
        ParingNetApi.INSTANCE.updateName(deviceId, deviceName, new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, String msg) {
                if (!success) {
                    if (null != mView) {
                        mView.notifyNameSubDeviceState("ERROR");
                    }
                    return null;
                }
                ParingNetApi.INSTANCE.getDeviceInfo(deviceId, true, new Function3<Boolean, String, Map<String, ? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(Boolean success, String msg, Map<String, ?> map) {
                        if (null == mView) {
                            return null;
                        }
                        mView.notifyNameSubDeviceState(success ? "SUCCESS" : "ERROR");
                        return null;
                    }
                });
                return null;
            }
        });
    }

    @Override
    public void updateGatewayName(String gatewayDeviceId, String gatewayName, String deviceId, String deviceName) {
        // Three chained calls: rename, fetch device info, fetch child list. Any failure reports
        // ERROR and stops the chain.
        ParingNetApi.INSTANCE.updateName(deviceId, deviceName, new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, String msg) {
                if (null == mView) {
                    return null;
                }
                // A failed rename reports "ERROR" and skips the refresh.
                if (!success) {
                    mView.notifyUpdateGatewayNameState("ERROR");
                    return null;
                }
                ParingNetApi.INSTANCE.getDeviceInfo(deviceId, true, new Function3<Boolean, String, Map<String, ?>, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean, String msg, Map<String, ?> deviceInfo) {
                        if (null == mView) {
                            return null;
                        }
                        if (!aBoolean) {
                            mView.notifyUpdateGatewayNameState("ERROR");
                            return null;
                        }
                        // Info is cached before the child list is requested, so a later child-list
                        // failure still leaves the new info in the cache.
                        GatewayParingCacheHelper.INSTANCE.addDeviceInfo(deviceId, deviceInfo);
                        ParingNetApi.INSTANCE.getGatewayChildList(deviceId, new Function2<Boolean, List<? extends Map<String, ? extends Object>>, Unit>() {
                            @Override
                            public Unit invoke(Boolean result, List<? extends Map<String, ? extends Object>> mapList) {
                                if (null == mView) {
                                    return null;
                                }
                                if (!result) {
                                    mView.notifyUpdateGatewayNameState("ERROR");
                                    return null;
                                }
                                // SUCCESS is sent only after the children are stored, so the view
                                // can read a complete cache.
                                GatewayParingCacheHelper.INSTANCE.updateChild(deviceId, mapList);
                                mView.notifyUpdateGatewayNameState("SUCCESS");
                                return null;
                            }
                        });
                        return null;
                    }
                });
                return null;
            }
        });
    }
}
