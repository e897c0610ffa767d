/*
 * Keeps one app-wide watcher on a single SDK device group and relays its events to up to seven
 * optional UI listeners. registerListener opens a group handle for a given id and registers one
 * SDK listener on it. Each of the four SDK callbacks logs the event, then forwards the same
 * arguments to every listener slot that is set. The setters and release methods fill or clear
 * these slots. The release methods that drop the SDK handle also clear some of the slots.
 */
package com.dorbevo.home.tuya.group.helper;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IThingGroup;

import java.util.Map;

public class TuyaGroupMonitorHelper {
    /**
     * Used as the log prefix in every relayed callback.
     */
    private String TAG = TuyaGroupMonitorHelper.class.getSimpleName();
    /**
     * The only SDK group handle being watched, or null when none is registered; registerListener
     * replaces it and unRegisterGroupListener clears it.
     */
    private IThingGroup mIThingGroup;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile TuyaGroupMonitorHelper instance;

    /**
     * Each slot holds at most one listener, and assigning it replaces the previous one. The
     * callbacks read the slots when an event arrives, so a slot set after registerListener still
     * receives events without registering again.
     */
    public IThingGroupListener mGroupDetailListener;
    public IThingGroupListener mGroupSettingListener;
    public IThingGroupListener mGroupWakeupScheduleListener;

    public IThingGroupListener mGroupThemeListener;
    public IThingGroupListener mLampGroupListener;
    public IThingGroupListener mLampWhiteListener;
    public IThingGroupListener mLampColourListener;

    private TuyaGroupMonitorHelper() {}

    public static TuyaGroupMonitorHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TuyaGroupMonitorHelper.class) {
                if (instance == null) {
                    instance = new TuyaGroupMonitorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The null check makes a repeated call do nothing. The handle is nulled after onDestroy so a
     * destroyed handle is not used again.
     */
    private void unRegisterGroupListener() {
        if (mIThingGroup != null) {
            mIThingGroup.unRegisterGroupListener();
            mIThingGroup.onDestroy();
            mIThingGroup = null;
        }
    }


    /**
     * Any earlier handle is torn down first, so calling this with another id moves watching to
     * that group, and calling it with the same id rebuilds the handle. The listener slots are left
     * as they are.
     */
    public void registerListener(long groupId) {
        if (mIThingGroup != null) {
            mIThingGroup.unRegisterGroupListener();
            mIThingGroup.onDestroy();
            mIThingGroup = null;
        }
        mIThingGroup = ThingHomeSdk.newGroupInstance(groupId);
        mIThingGroup.registerGroupListener(new IGroupListener() {
            @Override
            public void onDpUpdate(long groupId, String dps) {
                DorbevoLog.error("------------>>> " + TAG + "  onDpUpdate groupId " + groupId + " dps " + dps);
                // All four callbacks forward in the same fixed order: detail, setting, lamp group,
                // colour, white, theme, wakeup schedule. Empty slots are skipped, and if one
                // listener throws, the later ones do not get the event.
                if (mGroupDetailListener != null) {
                    mGroupDetailListener.onDpUpdate(groupId, dps);
                }
                if (mGroupSettingListener != null) {
                    mGroupSettingListener.onDpUpdate(groupId, dps);
                }
                if (mLampGroupListener != null) {
                    mLampGroupListener.onDpUpdate(groupId, dps);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onDpUpdate(groupId, dps);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onDpUpdate(groupId, dps);
                }
                if (mGroupThemeListener != null) {
                    mGroupThemeListener.onDpUpdate(groupId, dps);
                }
                if (mGroupWakeupScheduleListener != null) {
                    mGroupWakeupScheduleListener.onDpUpdate(groupId, dps);
                }

            }

            @Override
            public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {
                // Only the group id is logged here, not the contents of the map.
                DorbevoLog.error("------------>>> " + TAG + "  onDpCodeUpdate groupId " + groupId);
                if (mGroupDetailListener != null) {
                    mGroupDetailListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mGroupSettingListener != null) {
                    mGroupSettingListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mLampGroupListener != null) {
                    mLampGroupListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mGroupThemeListener != null) {
                    mGroupThemeListener.onDpCodeUpdate(groupId, dpCodes);
                }
                if (mGroupWakeupScheduleListener != null) {
                    mGroupWakeupScheduleListener.onDpCodeUpdate(groupId, dpCodes);
                }
            }

            @Override
            public void onGroupRemoved(long groupId) {
                DorbevoLog.error("------------>>> " + TAG + "  onGroupRemoved groupId " + groupId);
                if (mGroupDetailListener != null) {
                    mGroupDetailListener.onGroupRemoved(groupId);
                }
                if (mGroupSettingListener != null) {
                    mGroupSettingListener.onGroupRemoved(groupId);
                }
                if (mLampGroupListener != null) {
                    mLampGroupListener.onGroupRemoved(groupId);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onGroupRemoved(groupId);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onGroupRemoved(groupId);
                }
                if (mGroupThemeListener != null) {
                    mGroupThemeListener.onGroupRemoved(groupId);
                }
                if (mGroupWakeupScheduleListener != null) {
                    mGroupWakeupScheduleListener.onGroupRemoved(groupId);
                }
            }

            @Override
            public void onGroupInfoUpdate(long groupId) {
                DorbevoLog.error("------------>>> " + TAG + "  onGroupInfoUpdate groupId " + groupId);
                if (mGroupDetailListener != null) {
                    mGroupDetailListener.onGroupInfoUpdate(groupId);
                }
                if (mGroupSettingListener != null) {
                    mGroupSettingListener.onGroupInfoUpdate(groupId);
                }
                if (mLampGroupListener != null) {
                    mLampGroupListener.onGroupInfoUpdate(groupId);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onGroupInfoUpdate(groupId);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onGroupInfoUpdate(groupId);
                }
                if (mGroupThemeListener != null) {
                    mGroupThemeListener.onGroupInfoUpdate(groupId);
                }
                if (mGroupWakeupScheduleListener != null) {
                    mGroupWakeupScheduleListener.onGroupInfoUpdate(groupId);
                }
            }
        });
    }


    /**
     * Clears only the detail and setting slots before dropping the SDK handle. The lamp, colour,
     * white, theme and wakeup slots keep their listeners and get events again after the next
     * registerListener.
     */
    public void releaseGroupListener() {
        setGroupDetailListener(null);
        setGroupSettingListener(null);
        unRegisterGroupListener();
    }

    /**
     * Clears the lamp group, colour, white and theme slots, then drops the SDK handle. The detail,
     * setting and wakeup slots stay assigned.
     */
    public void releaseLampListener() {
        setLampGroupListener(null);
        setLampColourListener(null);
        setLampWhiteListener(null);
        setGroupthemeListener(null);
        unRegisterGroupListener();
    }

    /**
     * Only empties the theme slot; the SDK registration stays, so the other slots keep receiving
     * events.
     */
    public void UnGroupthemeListener() {
        setGroupthemeListener(null);
    }

    public void releaseGroupDetailListener() {
        setGroupDetailListener(null);
    }

    public void releaseGroupSettingListener() {
        setGroupSettingListener(null);
    }

    public void setGroupDetailListener(IThingGroupListener groupDetailListener) {
        mGroupDetailListener = groupDetailListener;
    }

    public void setGroupSettingListener(IThingGroupListener groupSettingListener) {
        mGroupSettingListener = groupSettingListener;
    }

    public void setGroupWakeupScheduleListener(IThingGroupListener groupWakeupScheduleListener) {
        mGroupWakeupScheduleListener = groupWakeupScheduleListener;
    }


    public void setGroupthemeListener(IThingGroupListener groupThemeListener) {
        mGroupThemeListener = groupThemeListener;
    }


    public void setLampColourListener(IThingGroupListener lampColourListener) {
        mLampColourListener = lampColourListener;
    }

    public void setLampGroupListener(IThingGroupListener lampGroupListener) {
        mLampGroupListener = lampGroupListener;
    }

    public void setLampWhiteListener(IThingGroupListener lampWhiteListener) {
        mLampWhiteListener = lampWhiteListener;
    }


    /**
     * Has the same four callbacks as the SDK IGroupListener registered in registerListener, and
     * each one receives that callback's arguments unchanged.
     */
    public interface IThingGroupListener {
        void onDpUpdate(long groupId, String dps);
        void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes);
        void onGroupRemoved(long groupId);
        void onGroupInfoUpdate(long groupId);
    }
}
