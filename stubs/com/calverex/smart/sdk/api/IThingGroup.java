// Stand-in for the cloud device SDK (com.calverex, not available): one group: data points, listener, name, devices, dismissal.
package com.calverex.smart.sdk.api;

public interface IThingGroup {
    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void publishDps(String dps, IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    /** Replaces the group's devices with these ids. */
    void updateDeviceList(java.util.List<String> devIds, IResultCallback callback);

    void onDestroy();
}
