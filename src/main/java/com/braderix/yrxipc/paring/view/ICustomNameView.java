/*
 * Receives the outcome of a device-name update: result text and a success flag.
 */
package com.braderix.yrxipc.paring.view;

public interface ICustomNameView {
    void notifyUpdateDeviceNameState(String result, boolean isSuccess);
}
