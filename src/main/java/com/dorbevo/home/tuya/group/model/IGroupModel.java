/*
 * Declares group operations: sending one data-point command or a map of them with a result
 * callback, attaching or detaching an SDK group listener, and releasing.
 */
package com.dorbevo.home.tuya.group.model;

import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;

public interface IGroupModel {
    void sendCommands(Map<String, Object> dpCommands, IResultCallback callback);
    void sendCommand(String dpCode, Object value, IResultCallback callback);
    void registerListener(IGroupListener groupListener);
    void unRegisterListener();
    void release();
}
