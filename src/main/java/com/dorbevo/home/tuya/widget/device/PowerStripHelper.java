/*
 * Reads and builds data-point (dp) values for smart plugs, power strips and lamps, keyed by dp id
 * strings held in one shared singleton. getDPs and getLampDPs parse a device's schema JSON and
 * overwrite the id fields, which otherwise keep their built-in defaults. Every reader and isHave
 * check then looks up the dps map by these ids, so the matching scan should run for a device
 * before its dps are read. A later scan of another device overwrites any id whose code that schema
 * contains. Colour helpers pack hue, saturation and value into fixed-width hex text, and
 * product-id checks classify devices.
 */
package com.dorbevo.home.tuya.widget.device;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.bean.PowerStripScheduleBean;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.bean.Schema;
import com.dorbevo.home.tuya.group.helper.HexUtil;
import com.dorbevo.home.tuya.helper.Base64Util;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripHelper {

  /**
   * Created lazily in getInstance; volatile so the double-checked locking there publishes a fully
   * built object to other threads.
   */
  private static volatile PowerStripHelper instance;

  /**
   * Minimum lengths for a value to count as present: decoded cycle_time and random_time hex text
   * (isHaveCycleTime, isHaveRandomTime) and the raw wakeup and sleep values (isHaveWakeupSchedule,
   * isHaveSleepSchedule).
   */
  public final int SCHEDULE_CYCLE_TIME_LENGTH = 20;
  public final int SCHEDULE_RAND_TIME_LENGTH = 12;
  public final int SCHEDULE_LAMP_WAKE_UP_AND_SLEEP_LENGTH = 15;

  private final int SWITCH_BEGIN_INDEX = 0;
  private final int SWITCH_END_INDEX = 2;

  /**
   * Schema codes matched by substring. SWITCH alone matches every code that contains it, which is
   * why the outlet loops exclude inching and overcharge by exact equality.
   */
  private String SWITCH = "switch";
  private String SWITCH_1 = "switch_1";
  private String SWITCH_2 = "switch_2";
  private String SWITCH_3 = "switch_3";
  private String SWITCH_4 = "switch_4";
  private String SWITCH_USB1 = "switch_usb1";
  private String SWITCH_INCHING = "switch_inching";
  private String SWITCH_OVERCHARGE = "switch_overcharge";
  private String SWITCH_ALL = "switch_all";
  private String COUNTDOWN_1 = "countdown_1";
  private String COUNTDOWN_2 = "countdown_2";
  private String COUNTDOWN_3 = "countdown_3";
  private String COUNTDOWN_4 = "countdown_4";
  private String COUNTDOWN_USB1 = "countdown_usb1";
  private String RELAY_STATUS = "relay_status";
  private String CHILD_LOCK = "child_lock";
  private String CYCLE_TIME = "cycle_time";
  private String RANDOM_TIME = "random_time";

  /**
   * Default dp ids, used until getDPs finds the matching code in a schema. They are strings
   * because the dps map is keyed by id text.
   */
  private String switch_1_id = "1";
  private String switch_2_id = "2";
  private String switch_3_id = "3";
  private String switch_4_id = "4";
  private String switch_usb1_id = "7";

  private String switch_inching_id = "44";
  private String switch_overcharge_id = "46";
  private String switch_all_id = "38";
  private String countdown_1_id = "9";
  private String countdown_2_id = "10";
  private String countdown_3_id = "11";
  private String countdown_4_id = "12";
  private String countdown_usb1_id = "15";
  private String relay_status_id = "39";
  private String child_lock_id = "41";
  private String cycle_time_id = "42";
  private String random_time_id = "43";

  //thing lamp
  private final String SWITCH_LED = "switch_led";
  private final String WORK_MODE = "work_mode";
  private final String BRIGHT_VALUE = "bright_value";
  private final String TEMP_VALUE = "temp_value";
  private final String COLOUR_DATA = "colour_data";
  private final String SCENE_DATA = "scene_data";
  private final String COUNTDOWN = "countdown";
  private final String CONTROL_DATA = "control_data";
  private final String WHITE_COLOR = "white_color";
  private final String FULL_COLOR = "full_color";
  private final String WAKEUP_MODE = "wakeup_mode";
  private final String SLEEP_MODE = "sleep_mode";

  /**
   * Lamp dp ids, overwritten by getLampDPs. colour_gradient_id starts with the same value as
   * control_data_id, but getLampDPs never sets it; only setColour_gradient_id changes it.
   */
  private String switch_led_id = "20";
  private String work_mode_id = "21";
  private String bright_value_id = "22";
  private String temp_value_id = "23";
  private String colour_data_id = "24";
  private String scene_data_id = "25";
  private String countdown_id = "26";
  private String control_data_id = "28";
  private String white_color_id = "101";
  private String full_color_id = "102";
  private String wakeup_mode_id = "103";
  private String sleep_mode_id = "104";
  private String colour_gradient_id = "28";

  /**
   * 转换时间列表
   *
   * @param startTimers
   */
  public static List<PowerStripScheduleBean> convertMixScheduleBean(List<Timer> startTimers) {
    // Wraps each Timer in a PowerStripScheduleBean in list order. Null or empty input gives a new
    // empty list, never null. Unlike the two-argument overload, this one is static.
    List<PowerStripScheduleBean> allTimers = new ArrayList<>();
    if (CollectionUtil.isEmpty(startTimers)) {
      return allTimers;
    }
    //start Timer data
    for (Timer timer : CollectionUtil.safeList(startTimers)) {
      allTimers.add(new PowerStripScheduleBean(timer));
    }
    return allTimers;
  }

  /**
   * The outer test skips the lock once the instance exists. The inner test stops two threads that
   * both saw null from each building one.
   */
  public static PowerStripHelper getInstance() {
    if (instance == null) {
      synchronized (PowerStripHelper.class) {
        if (instance == null) {
          instance = new PowerStripHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Protected, so subclasses and same-package code can construct it; getInstance is the shared
   * path.
   */
  protected PowerStripHelper() {

  }

  /**
   * Left-pads str with '0', one character per pass, until it reaches strLength. A string that is
   * already that long or longer comes back as it is and is never cut. Example: "1e" with length 4
   * gives "001e". A null str throws NullPointerException on length().
   */
  public String addZeroForNum (String str, int strLength) {
    int strLen = str.length();
    if (strLen < strLength) {
      while (strLen < strLength) {
        StringBuffer sb = new StringBuffer();
        sb.append("0").append(str);// 左补0
        str = sb.toString();
        strLen = str.length();
      }
    }
    return str;
  }

  /**
   * Turns Base64 text into the hex text of its bytes through HexUtil.encodeToString, the form the
   * cycle and random checks measure. Null or empty input returns "" without calling either codec.
   */
  public String base64Decode (String chars) {
    if (TextUtils.isEmpty(chars)) {
      return "";
    }
    return HexUtil.encodeToString(Base64Util.base64ToByteArray(chars));
  }

  /**
   * Reverse of base64Decode: hex text to bytes to Base64. Null or empty input returns "".
   */
  public String base64Encode (String chars) {
    if (TextUtils.isEmpty(chars)) {
      return "";
    }
    return Base64Util.byteArrayToBase64(HexUtil.decode(chars));
  }

  /**
   * Parses a JSON object into a map with Gson. Empty or null input returns null, not an empty map,
   * so callers must null-check. Gson stores JSON numbers as Double in an Object map, which is why
   * the countdown readers parse the value's text rather than cast it.
   */
  public Map<String, Object> convertDps (String dpsStr) {
    if (!TextUtils.isEmpty(dpsStr)) {
      return new Gson().fromJson(dpsStr, new TypeToken<Map<String, Object>>() {
      }.getType());
    }
    return null;
  }

  /**
   * Same null-on-empty rule as convertDps, here parsing a JSON array of PowerStripName.
   */
  public List<PowerStripName> convertPowerStripName(String deviceName) {
    if (!TextUtils.isEmpty(deviceName)) {
      return new Gson().fromJson(deviceName, new TypeToken<List<PowerStripName>>() {
      }.getType());
    }
    return null;
  }

  /**
   * Decodes the packed HSV hex, then forces value to 1 before converting, so only hue and
   * saturation survive. Input shorter than 12 characters leaves hue and saturation at 0, which
   * gives white.
   */
  public int getBrightColorByColorHexStr (String colorHexStr) {
    float[] hvs = getHsvByColorHexStr(colorHexStr);
    hvs[2] = 1;
    return Color.HSVToColor(hvs);
  }

  /**
   * Casts the stored child_lock value directly to boolean. A null map or a missing id gives false.
   */
  public boolean getChildLockValue (Map<String, Object> dps) {
    if (isHaveChildLock(dps)) {
      return (boolean) dps.get(getChild_lock_id());
    }
    return false;
  }

  /**
   * Same decoding as getBrightColorByColorHexStr, but keeps the decoded value. For input shorter
   * than 12 characters all three parts are 0, which gives black.
   */
  public int getColorByColorHexStr (String colorHexStr) {
    float[] hvs = getHsvByColorHexStr(colorHexStr);
    return Color.HSVToColor(hvs);
  }

  /**
   * Ignores hsv[2] and uses full value, so the array needs at least two entries.
   */
  public int getColorByHSV (float[] hsv) {
    return Color.HSVToColor(new float[]{hsv[0], hsv[1], 1});
  }

  /**
   * Packs HSV into 12 hex digits: hue as whole degrees, saturation and value scaled by 1000, each
   * left-padded to 4 digits. The int casts truncate, so 0.9996 saturation becomes 999. Example:
   * {120, 0.5, 1} gives 0078, 01f4 and 03e8, so "007801f403e8". getHsvByColorHexStr reads it back.
   */
  public String getColorHexByHVS(float[] hsv) {
    StringBuilder strRet = new StringBuilder("");
    String h = Integer.toHexString((int) hsv[0]);
    String s = Integer.toHexString((int) (hsv[1]* 1000));

    String v = Integer.toHexString((int) (hsv[2] * 1000));
    h = addZeroForNum(h, 4);
    s = addZeroForNum(s, 4);
    v = addZeroForNum(v, 4);
    strRet.append(h);
    strRet.append(s);
    strRet.append(v);
    return strRet.toString();
  }

  /**
   * Sets every matching switch dp to isOpen. It reads the device's own product schema rather than
   * the cached ids, so it does not depend on getDPs having run.
   */
  public Map<String, Object> getControlPoerStripMap (DeviceBean deviceBean, boolean isOpen) {
    Map<String, Object> ctrlMap = new HashMap<>();
    String schemaJson = deviceBean.getProductBean().getSchemaInfo().getSchema();
    List<Schema> schemas = new Gson().fromJson(schemaJson, new TypeToken<List<Schema>>() {
    }.getType());
    for (Schema s : schemas) {
      // Every code containing "switch" gets the value, including switch_all, but not
      // switch_inching or switch_overcharge, which are settings rather than outlets. Keys are the
      // schema ids as strings, the same form the dps map uses.
      if (s.getCode().contains(SWITCH)
          && !SWITCH_INCHING.equals(s.getCode())
          && !SWITCH_OVERCHARGE.equals(s.getCode())) {
        ctrlMap.put(String.valueOf(s.getId()), isOpen);
      }
    }
    return ctrlMap;
  }

  /**
   * Converts through String and Double, so an Integer, Long, Double or numeric string all work.
   * For example 3600.0 becomes 3600. Any fraction is dropped by the long cast. Returns 0 when the
   * countdown_1 id is absent or dps is null.
   */
  public int getCountDownTime1 (Map<String, Object> dps) {
    if (isHaveCountDown1(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_1_id())));
    }
    return 0;
  }

  /**
   * Same conversion as getCountDownTime1, for the countdown_2 id.
   */
  public int getCountDownTime2 (Map<String, Object> dps) {
    if (isHaveCountDown2(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_2_id())));
    }
    return 0;
  }

  /**
   * Same conversion as getCountDownTime1, for the countdown_3 id.
   */
  public int getCountDownTime3 (Map<String, Object> dps) {
    if (isHaveCountDown3(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_3_id())));
    }
    return 0;
  }

  /**
   * Same conversion as getCountDownTime1, for the countdown_4 id.
   */
  public int getCountDownTime4 (Map<String, Object> dps) {
    if (isHaveCountDown4(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_4_id())));
    }
    return 0;
  }

  /**
   * Maps an outlet's switch id to its paired countdown: switch_1 to countdown_1, and so on through
   * switch_usb1 to countdown_usb1. An id that matches no switch, or whose countdown key is absent,
   * gives 0. With the defaults, dpId "3" reads key "11". dpId must not be null.
   */
  public int getCountDownTimeByDpId (String dpId, Map<String, Object> dps) {
    if (null == dps) {
      return 0;
    }
    if (dpId.equals(getSwitch_1_id()) && isHaveCountDown1(dps)) {
      return getCountDownTime1(dps);
    } else if (dpId.equals(getSwitch_2_id()) && isHaveCountDown2(dps)) {
      return getCountDownTime2(dps);
    } else if (dpId.equals(getSwitch_3_id()) && isHaveCountDown3(dps)) {
      return getCountDownTime3(dps);
    } else if (dpId.equals(getSwitch_4_id()) && isHaveCountDown4(dps)) {
      return getCountDownTime4(dps);
    } else if (dpId.equals(getSwitch_usb1_id()) && isHaveCountDownUsb1(dps)) {
      return getCountDownTimeUsb1(dps);
    } else {
      return 0;
    }
  }

  /**
   * Same conversion as getCountDownTime1, for the countdown_usb1 id.
   */
  public int getCountDownTimeUsb1(Map<String, Object> dps) {
    if (isHaveCountDownUsb1(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_usb1_id())));
    }
    return 0;
  }

  /**
   * Returns the cycle_time value decoded to hex text. The value is dereferenced with no presence
   * test, so the key must exist; isHaveCycleTime checks both presence and decoded length.
   */
  public String getCycleTime (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    return base64Decode(dps.get(getCycle_time_id()).toString());
  }

  /**
   * Overwrites each power-strip id whose code the schema contains. Ids for codes the schema lacks
   * keep their earlier value, either the default or one from a previous device. Each schema entry
   * sets at most one id: the first code in this else-if order that it contains as a substring. A
   * code such as "switch_10" would therefore also match SWITCH_1.
   */
  public void getDPs (DeviceBean deviceBean) {
    String schemaJson = deviceBean.getProductBean().getSchemaInfo().getSchema();
    List<Schema> schemas = new Gson().fromJson(schemaJson, new TypeToken<List<Schema>>() {
    }.getType());
    for (Schema s : schemas) {
      if (s.getCode().contains(SWITCH_1)) {
        setSwitch_1_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_2)) {
        setSwitch_2_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_3)) {
        setSwitch_3_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_4)) {
        setSwitch_4_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_USB1)) {
        setSwitch_usb1_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_INCHING)) {
        setSwitch_inching_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_OVERCHARGE)) {
        setSwitch_overcharge_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SWITCH_ALL)) {
        setSwitch_all_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN_1)) {
        setCountdown_1_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN_2)) {
        setCountdown_2_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN_3)) {
        setCountdown_3_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN_4)) {
        setCountdown_4_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN_USB1)) {
        setCountdown_usb1_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(RELAY_STATUS)) {
        setRelay_status_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(CHILD_LOCK)) {
        setChild_lock_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(CYCLE_TIME)) {
        setCycle_time_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(RANDOM_TIME)) {
        setRandom_time_id(String.valueOf(s.getId()));
      }
    }
  }

  /**
   * Fallback labels chosen by comparing against the current switch ids, so they follow the schema
   * once getDPs has run. An unknown id gives "".
   */
  public String getDefalutNameByDpId (String dpId) {
    if (dpId.equals(getSwitch_1_id())) {
      return "plug1";
    } else if (dpId.equals(getSwitch_2_id())) {
      return "plug2";
    } else if (dpId.equals(getSwitch_3_id())) {
      return "plug3";
    } else if (dpId.equals(getSwitch_4_id())) {
      return "plug4";
    } else if (dpId.equals(getSwitch_usb1_id())) {
      return "USB";
    }
    return "";
  }

  /**
   * Keeps entries whose first two characters belong to the outlet: 00/01 for switch_1, 02/03 for
   * switch_2, 04/05 for switch_3, 06/07 for switch_4 and 08/09 for switch_usb1. These pairs line
   * up with isOpen, which reads the odd code as on and the even one as off. An unknown dpId gives
   * an empty list. Any entry shorter than two characters throws StringIndexOutOfBoundsException.
   */
  public List<String> getFilterScheduleTime (String dpId, List<String> scheduleTimes) {
    List<String> timeList = new ArrayList<>();

    if (dpId.equals(getSwitch_1_id())) {
      for (String timeStr : scheduleTimes) {
        if (timeStr.substring(0, 2).equals("00") || timeStr.substring(0, 2).equals("01")) {
          timeList.add(timeStr);
        }
      }

    } else if (dpId.equals(getSwitch_2_id())) {
      for (String timeStr : scheduleTimes) {
        if (timeStr.substring(0, 2).equals("02") || timeStr.substring(0, 2).equals("03")) {
          timeList.add(timeStr);
        }
      }
    } else if (dpId.equals(getSwitch_3_id())) {
      for (String timeStr : scheduleTimes) {
        if (timeStr.substring(0, 2).equals("04") || timeStr.substring(0, 2).equals("05")) {
          timeList.add(timeStr);
        }
      }
    } else if (dpId.equals(getSwitch_4_id())) {
      for (String timeStr : scheduleTimes) {
        if (timeStr.substring(0, 2).equals("06") || timeStr.substring(0, 2).equals("07")) {
          timeList.add(timeStr);
        }
      }
    } else if (dpId.equals(getSwitch_usb1_id())) {
      for (String timeStr : scheduleTimes) {
        if (timeStr.substring(0, 2).equals("08") || timeStr.substring(0, 2).equals("09")) {
          timeList.add(timeStr);
        }
      }
    }

    return timeList;
  }

  /**
   * Converts an ARGB int to HSV (colorToHSV drops alpha) and packs it as getColorHexByHVS does. It
   * then adds a leading "1" and eight trailing zeros, 21 characters in all.
   */
  public String getGraduallyColorHexByIntColor (int ringIntColor) {
    float[] hsv = new float[3];
    Color.colorToHSV(ringIntColor, hsv);
    String h = Integer.toHexString((int) hsv[0]);
    String s = Integer.toHexString((int) (hsv[1]*1000));
    String v = Integer.toHexString((int) (hsv[2]*1000));

    h = addZeroForNum(h, 4);
    s = addZeroForNum(s, 4);
    v = addZeroForNum(v, 4);
    return "1" + h + s + v + "00000000";
  }

  /**
   * Reads the first 12 characters as three 4-digit hex fields: hue as it is, saturation and value
   * divided by 1000. Example: "007801f403e8" gives {120, 0.5, 1.0}. Extra characters are ignored.
   * Shorter or empty text gives {0, 0, 0}. Non-hex characters throw NumberFormatException.
   */
  public float[] getHsvByColorHexStr (String colorHexStr) {
    float[] retHsv = new float[3];
    if (!TextUtils.isEmpty(colorHexStr) && colorHexStr.length() >= 12) {
      String hex = colorHexStr;
      retHsv[0] = Long.parseLong(hex.substring(0, 4), 16);
      retHsv[1] = (float) Long.parseLong(hex.substring(4, 8), 16) / 1000;
      retHsv[2] = (float) Long.parseLong(hex.substring(8, 12), 16) / 1000;
    }
    return retHsv;
  }

  /**
   * Unboxes the stored Object straight to int, so the value must be an Integer. A null map or a
   * missing key gives 0.
   */
  public int getLampBrightValue (Map<String, Object> dps) {
    if (null == dps) {
      return 0;
    }
    if (dps.containsKey(getBright_value_id())) {
      return (int) dps.get(getBright_value_id());
    } else {
      return 0;
    }
  }

  /**
   * Returns the raw colour_data value cast to String; "" when the map is null or the key is
   * missing.
   */
  public String getLampColorHexstr (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    if (dps.containsKey(getColour_data_id())) {
      return (String) dps.get(getColour_data_id());
    } else {
      return "";
    }
  }

  /**
   * Does the lamp-code counterpart of the getDPs scan, with the same first-match substring rule.
   * COUNTDOWN matches any code containing "countdown", but only after the earlier codes have been
   * tried. The raw schema is logged at error level before parsing.
   */
  public void getLampDPs (DeviceBean deviceBean) {
    String schemaJson = deviceBean.getProductBean().getSchemaInfo().getSchema();
    DorbevoLog.error("------------->>> schema " + schemaJson);
    List<Schema> schemas = new Gson().fromJson(schemaJson, new TypeToken<List<Schema>>() {
    }.getType());
    for (Schema s : schemas) {
      if (s.getCode().contains(SWITCH_LED)) {
        setSwitch_led_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(WORK_MODE)) {
        setWork_mode_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(BRIGHT_VALUE)) {
        setBright_value_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(TEMP_VALUE)) {
        setTemp_value_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COLOUR_DATA)) {
        setColour_data_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SCENE_DATA)) {
        setScene_data_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(COUNTDOWN)) {
        setCountdown_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(CONTROL_DATA)) {
        setControl_data_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(WHITE_COLOR)) {
        setWhite_color_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(FULL_COLOR)) {
        setFull_color_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(WAKEUP_MODE)) {
        setWakeup_mode_id(String.valueOf(s.getId()));
      } else if (s.getCode().contains(SLEEP_MODE)) {
        setSleep_mode_id(String.valueOf(s.getId()));
      }
    }
  }

  /**
   * Raw scene_data value cast to String; "" when absent.
   */
  public String getLampSceneData (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    if (dps.containsKey(getScene_data_id())) {
      return (String) dps.get(getScene_data_id());
    } else {
      return "";
    }
  }

  /**
   * Same Integer unboxing rule as getLampBrightValue, for temp_value.
   */
  public int getLampTempValue (Map<String, Object> dps) {
    if (null == dps) {
      return 0;
    }
    if (dps.containsKey(getTemp_value_id())) {
      return (int) dps.get(getTemp_value_id());
    } else {
      return 0;
    }
  }

  /**
   * Raw work_mode value cast to String; "" when absent.
   */
  public String getLampWorkMode (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    if (dps.containsKey(getWork_mode_id())) {
      return (String) dps.get(getWork_mode_id());
    } else {
      return "";
    }
  }

  /**
   * Single-outlet plug variant: reads the countdown_1 id with the same numeric conversion as
   * getCountDownTime1.
   */
  public int getPlugCountDownTime (Map<String, Object> dps) {
    if (isHavePlugCountDown(dps)) {
      return (int) (long) Double.parseDouble(String.valueOf(dps.get(getCountdown_1_id())));
    }
    return 0;
  }

  /**
   * Decodes random_time with the same rule as getCycleTime: the key must be present, which
   * isHaveRandomTime checks together with the length.
   */
  public String getRandomTime (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    return base64Decode(dps.get(getRandom_time_id()).toString());
  }

  /**
   * Casts the relay_status value to String; "" when the key is absent.
   */
  public String getRelayStatusValue (Map<String, Object> dps) {
    if (isHaveRelayStatus(dps)) {
      return (String) dps.get(getRelay_status_id());
    }
    return "";
  }

  /**
   * Returns the sleep value as text only when isHaveSleepSchedule finds it present, non-null and
   * at least 15 characters long; otherwise "".
   */
  public String getSleepScheduleHex (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    if (isHaveSleepSchedule(dps)) {
      return String.valueOf(dps.get(getSleep_mode_id()));
    }
    return "";
  }

  /**
   * Parses the colour with Color.parseColor, which throws IllegalArgumentException on text it
   * cannot read. It then packs HSV as getColorHexByHVS does, between the fixed "0e0d00" prefix and
   * eight zeros: 6 + 12 + 8 = 26 characters. Example: "#00FF00" gives hue 120, saturation 1000 and
   * value 1000, so "0e0d00007803e803e800000000".
   */
  public String getThemeHexByColor (String color) {
    int ringIntColor = Color.parseColor(color);
    StringBuilder strRet = new StringBuilder();

    float[] hsv = new float[3];
    Color.colorToHSV(ringIntColor, hsv);
    String h = Integer.toHexString((int) hsv[0]);
    String s = Integer.toHexString((int)(hsv[1]*1000));
    String v = Integer.toHexString((int)(hsv[2]*1000));

    h = addZeroForNum(h, 4);
    s = addZeroForNum(s, 4);
    v = addZeroForNum(v, 4);

    strRet.append("0e0d00");
    strRet.append(h);
    strRet.append(s);
    strRet.append(v);
    strRet.append("00000000");

    return strRet.toString();
  }

  /**
   * Same layout as getThemeHexByColor, built from an HSV array. It differs from getColorHexByHVS
   * only by the fixed prefix and suffix.
   */
  public String getThemeHexByHVS(float[] hsv) {
    StringBuilder strRet = new StringBuilder();

    String h = Integer.toHexString((int) hsv[0]);
    String s = Integer.toHexString((int) (hsv[1]*1000));
    String v = Integer.toHexString((int) (hsv[2]*1000));

    h = addZeroForNum(h, 4);
    s = addZeroForNum(s, 4);
    v = addZeroForNum(v, 4);

    strRet.append("0e0d00");
    strRet.append(h);
    strRet.append(s);
    strRet.append(v);
    strRet.append("00000000");

    return strRet.toString();
  }

  /**
   * Same rule as getSleepScheduleHex, for the wakeup id.
   */
  public String getWakeupScheduleHex (Map<String, Object> dps) {
    if (null == dps) {
      return "";
    }
    if (isHaveWakeupSchedule(dps)) {
      return String.valueOf(dps.get(getWakeup_mode_id()));
    }
    return "";
  }

  /**
   * Matches one fixed product id. A null bean gives false, but a bean whose product id is null
   * throws NullPointerException on equals; the String overload returns false for null or empty
   * instead.
   */
  public boolean isAirPurifier (DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    if (deviceBean.getProductId().equals("5ivsctz1ugygna70")) {
      return true;
    }
    return false;
  }

  /**
   * Returns true as soon as any outlet switch in the schema holds Boolean true in dps. Unlike
   * getControlPoerStripMap, it also leaves out switch_all, so the master switch alone does not
   * count. The instanceof test skips non-Boolean values, leaving bValue false. A null bean,
   * product, schema info or dps, or an empty schema, gives false.
   */
  public boolean isDeviceOpen (DeviceBean deviceBean) {
    if (null == deviceBean || null == deviceBean.getProductBean() || null == deviceBean.getProductBean().getSchemaInfo()) {
      return false;
    }
    String schemaJson = deviceBean.getProductBean().getSchemaInfo().getSchema();
    if (TextUtils.isEmpty(schemaJson)) {
      return false;
    }
    List<Schema> schemas = new Gson().fromJson(schemaJson, new TypeToken<List<Schema>>() {
    }.getType());

    Map<String, Object> dps = deviceBean.getDps();
    if (null == dps) {
      return false;
    }


    for (Schema s : schemas) {
      if (s.getCode().contains(SWITCH)
          && !s.getCode().equals(SWITCH_ALL)
          && !SWITCH_INCHING.equals(s.getCode())
          && !SWITCH_OVERCHARGE.equals(s.getCode())) {

        if (dps.containsKey(String.valueOf(s.getId()))) {
          boolean bValue = false;
          try {
            Object obj = dps.get(String.valueOf(s.getId()));
            if (null != obj && obj instanceof Boolean) {
              bValue = (boolean) obj;
            }
          } catch (ClassCastException e) {
            e.printStackTrace();
          }

          if (bValue) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * This product-id list is repeated in isLampGroup and isLamp(String), so any change must be made
   * in all three.
   */
  public boolean isLamp (DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    String pkey = deviceBean.getProductId();
    if (pkey.equals("lqo71fvxmaugesup") ||
        pkey.equals("nemuy4tutawgngbl") ||
        pkey.equals("8e0ahuuexxoabtpl")) {
      return true;
    }
    return false;
  }

  /**
   * Same id list as isLamp, checked on a group bean.
   */
  public boolean isLampGroup (GroupBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    if (deviceBean.getProductId().equals("lqo71fvxmaugesup") ||
        deviceBean.getProductId().equals("nemuy4tutawgngbl")
        || deviceBean.getProductId().equals("8e0ahuuexxoabtpl")) {
      return true;
    }
    return false;
  }

  /**
   * Casts the switch_led value to boolean; false when absent.
   */
  public boolean isLampOpen (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    if (dps.containsKey(getSwitch_led_id())) {
      return (boolean) dps.get(getSwitch_led_id());
    } else {
      return false;
    }
  }

  /**
   * Reads a two-character state code: odd codes 01 to 09 are on, and even codes 00 to 08 are off.
   * Any other text also returns false. A null argument throws NullPointerException.
   */
  public boolean isOpen (String switchState) {
    if (switchState.equals("01") ||
        switchState.equals("03") ||
        switchState.equals("05") ||
        switchState.equals("07") ||
        switchState.equals("09")) {
      return true;
    } else if (switchState.equals("00") ||
        switchState.equals("02") ||
        switchState.equals("04") ||
        switchState.equals("06") ||
        switchState.equals("08")) {
      return false;
    }
    return false;
  }

  /**
   * This product-id list is repeated in isPanelPlug(String); a null product id throws on equals.
   */
  public boolean isPanelPlug (DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    String pkey = deviceBean.getProductId();
    if (pkey.equals("aayoytmh7pmwg9pa") ||
        pkey.equals("7h2xrecltdyezs8n") ||
        pkey.equals("e8dqdqxjgmilloml") ||
        pkey.equals("3ou9n7bparjzub5m") ||
        pkey.equals("ra2qju45udhbodrb") ||
        pkey.equals("wrtjaswtiqhks8jq") ||
        pkey.equals("m0k0umjmjbt8xkfy")) {
      return true;
    }
    return false;
  }

  /**
   * Compares with the id on the left, so a null product id throws NullPointerException.
   */
  public boolean isPetFeeder(DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    String pkey = deviceBean.getProductId();
    return pkey.equals("9eo0qllaxz3tyaoa");
  }

  /**
   * This product-id list is repeated in isPlug(String).
   */
  public boolean isPlug (DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    String pkey = deviceBean.getProductId();
    if (pkey.equals("3yhfkdoo1lvvmyti") ||
        pkey.equals("5qkmo8rawimwnxgw") ||
        pkey.equals("eimdzrehi6a6vixn")) {
      return true;
    }
    return false;
  }

  /**
   * Takes the dp id from the caller instead of a cached id, so it works for any outlet. The value
   * is cast to boolean; a missing key gives false.
   */
  public boolean isPlugOpen (Map<String, Object> dps, String id) {
    if (null == dps) {
      return false;
    }
    if (dps.containsKey(id)) {
      return (boolean) dps.get(id);
    } else {
      return false;
    }
  }

  /**
   * This id is repeated in isPowerStrip(String).
   */
  public boolean isPowerStrip (DeviceBean deviceBean) {
    if (null == deviceBean) {
      return false;
    }
    String pkey = deviceBean.getProductId();
    if (pkey.equals("ay2ung983p4qiz6j")) {
      return true;
    }
    return false;
  }

  /**
   * The String overloads below return false for null or empty ids instead of throwing.
   */
  public boolean isAirPurifier(String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return pkey.equals("5ivsctz1ugygna70");
  }

  public boolean isPetFeeder(String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return pkey.equals("9eo0qllaxz3tyaoa");
  }

  /**
   * Same lookup as getLampWorkMode(Map), but takes dps from the bean and returns "" when the bean
   * or its dps is null.
   */
  public String getLampWorkMode(DeviceBean deviceBean) {
    if (null == deviceBean) {
      return "";
    }
    Map<String, Object> dps = deviceBean.getDps();
    if (null == dps) {
      return "";
    }
    if (dps.containsKey(getWork_mode_id())) {
      return (String) dps.get(getWork_mode_id());
    } else {
      return "";
    }
  }

  public boolean isPowerStrip (String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return pkey.equals("ay2ung983p4qiz6j");
  }

  public boolean isLamp(String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return (pkey.equals("lqo71fvxmaugesup") ||
        pkey.equals("nemuy4tutawgngbl") ||
        pkey.equals("8e0ahuuexxoabtpl"));
  }

  public boolean isPlug(String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return pkey.equals("3yhfkdoo1lvvmyti") ||
        pkey.equals("5qkmo8rawimwnxgw") ||
        pkey.equals("eimdzrehi6a6vixn");
  }

  /**
   * Puts timers first, then schedules, each in input order; either list may be null. Example: 2
   * timers and 3 schedules give 5 beans, with the timers at positions 0 and 1.
   */
  public List<PowerStripScheduleBean> convertMixScheduleBean(List<Schedule> scheduleBeans, List<Timer> startTimers) {
    List<PowerStripScheduleBean> allTimers = new ArrayList<>();
    if (CollectionUtil.isEmpty(scheduleBeans) && CollectionUtil.isEmpty(startTimers)) {
      return allTimers;
    }
    //start Timer data
    for (Timer timer : CollectionUtil.safeList(startTimers)) {
      allTimers.add(new PowerStripScheduleBean(timer));
    }
    //new Schedule data
    for (Schedule bean : CollectionUtil.safeList(scheduleBeans)) {
      allTimers.add(new PowerStripScheduleBean(bean));
    }
    return allTimers;
  }

  public boolean isPanelPlug (String pkey) {
    if (TextUtils.isEmpty(pkey)) {
      return false;
    }
    return pkey.equals("aayoytmh7pmwg9pa") ||
        pkey.equals("7h2xrecltdyezs8n") ||
        pkey.equals("e8dqdqxjgmilloml") ||
        pkey.equals("3ou9n7bparjzub5m") ||
        pkey.equals("ra2qju45udhbodrb") ||
        pkey.equals("wrtjaswtiqhks8jq") ||
        pkey.equals("m0k0umjmjbt8xkfy");
  }

  /**
   * Joins the parts as given. Example: suffix "on" and switch id "1" give "on_switch_1".
   */
  public String convertPowerStripTaskTimeName(String suffix, String switchId) {
    return suffix + "_switch_" + switchId;
  }

  /**
   * Each id getter returns the latest value set by a getDPs or getLampDPs scan or by a setter, or
   * the default if neither has run.
   */
  public String getBright_value_id() {
    return bright_value_id;
  }

  public String getChild_lock_id() {
    return child_lock_id;
  }

  public String getColour_data_id() {
    return colour_data_id;
  }

  public String getColour_gradient_id() {
    return colour_gradient_id;
  }

  public String getControl_data_id() {
    return control_data_id;
  }

  public String getCountdown_1_id() {
    return countdown_1_id;
  }

  public String getCountdown_2_id() {
    return countdown_2_id;
  }

  public String getCountdown_3_id() {
    return countdown_3_id;
  }

  public String getCountdown_4_id() {
    return countdown_4_id;
  }

  public String getCountdown_id() {
    return countdown_id;
  }

  public String getCountdown_usb1_id() {
    return countdown_usb1_id;
  }

  public String getCycle_time_id() {
    return cycle_time_id;
  }

  public String getFull_color_id() {
    return full_color_id;
  }

  public String getRandom_time_id() {
    return random_time_id;
  }

  public String getRelay_status_id() {
    return relay_status_id;
  }

  /**
   * These return schema code names, not dp ids.
   */
  public String getSWITCH_1() {
    return SWITCH_1;
  }

  public String getSWITCH_2() {
    return SWITCH_2;
  }

  public String getSWITCH_3() {
    return SWITCH_3;
  }

  public String getSWITCH_4() {
    return SWITCH_4;
  }

  public String getSWITCH_USB1() {
    return SWITCH_USB1;
  }

  public String getScene_data_id() {
    return scene_data_id;
  }

  public String getSleep_mode_id() {
    return sleep_mode_id;
  }

  public String getSwitch_1_id() {
    return switch_1_id;
  }

  public String getSwitch_2_id() {
    return switch_2_id;
  }

  public String getSwitch_3_id() {
    return switch_3_id;
  }

  public String getSwitch_4_id() {
    return switch_4_id;
  }

  public String getSwitch_all_id() {
    return switch_all_id;
  }

  public String getSwitch_inching_id() {
    return switch_inching_id;
  }

  public String getSwitch_led_id() {
    return switch_led_id;
  }

  public String getSwitch_overcharge_id() {
    return switch_overcharge_id;
  }

  public String getSwitch_usb1_id() {
    return switch_usb1_id;
  }

  public String getTemp_value_id() {
    return temp_value_id;
  }

  public String getWakeup_mode_id() {
    return wakeup_mode_id;
  }

  public String getWhite_color_id() {
    return white_color_id;
  }

  public String getWork_mode_id() {
    return work_mode_id;
  }

  /**
   * The isHave checks return false for a null map and otherwise test the current id, so their
   * answer changes after a rescan.
   */
  public boolean isHaveChildLock (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getChild_lock_id());
  }

  public boolean isHaveCountDown1 (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_1_id());
  }

  public boolean isHaveCountDown2 (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_2_id());
  }

  public boolean isHaveCountDown3 (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_3_id());
  }

  public boolean isHaveCountDown4 (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_4_id());
  }

  public boolean isHaveCountDownUsb1(Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_usb1_id());
  }

  /**
   * Requires both the key and a decoded hex length of at least 20. A key that is present but holds
   * null throws NullPointerException on toString().
   */
  public boolean isHaveCycleTime (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCycle_time_id()) &&
        base64Decode(dps.get(getCycle_time_id()).toString()).length() >= SCHEDULE_CYCLE_TIME_LENGTH;
  }

  /**
   * Same test as isHaveCountDown1; it guards getPlugCountDownTime.
   */
  public boolean isHavePlugCountDown (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getCountdown_1_id());
  }

  /**
   * Same pattern as isHaveCycleTime, with a minimum decoded length of 12.
   */
  public boolean isHaveRandomTime (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getRandom_time_id()) &&
        base64Decode(dps.get(getRandom_time_id()).toString()).length() >= SCHEDULE_RAND_TIME_LENGTH;
  }

  public boolean isHaveRelayStatus (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getRelay_status_id());
  }

  /**
   * Measures the raw value's text, not a decoded form, against 15. The null check comes before
   * toString so a present null value returns false.
   */
  public boolean isHaveSleepSchedule (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getSleep_mode_id()) && null != dps.get(getSleep_mode_id()) &&
        dps.get(getSleep_mode_id()).toString().length() >= SCHEDULE_LAMP_WAKE_UP_AND_SLEEP_LENGTH;
  }

  /**
   * Same checks as isHaveSleepSchedule, for the wakeup id.
   */
  public boolean isHaveWakeupSchedule (Map<String, Object> dps) {
    if (null == dps) {
      return false;
    }
    return dps.containsKey(getWakeup_mode_id()) && null != dps.get(getWakeup_mode_id())
        && dps.get(getWakeup_mode_id()).toString().length() >= SCHEDULE_LAMP_WAKE_UP_AND_SLEEP_LENGTH;
  }

  /**
   * The id setters are called by getDPs and getLampDPs. Since the instance is shared, every caller
   * sees the new id at once.
   */
  public void setBright_value_id (String bright_value_id) {
    this.bright_value_id = bright_value_id;
  }

  public void setChild_lock_id (String child_lock_id) {
    this.child_lock_id = child_lock_id;
  }

  public void setColour_data_id (String colour_data_id) {
    this.colour_data_id = colour_data_id;
  }

  public void setColour_gradient_id (String colour_gradient_id) {
    this.colour_gradient_id = colour_gradient_id;
  }

  public void setControl_data_id (String control_data_id) {
    this.control_data_id = control_data_id;
  }

  public void setCountdown_1_id (String countdown_1_id) {
    this.countdown_1_id = countdown_1_id;
  }

  public void setCountdown_2_id (String countdown_2_id) {
    this.countdown_2_id = countdown_2_id;
  }

  public void setCountdown_3_id (String countdown_3_id) {
    this.countdown_3_id = countdown_3_id;
  }

  public void setCountdown_4_id (String countdown_4_id) {
    this.countdown_4_id = countdown_4_id;
  }

  public void setCountdown_id (String countdown_id) {
    this.countdown_id = countdown_id;
  }

  public void setCountdown_usb1_id(String countdown_usb1_id) {
    this.countdown_usb1_id = countdown_usb1_id;
  }

  public void setCycle_time_id (String cycle_time_id) {
    this.cycle_time_id = cycle_time_id;
  }

  public void setFull_color_id (String full_color_id) {
    this.full_color_id = full_color_id;
  }

  public void setRandom_time_id (String random_time_id) {
    this.random_time_id = random_time_id;
  }

  public void setRelay_status_id (String relay_status_id) {
    this.relay_status_id = relay_status_id;
  }

  public void setScene_data_id (String scene_data_id) {
    this.scene_data_id = scene_data_id;
  }

  public void setSleep_mode_id (String sleep_mode_id) {
    this.sleep_mode_id = sleep_mode_id;
  }

  public void setSwitch_1_id (String switch_1_id) {
    this.switch_1_id = switch_1_id;
  }

  public void setSwitch_2_id (String switch_2_id) {
    this.switch_2_id = switch_2_id;
  }

  public void setSwitch_3_id (String switch_3_id) {
    this.switch_3_id = switch_3_id;
  }

  public void setSwitch_4_id (String switch_4_id) {
    this.switch_4_id = switch_4_id;
  }

  public void setSwitch_all_id (String switch_all_id) {
    this.switch_all_id = switch_all_id;
  }

  public void setSwitch_inching_id (String switch_inching_id) {
    this.switch_inching_id = switch_inching_id;
  }

  public void setSwitch_led_id (String switch_led_id) {
    this.switch_led_id = switch_led_id;
  }

  public void setSwitch_overcharge_id (String switch_overcharge_id) {
    this.switch_overcharge_id = switch_overcharge_id;
  }

  public void setSwitch_usb1_id(String switch_usb1_id) {
    this.switch_usb1_id = switch_usb1_id;
  }

  public void setTemp_value_id (String temp_value_id) {
    this.temp_value_id = temp_value_id;
  }

  public void setWakeup_mode_id (String wakeup_mode_id) {
    this.wakeup_mode_id = wakeup_mode_id;
  }

  public void setWhite_color_id (String white_color_id) {
    this.white_color_id = white_color_id;
  }

  public void setWork_mode_id (String work_mode_id) {
    this.work_mode_id = work_mode_id;
  }
}
