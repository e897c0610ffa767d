/*
 * Renames a device through ParingNetApi and, once the rename succeeds, reads the device info again
 * so that the view learns both the result of the rename and whether the device is online. Both
 * callbacks are nested, so the info read starts only after the rename answers, and neither
 * callback reports anything when there is no view.
 */
package com.braderix.yrxipc.paring.presenter;

import com.mivizo.base.utils.DataFormatUtil;
import com.braderix.yrxipc.paring.util.ParingNetApi;
import com.braderix.yrxipc.paring.view.ICustomNameView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class CustomNamePresenterImpl implements ICustomNamePresenter {

    private ICustomNameView mView;

    public CustomNamePresenterImpl(ICustomNameView view) {
        this.mView = view;
    }

    @Override
    public void updateDeviceName(String deviceId, String name) {

        ParingNetApi.INSTANCE.updateName(deviceId, name, new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, String message) {
                if (mView == null) {
                    return null;
                }
                if (!success) {
                    // A failed rename reports ERROR and always passes online as false.
                    mView.notifyUpdateDeviceNameState("ERROR", false);

                } else {

                    // Runs only after a successful rename, so every report from this callback
                    // carries SUCCESS.
                    ParingNetApi.INSTANCE.getDeviceInfo(deviceId, true, new Function3<Boolean, String, Map<String, ? extends Object>, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean, String s, Map<String, ?> map) {
                            if (mView == null) {
                                return null;
                            }
                            // A failed or empty info read still reports SUCCESS, because the
                            // rename already went through, but it reports the device as offline.
                            if (!aBoolean || map.isEmpty()) {
                                mView.notifyUpdateDeviceNameState("SUCCESS", false);
                                return null;
                            }
                            boolean isOnline = false;
                            int online = DataFormatUtil.INSTANCE.parseParamAsInt(map, "online");
                            // Only a parsed value of exactly 1 counts as online; any other value,
                            // such as 0, leaves isOnline false.
                            if (online == 1) {
                                isOnline = true;
                            }
                            mView.notifyUpdateDeviceNameState("SUCCESS", isOnline);

                            return null;
                        }
                    });
                }
                return null;
            }
        });
    }

}
