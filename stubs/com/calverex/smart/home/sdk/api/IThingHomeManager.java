// Stand-in for the cloud device SDK (com.calverex, not available): the user's homes.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.List;

public interface IThingHomeManager {
    void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                    IThingHomeResultCallback callback);

    void queryHomeList(IThingGetHomeListCallback callback);

    void registerThingHomeChangeListener(IThingHomeChangeListener listener);

    void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener);

    void onDestroy();
}
