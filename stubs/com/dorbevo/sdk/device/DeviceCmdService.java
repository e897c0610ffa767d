// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory device.
package com.dorbevo.sdk.device;

import android.content.Context;

import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;
import com.dorbevo.sdk.device.bean.AlertPlanItem;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.MotionDetectLevel;
import com.dorbevo.sdk.device.bean.AlarmSoundRequest;
import com.dorbevo.sdk.device.bean.PTZControlType;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.device.bean.SpeakerInfo;
import com.dorbevo.sdk.device.bean.PirStateV2;
import com.dorbevo.sdk.device.bean.SoundDetectLevel;
import com.dorbevo.sdk.device.bean.hub.CameraInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.HubInfo;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.device.bean.hub.PirPlan;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.dorbevo.sdk.device.listener.OnGetResultListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnConnectStateChangedListener;
import com.dorbevo.sdk.listener.OnGetSpeakerInfoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * P2P command channel to cameras, doorbells and hubs. The stand-in keeps one settings map per
 * device: a device answers (code 0) once it is connected through connecDorbevoDevice, with what
 * was last set on it or the factory default; any other device answers CODE_NOT_CONNECTED.
 */
public class DeviceCmdService {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_CONNECTED = -1;
    public static final int CODE_NOT_READY = -2;

    private static DeviceCmdService instance;

    private final Map<String, DeviceConnInfo> connections = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private String account;
    private String token;
    private String appId;
    private boolean connInit;
    private OnConnectStateChangedListener connectStateListener;

    public static synchronized DeviceCmdService getInstance(Context context) {
        if (instance == null) instance = new DeviceCmdService();
        return instance;
    }

    // ---- connection ----

    public synchronized void initConn(String account, String ip, int port, String agent) {
        this.account = account;
        connInit = true;
    }

    public synchronized void setupToken(String token, String appId) {
        this.token = token;
        this.appId = appId;
    }

    public synchronized void connecDorbevoDevice(List<DeviceConnInfo> infos) {
        if (infos == null) return;
        for (DeviceConnInfo info : infos) {
            if (info == null || info.getUuid() == null || info.getUuid().isEmpty()) continue;
            connections.put(info.getUuid(), info);
            if (connectStateListener != null) connectStateListener.onConnected(info.getUuid());
            for (String sub : new String[]{info.getSub1UUID(), info.getSub2UUID(), info.getSub3UUID(), info.getSub4UUID()}) {
                if (sub != null && !sub.isEmpty()) connections.put(sub, info);
            }
        }
    }

    public synchronized void setOnConnectStateChangedListener(OnConnectStateChangedListener listener) {
        connectStateListener = listener;
    }

    public synchronized void removeConnDevice(String uuid) {
        connections.remove(uuid);
    }

    public synchronized void destroyAllConn(OnActionResultListener listener) {
        connections.clear();
        if (listener != null) listener.onResult(CODE_SUCCESS);
    }

    public synchronized boolean isConnected(String deviceId) {
        return deviceId != null && connections.containsKey(deviceId);
    }

    // ---- the device's settings store ----

    private synchronized int code(String deviceId) {
        return isConnected(deviceId) ? CODE_SUCCESS : CODE_NOT_CONNECTED;
    }

    private synchronized Map<String, Object> settings(String deviceId) {
        Map<String, Object> map = devices.get(deviceId);
        if (map == null) {
            map = new LinkedHashMap<>();
            devices.put(deviceId, map);
        }
        return map;
    }

    /** The camera's own side: it holds value under key (its SD card's records under "recList", ...). */
    public synchronized void putDeviceValue(String deviceId, String key, Object value) {
        settings(deviceId).put(key, value);
    }

    @SuppressWarnings("unchecked")
    private <T> void get(String deviceId, String key, T def, OnGetResultListener<T> listener) {
        int code = code(deviceId);
        T value = null;
        if (code == CODE_SUCCESS) {
            Object v = settings(deviceId).get(key);
            value = v != null ? (T) v : def;
        }
        if (listener != null) listener.onResult(code, value);
    }

    private void set(String deviceId, String key, Object value, OnActionResultListener listener) {
        int code = code(deviceId);
        if (code == CODE_SUCCESS) {
            synchronized (this) {
                settings(deviceId).put(key, value);
            }
        }
        if (listener != null) listener.onResult(code);
    }

    private void action(String deviceId, OnActionResultListener listener) {
        if (listener != null) listener.onResult(code(deviceId));
    }

    // ---- camera ----

    public void camGetPDMode(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "pdMode", false, l); }
    public void camSetPDMode(String deviceId, boolean open, OnActionResultListener l) { set(deviceId, "pdMode", open, l); }
    public void camGetPDZone(String deviceId, OnGetResultListener<ZoneRect[]> l) { get(deviceId, "pdZone", new ZoneRect[0], l); }
    public void camSetPDZone(String deviceId, ZoneRect[] zones, OnActionResultListener l) { set(deviceId, "pdZone", zones, l); }
    public void camGetPowerFreq(String deviceId, OnGetResultListener<Integer> l) { get(deviceId, "powerFreq", 50, l); }
    public void camSetPowerFreq(String deviceId, int type, OnActionResultListener l) { set(deviceId, "powerFreq", type, l); }
    public void camSendQuickReplyMsg(String deviceId, String audioPath, String msgName, int msgIndex, OnActionResultListener l) { action(deviceId, l); }
    public void camGetTamper(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "tamper", false, l); }
    public void camSetTamper(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "tamper", on, l); }
    public void camGetDoorbellPressAudio(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "pressAudio", true, l); }
    public void camSetDoorbellPressAudio(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "pressAudio", on, l); }
    public void camGetIR(String deviceId, OnGetResultListener<IRMode> l) { get(deviceId, "ir", IRMode.AUTO, l); }
    public void camSetIR(String deviceId, IRMode mode, OnActionResultListener l) { set(deviceId, "ir", mode, l); }
    public void camGetPIRMode(String deviceId, OnGetResultListener<PirState> l) { get(deviceId, "pirMode", new PirState(), l); }
    public void camSetPIRMode(String deviceId, PirState state, OnActionResultListener l) { set(deviceId, "pirMode", state, l); }
    public void camSetPIRPlan(String deviceId, PirPlan plan, OnActionResultListener l) { set(deviceId, "pirPlan", plan, l); }
    public void camGetVidRotate(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "vidRotate", false, l); }
    public void camSetVidRotate(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "vidRotate", on, l); }
    public void camGetInfo(String deviceId, OnGetResultListener<CameraInfo> l) { get(deviceId, "cameraInfo", new CameraInfo(), l); }
    public void camGetDoorbellInfoV2(String deviceId, OnGetResultListener<DoorbellInfo> l) { get(deviceId, "doorbellInfo", new DoorbellInfo(), l); }
    public void camUpgrade(String deviceId, String model, String version, String key, String md5, OnActionResultListener l) { action(deviceId, l); }
    public void camUnbind(String deviceId, String uid, OnActionResultListener l) { unbindDevice(deviceId, uid, l); }
    public void getCamAllSettingsV2(String deviceId, OnGetResultListener<DevAllSettingsV2> l) { get(deviceId, "allSettings", new DevAllSettingsV2(), l); }
    public void getCamRecordWithAudio(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "camRecordAudio", true, l); }
    public void setCamRecordWithAudio(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "camRecordAudio", on, l); }

    // ---- common settings ----

    public void getDetectCry(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "detectCry", false, l); }
    public void setDetectCry(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "detectCry", on, l); }
    public void getRecordWithAudio(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "recordAudio", true, l); }
    public void setRecordWithAudio(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "recordAudio", on, l); }
    public void getFormatInfo(String deviceId, OnGetResultListener<Map<String, Integer>> l) { sdCard(deviceId, l); }
    public void formatSdCard(String deviceId, OnActionResultListener l) { action(deviceId, l); }
    public void getIcr(String deviceId, OnGetResultListener<ICRMode> l) { get(deviceId, "icr", ICRMode.AUTO, l); }
    public void setIcr(String deviceId, ICRMode mode, OnActionResultListener l) { set(deviceId, "icr", mode, l); }
    public void getIcrV2(String deviceId, OnGetResultListener<Integer> l) { get(deviceId, "icrV2", 0, l); }
    public void setIcrV2(String deviceId, int mode, OnActionResultListener l) { set(deviceId, "icrV2", mode, l); }
    public void getLED(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "led", true, l); }
    public void setLED(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "led", on, l); }
    public void getLight(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "light", false, l); }
    public void setLight(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "light", on, l); }
    public void getLightBrightness(String deviceId, OnGetResultListener<LedBrightness> l) { get(deviceId, "brightness", new LedBrightness(), l); }
    public void setLightBrightness(String deviceId, LedBrightness brightness, OnActionResultListener l) { set(deviceId, "brightness", brightness, l); }
    public void getLoopRecord(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "loopRecord", true, l); }
    public void setLoopRecord(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "loopRecord", on, l); }
    public void getMTAreaInfo(String deviceId, OnGetResultListener<MTAreaInfo> l) { get(deviceId, "mtArea", new MTAreaInfo(), l); }
    public void setMTAreaInfo(String deviceId, MTAreaInfo info, OnActionResultListener l) { set(deviceId, "mtArea", info, l); }
    public void getMotionAlertPlanV2(String deviceId, OnGetResultListener<List<AlertPlanItem>> l) { get(deviceId, "motionPlans", new ArrayList<>(), l); }
    public void setMotionAlertPlanV2(String deviceId, List<AlertPlanItem> plans, OnActionResultListener l) { set(deviceId, "motionPlans", plans, l); }
    public void getSoundAlertPlanV2(String deviceId, OnGetResultListener<List<AlertPlanItem>> l) { get(deviceId, "soundPlans", new ArrayList<>(), l); }
    public void setSoundAlertPlanV2(String deviceId, List<AlertPlanItem> plans, OnActionResultListener l) { set(deviceId, "soundPlans", plans, l); }
    public void getMotionDetectLevel(String deviceId, OnGetResultListener<MotionDetectLevel> l) { get(deviceId, "motionLevel", MotionDetectLevel.CLOSE, l); }
    public void setMotionDetectLevel(String deviceId, MotionDetectLevel level, OnActionResultListener l) { set(deviceId, "motionLevel", level, l); }
    public void getSoundDetectLevel(String deviceId, OnGetResultListener<SoundDetectLevel> l) { get(deviceId, "soundLevel", SoundDetectLevel.CLOSE, l); }
    public void setSoundDetectLevel(String deviceId, SoundDetectLevel level, OnActionResultListener l) { set(deviceId, "soundLevel", level, l); }
    public void getMotionTrack(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "motionTrack", false, l); }
    public void setMotionTrack(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "motionTrack", on, l); }
    public void getPirV2(String deviceId, OnGetResultListener<PirStateV2> l) { get(deviceId, "pirV2", new PirStateV2(), l); }
    public void setPirV2(String deviceId, PirStateV2 state, OnActionResultListener l) { set(deviceId, "pirV2", state, l); }
    public void getPowerOnAudioPlay(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "powerOnAudio", true, l); }
    public void setPowerOnAudioPlay(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "powerOnAudio", on, l); }
    public void getRotateImg(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "rotate", false, l); }
    public void setRotateImg(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "rotate", on, l); }
    public void getSleep(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "sleep", false, l); }
    public void setSleep(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "sleep", on, l); }
    public void setTime(String deviceId, int mode, float timeZone, int offset, OnActionResultListener l) { set(deviceId, "timeZone", timeZone, l); }
    public void upgrade(String deviceId, String model, String version, String key, OnActionResultListener l) { action(deviceId, l); }
    public void factoryReset(String deviceId, OnActionResultListener l) {
        int code = code(deviceId);
        if (code == CODE_SUCCESS) synchronized (this) { devices.remove(deviceId); }
        if (l != null) l.onResult(code);
    }

    public void unbindDevice(String deviceId, String uid, OnActionResultListener l) {
        int code = code(deviceId);
        if (code == CODE_SUCCESS) synchronized (this) {
            devices.remove(deviceId);
            connections.remove(deviceId);
        }
        if (l != null) l.onResult(code);
    }

    public void camStartAlarm(String deviceId, OnActionResultListener l) { set(deviceId, "alarm", true, l); }
    public void camStopAlarm(String deviceId, OnActionResultListener l) { set(deviceId, "alarm", false, l); }
    public void setAlarmSound(String deviceId, AlarmSoundRequest request, OnActionResultListener l) { set(deviceId, "alarmSound", request, l); }
    public void getSpeakerInfo(String deviceId, OnGetSpeakerInfoListener l) { get(deviceId, "speakerInfo", new SpeakerInfo(), l::onSpeakerInfo); }
    public void camGetRecList(String deviceId, int dayStart, OnGetResultListener<RecordFragment[]> l) { getSDcardRecordList(deviceId, dayStart, l); }

    /** The card's recordings ("recList") that start in the day [dayStart, dayStart + 86400) (epoch seconds). */
    public void getSDcardRecordList(String deviceId, long dayStart, OnGetResultListener<RecordFragment[]> l) {
        this.<RecordFragment[]>get(deviceId, "recList", new RecordFragment[0], (code, records) -> {
            List<RecordFragment> day = new ArrayList<>();
            if (records != null) for (RecordFragment r : records) if (r.start >= dayStart && r.start < dayStart + 86400) day.add(r);
            l.onResult(code, records == null ? null : day.toArray(new RecordFragment[0]));
        });
    }

    /** The card's state ("formatStatus": 0 ready, 1 formatting, other values no usable card) as the camera reports it. */
    private void sdCard(String deviceId, OnGetResultListener<Map<String, Integer>> l) {
        this.<Integer>get(deviceId, "formatStatus", 0, (code, status) ->
                l.onResult(code, status == null ? null : Collections.singletonMap("formatStatus", status)));
    }

    // ---- PTZ ----

    public void ptzControl(String deviceId, PTZControlType type, OnActionResultListener l) { set(deviceId, "ptzLastMove", type, l); }
    public void ptzSavePos1(String deviceId, OnActionResultListener l) { set(deviceId, "ptzPos1", true, l); }
    public void ptzSavePos2(String deviceId, OnActionResultListener l) { set(deviceId, "ptzPos2", true, l); }
    public void ptzSavePos3(String deviceId, OnActionResultListener l) { set(deviceId, "ptzPos3", true, l); }
    public void ptzSetPowerOnPos(String deviceId, int posIndex, OnActionResultListener l) { set(deviceId, "ptzPowerOnPos", posIndex, l); }

    // ---- hub ----

    public void hubGetInfo(String deviceId, OnGetResultListener<HubInfo> l) { get(deviceId, "hubInfo", new HubInfo(), l); }
    public void hubGetDoorbellHubInfoV2(String deviceId, OnGetResultListener<DoorbellHubInfo> l) { get(deviceId, "doorbellHubInfo", new DoorbellHubInfo(), l); }
    public void hubGetLoopRec(String deviceId, OnGetResultListener<Boolean> l) { get(deviceId, "hubLoopRec", true, l); }
    public void hubSetLoopRec(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "hubLoopRec", on, l); }
    public void hubSetLed(String deviceId, boolean on, OnActionResultListener l) { set(deviceId, "hubLed", on, l); }
    public void hubGetRingtoneIndex(String deviceId, OnGetResultListener<Integer> l) { get(deviceId, "ringtoneIndex", 0, l); }
    public void hubSetRingtoneIndex(String deviceId, int index, OnActionResultListener l) { set(deviceId, "ringtoneIndex", index, l); }
    public void hubGetRingtoneVolume(String deviceId, OnGetResultListener<Integer> l) { get(deviceId, "ringtoneVolume", 50, l); }
    public void hubSetRingtoneVolume(String deviceId, int volume, OnActionResultListener l) { set(deviceId, "ringtoneVolume", volume, l); }
    public void hubDownloadRingtone(String deviceId, String md5, String ext, OnActionResultListener l) { action(deviceId, l); }
    public void hubSDcardStatus(String deviceId, OnGetResultListener<Map<String, Integer>> l) { sdCard(deviceId, l); }
    public void hubSDcardFmt(String deviceId, OnActionResultListener l) { action(deviceId, l); }
    public void hubSetTime(String deviceId, int mode, float timeZone, int offset, OnActionResultListener l) { set(deviceId, "timeZone", timeZone, l); }
    public void hubUpgrade(String deviceId, String model, String version, String key, String md5, OnActionResultListener l) { action(deviceId, l); }
    public void hubReset(String deviceId, OnActionResultListener l) { factoryReset(deviceId, l); }
    public void hubUnbind(String deviceId, String uid, OnActionResultListener l) { unbindDevice(deviceId, uid, l); }

    public synchronized void hubRemoveSubDev(String deviceId, String hubId) {
        devices.remove(deviceId);
        connections.remove(deviceId);
    }

    // ---- AP pairing (the phone has joined the device's hotspot) ----

    /** The uuid of the device whose hotspot the phone is on; null when there is none. */
    public static volatile String apDeviceUuid;
    /** The config the device took last. */
    public static volatile APNetCfg apNetCfg;

    public void startAPPair(APNetCfg cfg, OnGetResultListener<String> l) {
        String uuid = apDeviceUuid;
        if (uuid != null) apNetCfg = cfg;
        l.onResult(uuid != null ? CODE_SUCCESS : CODE_NOT_CONNECTED, uuid);
    }

    public void queryAPPairStatus(OnGetResultListener<APPairStatus> l) {
        APPairStatus status = new APPairStatus();
        status.uuid = apNetCfg != null ? apDeviceUuid : null;
        l.onResult(status.uuid != null ? CODE_SUCCESS : CODE_NOT_READY, status);
    }

    public void stopAPPair() {
    }
}
