/*
 * Receives result strings for renaming a gateway and naming its sub-device.
 */
package com.braderix.yrxipc.paring.view;

public interface IGatewayNameView {

    void notifyUpdateGatewayNameState(String result);

    void notifyNameSubDeviceState(String result);
}
