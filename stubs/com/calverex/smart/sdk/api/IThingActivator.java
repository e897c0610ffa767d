// Stand-in for the cloud device SDK (com.calverex, not available): a Wi-Fi (AP/EZ) pairing run.
package com.calverex.smart.sdk.api;

public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();
}
