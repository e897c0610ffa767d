package com.dorbevo.home.tuya.group.model;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps one group's SDK handle: publishes data points to every device of the group.
 */
public class GroupModelImpl implements IGroupModel {

    private IThingGroup mGroup;

    public GroupModelImpl(long groupId) {
        try {
            mGroup = ThingHomeSdk.newGroupInstance(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCommands(Map<String, Object> dpCommands, IResultCallback callback) {
        if (mGroup != null) {
            mGroup.publishDps(new Gson().toJson(dpCommands), callback);
        }
    }

    @Override
    public void sendCommand(String dpCode, Object value, IResultCallback callback) {
        Map<String, Object> temp = new HashMap<>();
        temp.put(dpCode, value);
        sendCommands(temp, callback);
    }

    @Override
    public void registerListener(IGroupListener groupListener) {
        if (mGroup != null) {
            mGroup.registerGroupListener(groupListener);
        }
    }

    @Override
    public void unRegisterListener() {
        if (mGroup != null) {
            mGroup.unRegisterGroupListener();
        }
    }

    @Override
    public void release() {
        if (mGroup != null) {
            mGroup.onDestroy();
        }
    }
}
