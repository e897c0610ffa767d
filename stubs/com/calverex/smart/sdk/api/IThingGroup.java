// Stand-in for the cloud device SDK (com.calverex, not available): one group: data points, listener, name, dismissal.
package com.calverex.smart.sdk.api;

public interface IThingGroup {
    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void publishDps(String dps, IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    void onDestroy();
}
