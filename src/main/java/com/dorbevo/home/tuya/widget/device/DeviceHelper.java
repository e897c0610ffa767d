/*
 * Keeps one shared set of plug dp ids, which start at fixed defaults and are replaced by getDPs
 * from a device's product schema. These ids are used to look up values in a dps map parsed by
 * convertDps. Because the ids live in a singleton, every caller sees the ids from the last getDPs
 * call, so getDPs should run for the current device before any lookup. Schedule values are base64
 * text decoded to hex, whose fields the From/To methods read. The encoding, formatting and week
 * helpers forward to PowerStripHelper and ScheduleHelper.
 */
package com.dorbevo.home.tuya.widget.device;

import android.text.TextUtils;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.dorbevo.home.tuya.bean.DeviceInfoBean;
import com.dorbevo.home.tuya.bean.Schema;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data points of a single plug: the dp ids (read from the product schema by getDPs), their values,
 * and the cycle/random schedule hex strings ([0,2) on/off, [2,4) week bits, [4,8) start and
 * [8,12) end in minutes).
 */
public class DeviceHelper {
  /**
   * Volatile, so the double-checked lock in getInstance never hands out a partly built object.
   */
  private static volatile DeviceHelper instance;

  /**
   * Minimum decoded lengths for a cycle or random entry to count as present; these are instance
   * fields, so read them through getInstance.
   */
  public final int SCHEDULE_CYCLE_TIME_LENGTH = 20;
  public final int SCHEDULE_RAND_TIME_LENGTH = 12;

  private static final String SWITCH_1 = "switch_1";
  private static final String COUNTDOWN_1 = "countdown_1";
  private static final String RELAY_STATUS = "relay_status";
  private static final String CHILD_LOCK = "child_lock";
  private static final String CYCLE_TIME = "cycle_time";
  private static final String RANDOM_TIME = "random_time";

  /**
   * Defaults used until getDPs finds the matching code in a schema.
   */
  private String switch_id = "1";
  private String countDown_id = "9";
  private String relayStatus_id = "38";
  private String childLock_id = "41";
  private String cycleTime_id = "42";
  private String randomTime_id = "43";

  public static DeviceHelper getInstance() {
    if (instance == null) {
      synchronized (DeviceHelper.class) {
        if (instance == null) {
          instance = new DeviceHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Returns null for null or empty text; Gson turns JSON numbers into Double, so 3600 becomes
   * 3600.0.
   */
  public static Map<String, Object> convertDps(String dpsStr) {
    if (TextUtils.isEmpty(dpsStr)) {
      return null;
    }
    return new Gson().fromJson(dpsStr, new TypeToken<Map<String, Object>>() {
    }.getType());
  }

  public static DeviceInfoBean convertDeviceInfoBean(String json) {
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    return new Gson().fromJson(json, DeviceInfoBean.class);
  }

  /**
   * Never returns null: null input gives an empty list, and null entries or entries without a
   * device bean are skipped.
   */
  public static List<DeviceBean> covertDeviceBean(List<GroupDeviceBean> groupDeviceBeans) {
    List<DeviceBean> deviceBeans = new ArrayList<>();
    if (groupDeviceBeans == null) {
      return deviceBeans;
    }
    for (GroupDeviceBean bean : groupDeviceBeans) {
      if (bean != null && bean.getDeviceBean() != null) {
        deviceBeans.add(bean.getDeviceBean());
      }
    }
    return deviceBeans;
  }

  /**
   * Takes the dp ids from the product schema; ids the schema lacks keep their defaults.
   */
  public void getDPs(DeviceBean deviceBean) {
    if (deviceBean == null || deviceBean.getProductBean() == null || deviceBean.getProductBean().getSchemaInfo() == null) {
      return;
    }
    // The schema is a JSON array of entries with a code and an id. Each recognised code overwrites
    // the shared id, so an entry with code "countdown_1" and id 9 sets countDown_id to "9".
    // Unrecognised codes are ignored.
    List<Schema> schemas = new Gson().fromJson(deviceBean.getProductBean().getSchemaInfo().getSchema(), new TypeToken<List<Schema>>() {
    }.getType());
    if (schemas == null) {
      return;
    }
    for (Schema s : schemas) {
      String code = s.getCode();
      if (code == null) {
        continue;
      }
      String id = String.valueOf(s.getId());
      if (code.equals(SWITCH_1)) {
        switch_id = id;
      } else if (code.equals(COUNTDOWN_1)) {
        countDown_id = id;
      } else if (code.equals(RELAY_STATUS)) {
        relayStatus_id = id;
      } else if (code.equals(CHILD_LOCK)) {
        childLock_id = id;
      } else if (code.equals(CYCLE_TIME)) {
        cycleTime_id = id;
      } else if (code.equals(RANDOM_TIME)) {
        randomTime_id = id;
      }
    }
  }

  public String getSwitch_id() {
    return switch_id;
  }

  public String getCountDown_id() {
    return countDown_id;
  }

  public String getCycleTime_id() {
    return cycleTime_id;
  }

  public String getRandomTime_id() {
    return randomTime_id;
  }

  public String getRelayStatus_id() {
    return relayStatus_id;
  }

  public String getChildLock_id() {
    return childLock_id;
  }

  public boolean isHaveCycleTime(Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    // Needs both the key and a decoded value of at least 20 chars; a key mapped to null passes the
    // text "null" to base64Decode.
    return dps.containsKey(getCycleTime_id())
        && base64Decode(String.valueOf(dps.get(getCycleTime_id()))).length() >= SCHEDULE_CYCLE_TIME_LENGTH;
  }

  public boolean isHaveRandomTime(Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getRandomTime_id())
        && base64Decode(String.valueOf(dps.get(getRandomTime_id()))).length() >= SCHEDULE_RAND_TIME_LENGTH;
  }

  /**
   * The plug's "normal" schedules are its random-time entries.
   */
  public boolean isHaveNormalTime(Map<String, Object> dps) {
    return isHaveRandomTime(dps);
  }

  public boolean isHaveCountDown(Map<String, Object> dps) {
    return dps != null && dps.containsKey(getCountDown_id());
  }

  public boolean isHaveRelayStatus(Map<String, Object> dps) {
    return dps != null && dps.containsKey(getRelayStatus_id());
  }

  public boolean isHaveChildLock(Map<String, Object> dps) {
    return dps != null && dps.containsKey(getChildLock_id());
  }

  public String getCycleTime(Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    // A missing key also reaches base64Decode as "null", because dps.get gives null and
    // String.valueOf turns it into that text.
    return base64Decode(String.valueOf(dps.get(getCycleTime_id())));
  }

  public String getRandomTime(Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    return base64Decode(String.valueOf(dps.get(getRandomTime_id())));
  }

  public String getRelayStatusValue(Map<String, Object> dps) {
    if (isHaveRelayStatus(dps)) {
      return String.valueOf(dps.get(getRelayStatus_id()));
    }
    return "";
  }

  public boolean getChildLockValue(Map<String, Object> dps) {
    if (isHaveChildLock(dps)) {
      // True only for "true" in any case; absent, false or other values give false.
      return Boolean.parseBoolean(String.valueOf(dps.get(getChildLock_id())));
    }
    return false;
  }

  /**
   * Seconds left on the countdown; JSON numbers arrive as Double (3600.0).
   */
  public int getCountDownTime(Map<String, Object> dps) {
    if (isHaveCountDown(dps)) {
      // Truncates toward zero, so 90.7 gives 90; non-numeric text throws NumberFormatException.
      return (int) Double.parseDouble(String.valueOf(dps.get(getCountDown_id())));
    }
    return 0;
  }

  /**
   * Delegates to PowerStripHelper; the has/get methods above decode through it.
   */
  public String base64Decode(String chars) {
    return PowerStripHelper.getInstance().base64Decode(chars);
  }

  public String base64Encode(String chars) {
    return PowerStripHelper.getInstance().base64Encode(chars);
  }

  public String addZeroForNum(String str, int strLength) {
    return PowerStripHelper.getInstance().addZeroForNum(str, strLength);
  }

  /**
   * Reads start minutes from chars 4 to 7: "0103003C0078" gives 0x003C = 60, which is 01:00. A
   * string under 8 chars throws StringIndexOutOfBoundsException, and non-hex text throws
   * NumberFormatException.
   */
  public int getRandTimeFrom(String hexStr) {
    return Integer.parseInt(hexStr.substring(4, 8), 16);
  }

  /**
   * Reads end minutes from chars 8 to 11: the same example gives 0x0078 = 120, which is 02:00, and
   * the string needs 12 chars.
   */
  public int getRandTimeTo(String hexStr) {
    return Integer.parseInt(hexStr.substring(8, 12), 16);
  }

  /**
   * Uses the same positions as the random-time reader, applied to a cycle entry.
   */
  public int getCycleTimeFrom(String hexStr) {
    return Integer.parseInt(hexStr.substring(4, 8), 16);
  }

  public int getCycleTimeTo(String hexStr) {
    return Integer.parseInt(hexStr.substring(8, 12), 16);
  }

  /**
   * These forward unchanged to ScheduleHelper, so their behaviour is ScheduleHelper's.
   */
  public String getBeginTimeDes(String clockDpValue, int startIndex, int endIndex) {
    return ScheduleHelper.getInstance().getBeginTimeDes(clockDpValue, startIndex, endIndex);
  }

  public String getEndTimeDes(String clockDpValue, int startIndex, int endIndex) {
    return ScheduleHelper.getInstance().getEndTimeDes(clockDpValue, startIndex, endIndex);
  }

  public boolean isOpen(String switchState) {
    return PowerStripHelper.getInstance().isOpen(switchState);
  }

  public String getOnceStr() {
    return ScheduleHelper.getInstance().getOnceStr();
  }

  public int getDecimalWeek(List<Integer> weeks) {
    return ScheduleHelper.getInstance().getDecimalWeek(weeks);
  }

  public int getCurrentFromTime(int beginHour, int beginMinute) {
    return ScheduleHelper.getInstance().getCurrentFromTime(beginHour, beginMinute);
  }

  public int getCurrentToTime(boolean acrossDays, int endHour, int endMinute) {
    return ScheduleHelper.getInstance().getCurrentToTime(acrossDays, endHour, endMinute);
  }
}
