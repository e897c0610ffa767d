/*
 * Converts device schedule data between its encoded forms and what the app shows or sends back.
 * Lamp wake-up and sleep schedules arrive as one string of 15-character entries.
 * convertLampcheduleBean splits that string into beans, while getDeleteLastValue,
 * getWakeupScheduleSwitchValid and getWakeupUpdateShedule each split the same string again, edit
 * one entry and rejoin it, so a caller passes back the whole value it read. Week sets are built
 * from day numbers 1 to 7 as bit masks or seven-character flags, and they are turned back into
 * localized day names through the application's resources, so those methods need the application
 * object to exist. Clock values keep times as hex minute counts, read by the hex helpers, and
 * haveIntersection compares such minute ranges.
 */
package com.dorbevo.home.tuya.widget.device;

import android.content.res.Resources;
import android.text.TextUtils;

import com.mivizo.base.utils.YRActivityManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.LampScheduleBean;
import com.dorbevo.home.tuya.bean.MixScheduleBean;
import com.dorbevo.home.tuya.bean.PowerStripScheduleBean;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.group.helper.HexUtil;
import com.dorbevo.home.tuya.helper.Base64Util;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.calverex.smart.sdk.bean.Timer;
import com.braderix.yrxtuya.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScheduleHelper {

  /**
   * Set once by getInstance; volatile so that a thread which sees it non-null also sees a fully
   * built object under double-checked locking.
   */
  private static volatile ScheduleHelper instance;

  /**
   * Length of one encoded lamp schedule entry; a lamp dp value is a run of such entries laid end
   * to end.
   */
  public static final int LAMP_WAKE_UP_AND_SLEEP_LENGTH = 15;
  public final String LAMP_SCHEDULE_VALID = "1";
  public final String LAMP_SCHEDULE_INVALID = "0";
  public final String LAMP_WAKE_UP_RESERVE = "000000";
  public final String LAMP_SLEEP_TIGHT_RESERVE = "0000000";
  public final String TIME_SPLIT = ":";

  private ScheduleHelper() {
  }

  public static ScheduleHelper getInstance() {
    if (instance == null) {
      synchronized (ScheduleHelper.class) {
        // Second check inside the lock stops two threads that both passed the first check from
        // each building an instance.
        if (instance == null) {
          instance = new ScheduleHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Pads on the left with zeros up to strLength; a string already that long or longer comes back
   * unchanged. Example: "101" with 8 gives "00000101", which gives each bit a fixed index in the
   * week helpers.
   */
  public String addZeroForNum(String str, int strLength) {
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
   * Turns base64 text into a hex string of its bytes, the form the parsers here slice by character
   * position; base64Encode does the reverse. Empty or null input gives an empty string and never
   * reaches the decoder.
   */
  public String base64Decode(String base64Data) {
    if (TextUtils.isEmpty(base64Data)) {
      return "";
    }

    byte[] data = Base64Util.base64ToByteArray(base64Data);
    return HexUtil.encodeToString(data);
  }

  public String base64Encode(String hexData) {
    if (TextUtils.isEmpty(hexData)) {
      return "";
    }
    byte[] result = HexUtil.decode(hexData);
    String base64Data = Base64Util.byteArrayToBase64(result);
    return base64Data;
  }

  /**
   * Parses a JSON object into a map; Gson reads numbers inside such an untyped map as Double.
   * Empty or null input returns null rather than an empty map, so callers must check.
   */
  public Map<String, Object> convertDps(String dps) {
    if (!TextUtils.isEmpty(dps)) {
      Type type = new TypeToken<Map<String, Object>>() {
      }.getType();
      return new Gson().fromJson(dps, type);
    } else {
      return null;
    }
  }

  /**
   * Splits the value into 15-character entries and builds one bean per complete entry, skipping a
   * shorter trailing piece. In an entry, characters 0-1 are a hex week mask, 2-3 and 4-5 are
   * copied as hour and minute, 6 is the duration order, 7 the valid flag and 8 the fade-in order.
   * scheduleType 1 gets the wake-up description and status ON; any other type gets the sleep
   * description and OFF.
   */
  public List<LampScheduleBean> convertLampcheduleBean(String dpidValue, int scheduleType) {
    List<LampScheduleBean> scheduleBeans = new ArrayList<>();
    if (TextUtils.isEmpty(dpidValue)) {
      return scheduleBeans;
    }
    List<String> scheduleValueList = StringUtil.getStrList(dpidValue, LAMP_WAKE_UP_AND_SLEEP_LENGTH);
    for (String value : scheduleValueList) {
      if (!TextUtils.isEmpty(value) && value.length() == LAMP_WAKE_UP_AND_SLEEP_LENGTH) {
        LampScheduleBean scheduleBean = new LampScheduleBean();
        scheduleBean.setValue(value);
        // Every bean keeps the whole dp value, so the edit methods can be handed that string
        // together with this bean's entry.
        scheduleBean.setDpIdValue(dpidValue);
        scheduleBean.setScheduleType(scheduleType);
        scheduleBean.setWeekStr(getWakeupLoopWeekDes(value.substring(0, 2)));
        scheduleBean.setTimeStr(value.substring(2, 4) + TIME_SPLIT + value.substring(4, 6));
        String durationStr = value.substring(6, 7);
        String scheduleValidStr = value.substring(7, 8);
        scheduleBean.setScheduleValidValue(scheduleValidStr);
        // Only "1" counts as valid; any other flag character is treated as off.
        scheduleBean.setScheduleValid(scheduleValidStr.equalsIgnoreCase(LAMP_SCHEDULE_VALID));
        String fadeInBeforeStr = value.substring(8, 9);
        if (scheduleType == 1) {
          scheduleBean.setSchduleInfoDes(getWakeupScheduleDes(durationStr, fadeInBeforeStr));
        } else {
          scheduleBean.setSchduleInfoDes(getSleepScheduleDes(durationStr));
        }
        if (scheduleType == 1) {
          scheduleBean.setStatus("ON");
        } else {
          scheduleBean.setStatus("OFF");
        }
        scheduleBeans.add(scheduleBean);
      }

    }
    return scheduleBeans;
  }

  /**
   * Timers are wrapped first and schedules after them, each in source order; when both lists are
   * empty the result is a new empty list.
   */
  public static List<MixScheduleBean> convertMixScheduleBean(List<Schedule> scheduleList, List<Timer> timerList) {
    List<MixScheduleBean> beans = new ArrayList<>();
    if (CollectionUtil.isEmpty(scheduleList) && CollectionUtil.isEmpty(timerList)) {
      return beans;
    }
    for (Timer timer : CollectionUtil.safeList(timerList)) {
      MixScheduleBean scheduleBean = new MixScheduleBean();
      scheduleBean.setTimerBean(timer);
      beans.add(scheduleBean);
    }
    for (Schedule schedule : CollectionUtil.safeList(scheduleList)) {
      MixScheduleBean scheduleBean = new MixScheduleBean();
      scheduleBean.setScheduleBean(schedule);
      beans.add(scheduleBean);
    }
    return beans;
  }

  public static List<MixScheduleBean> convertMixScheduleBean(List<Timer> timerList) {
    List<MixScheduleBean> beans = new ArrayList<>();
    if (CollectionUtil.isEmpty(timerList)) {
      return beans;
    }
    for (Timer timer : CollectionUtil.safeList(timerList)) {
      MixScheduleBean scheduleBean = new MixScheduleBean();
      scheduleBean.setTimerBean(timer);
      beans.add(scheduleBean);
    }
    return beans;
  }

  public static List<PowerStripScheduleBean> convertPowerStripScheduleBean(List<Timer> timerList) {
    List<PowerStripScheduleBean> beans = new ArrayList<>();
    if (CollectionUtil.isEmpty(timerList)) {
      return beans;
    }
    for (Timer timer : CollectionUtil.safeList(timerList)) {
      beans.add(new PowerStripScheduleBean(timer));
    }
    return beans;
  }

  /**
   * Renders seconds as hours and minutes. Example: 5400 gives 5400 / 3600 = 1 hour and a remainder
   * of 1800 seconds, which is 30 minutes, so "1h30m"; 0 gives "0".
   */
  private String convertTimeToText(int timeInSeconds) {
    StringBuilder sb = new StringBuilder();
    if (timeInSeconds == 0) {
      sb.append("0");
    } else {
      int timeHour = timeInSeconds / 3600;
      if (timeHour > 0) {
        sb.append(timeHour);
        sb.append("h");
        // The remainder is still in seconds; it is divided by 60 only when appended.
        int timeMinute = timeInSeconds % 3600;
        if (timeMinute > 0) {
          sb.append(timeMinute / 60);
          sb.append("m");
        }
      }
      else {
        int timeMinute = timeInSeconds / 60;
        if (timeMinute > 0) {
          sb.append(timeMinute);
          sb.append("m");
        }
      }
    }
    return sb.toString();
  }

  public String decimal2Binary(int decimalValue) {
    return Integer.toBinaryString(decimalValue);
  }

  public int getCurrentFromTime(int beginHour, int beginMinute) {
    return beginHour * 60 + beginMinute;
  }

  public int getCurrentToTime(int endHour, int endMinute) {
    return endHour * 60 + endMinute;
  }

  /**
   * When the range crosses midnight the end is pushed into the next day. Example: 01:30 with
   * acrossDays gives (1 + 24) * 60 + 30 = 1530.
   */
  public int getCurrentToTime(boolean acrossDays, int endHour, int endMinute) {
    return ((acrossDays ? endHour + 24 : endHour) * 60 + endMinute);
  }

  /**
   * Reads a hex minute count from the given slice and formats it as HH:MM. Example: slice "01e0"
   * is 480, so 480 / 60 = 8 and 480 % 60 = 0, giving "08:00".
   */
  public String getBeginTimeDes(String clockDpValue, int startIndex, int endIndex) {
    int hourInt = hexStr2Decimal(clockDpValue.substring(startIndex, endIndex)) / 60;
    int minuteInt = hexStr2Decimal(clockDpValue.substring(startIndex, endIndex)) % 60;
    return getStringShort(hourInt) + TIME_SPLIT + getStringShort(minuteInt);
  }

  /**
   * Builds a bit mask from day numbers 1 to 7, day n setting bit n-1. Example: [2, 4] gives 2 + 8
   * = 10. Numbers outside 1 to 7 add nothing, and a repeated day is added twice, spilling into the
   * next bit.
   */
  public int getDecimalWeek(List<Integer> weeks) {
    if (weeks == null || weeks.size() == 0) {
      return 0;
    }
    int valueInt = 0;
    for (int i = 0; i < weeks.size(); i++) {
      switch (weeks.get(i)) {
        case 1:
          valueInt += 1;
          break;
        case 2:
          valueInt += 2;
          break;
        case 3:
          valueInt += 4;
          break;
        case 4:
          valueInt += 8;
          break;
        case 5:
          valueInt += 16;
          break;
        case 6:
          valueInt += 32;
          break;
        case 7:
          valueInt += 64;
          break;
      }
    }
    return valueInt;
  }

  /**
   * Removes the entry at position and rejoins the rest. The entry there must still equal the
   * bean's value, ignoring case; if the index is out of range or the entry differs, the input
   * comes back unchanged, so a stale position cannot remove a different schedule. Empty input
   * gives an empty string.
   */
  public String getDeleteLastValue(String dpIdValue, LampScheduleBean lampScheduleBean, int position) {
    String lastValue = "";
    if (TextUtils.isEmpty(dpIdValue)){
      return lastValue;
    }
    List<String> list = StringUtil.getStrList(dpIdValue, LAMP_WAKE_UP_AND_SLEEP_LENGTH);
    if (list == null || list.size() <= position || !list.get(position).equalsIgnoreCase(lampScheduleBean.getValue())){
      return dpIdValue;
    }
    list.remove(position);
    StringBuffer stringBuffer = new StringBuffer();
    for (String str : CollectionUtil.safeList(list)) {
      stringBuffer.append(str);
    }

    lastValue = stringBuffer.toString();
    DorbevoLog.debug("----->>>> lastVue " + lastValue);
    return lastValue;
  }

  /**
   * Same conversion as getBeginTimeDes, applied to the end slice.
   */
  public String getEndTimeDes(String clockDpValue, int startIndex, int endIndex) {
    int hourInt = hexStr2Decimal(clockDpValue.substring(startIndex, endIndex)) / 60;
    int minuteInt = hexStr2Decimal(clockDpValue.substring(startIndex, endIndex)) % 60;
    return getStringShort(hourInt) + TIME_SPLIT + getStringShort(minuteInt);
  }

  /**
   * Inverse of getFedeInTime: minutes 5, 10, 15, 20, 30 and 60 map to orders "0" to "5"; any other
   * value falls back to getStringShort(0), that is "00".
   */
  public String getFedeInBeforeOrder(int duration) {
    if (duration == 5) {
      return "0";
    } else if (duration == 10) {
      return "1";
    } else if (duration == 15) {
      return "2";
    } else if (duration == 20) {
      return "3";
    } else if (duration == 30) {
      return "4";
    } else if (duration == 60) {
      return "5";
    }

    return getStringShort(0);
  }

  /**
   * Maps a one-character order to minutes; an unknown order gives 5, the same as "0". A null
   * argument throws, since equalsIgnoreCase is called on it.
   */
  public int getFedeInTime(String fadeInOrder) {
    if (fadeInOrder.equalsIgnoreCase("0")) {
      return 5;
    } else if (fadeInOrder.equalsIgnoreCase("1")) {
      return 10;
    } else if (fadeInOrder.equalsIgnoreCase("2")) {
      return 15;
    } else if (fadeInOrder.equalsIgnoreCase("3")) {
      return 20;
    } else if (fadeInOrder.equalsIgnoreCase("4")) {
      return 30;
    } else if (fadeInOrder.equalsIgnoreCase("5")) {
      return 60;
    }
    return 5;
  }

  /**
   * Same table as getFedeInTime but as display text, with order "5" shown as "1h".
   */
  public String getFedeInTimeStr(String fadeInOrder) {
    if (fadeInOrder.equalsIgnoreCase("0")) {
      return "5m";
    } else if (fadeInOrder.equalsIgnoreCase("1")) {
      return "10m";
    } else if (fadeInOrder.equalsIgnoreCase("2")) {
      return "15m";
    } else if (fadeInOrder.equalsIgnoreCase("3")) {
      return "20m";
    } else if (fadeInOrder.equalsIgnoreCase("4")) {
      return "30m";
    } else if (fadeInOrder.equalsIgnoreCase("5")) {
      return "1h";
    }
    return "5m";
  }

  /**
   * Slice 4 to 8 is a hex minute count; dividing by 60, multiplying back and adding the remainder
   * gives that same count for any non-negative value, so the result is the start in minutes.
   */
  public int getFromTimeInt(String clockDpValue) {
    return hexStr2Decimal(clockDpValue.substring(4, 8)) / 60 * 60 + hexStr2Decimal(clockDpValue.substring(4, 8)) % 60;
  }

  /**
   * Four lowercase hex digits, zero padded; a value above 0xffff yields more digits.
   */
  public String getHexStringLong(int longValue) {
    return String.format("%04x", longValue);
  }

  public String getHexStringShort(int shortValue) {
    return String.format("%02x", shortValue);
  }

  public String getLampScheduleValidOrder() {
    return LAMP_SCHEDULE_VALID;
  }

  /**
   * Names the days set in a hex week byte. After padding to eight binary digits, index 7 (bit 0)
   * is Sunday and indexes 6 down to 1 (bits 1 to 6) are Monday to Saturday, matching
   * getDecimalWeek; index 0 is not read. Sunday is appended last. Example: "03" becomes
   * "00000011", giving Monday then Sunday.
   */
  public String getLoopWeekDes(String dpValue) {
    StringBuffer stringBuffer = new StringBuffer();
    String weekTmp = decimal2Binary(hexStr2Decimal(dpValue));

    String weekStr = addZeroForNum(weekTmp, 8);
    Resources resources = YRActivityManager.INSTANCE.getApplication().getResources();
    // Exact match on all seven day bits with bit 7 clear; a byte that also has bit 7 set falls
    // through and lists the days one by one.
    if (weekStr.equals("01111111")) {
      return resources.getString(R.string.every_day);
    } else {
      List<String> weekDpList = StringUtil.getStrList(weekStr, 1);
      if (weekDpList.get(6).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.mon));
      }
      if (weekDpList.get(5).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.tues));
      }
      if (weekDpList.get(4).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.wed));
      }
      if (weekDpList.get(3).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.thurs));
      }
      if (weekDpList.get(2).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.fri));
      }
      if (weekDpList.get(1).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.sat));
      }
      if (weekDpList.get(7).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.sun));
      }
      // Reached with an empty buffer only when no day bit is set, so an empty mask reads as a
      // one-time schedule.
      if (weekDpList.get(7).equals("0") && stringBuffer.length() == 0) {
        stringBuffer.append(resources.getString(R.string.once));
      }
    }

    return stringBuffer.toString();
  }

  /**
   * Seven-character flag string where day n sets character n-1, so "1000000" is day 1 alone; null
   * or empty input gives all zeros and unknown numbers are ignored. Duplicates do no harm here,
   * unlike in the summed masks.
   */
  public String getLooper(List<Integer> weeks) {
    String looper = "0000000";
    if (weeks == null || weeks.size() < 1) {
      return looper;
    } else {
      StringBuilder sb = new StringBuilder("0000000");
      for (int i = 0; i < weeks.size(); i++) {
        switch (weeks.get(i)) {
          case 1:
            sb.replace(0, 1, "1");
            break;
          case 2:
            sb.replace(1, 2, "1");
            break;
          case 3:
            sb.replace(2, 3, "1");
            break;
          case 4:
            sb.replace(3, 4, "1");
            break;
          case 5:
            sb.replace(4, 5, "1");
            break;
          case 6:
            sb.replace(5, 6, "1");
            break;
          case 7:
            sb.replace(6, 7, "1");
            break;

        }
      }
      return sb.toString();
    }
  }

  /**
   * Reads the seven-character form: character 0 is Sunday and 1 to 6 are Monday to Saturday. The
   * loop starts at 1 and Sunday is handled after it, so Sunday is always listed last. Example:
   * "1000001" gives Saturday then Sunday.
   */
  public String getLooperDes(String looperDpValue) {
    Resources resources = YRActivityManager.INSTANCE.getApplication().getResources();
    StringBuffer stringBuffer = new StringBuffer();
    if (looperDpValue.equals("0000000")) {
      return resources.getString(R.string.once);
    } else if (looperDpValue.equals("1111111")) {
      return resources.getString(R.string.every_day);
    } else {
      List<String> loopDayList = StringUtil.getStrList(looperDpValue, 1);
      for (int i = 1; i < loopDayList.size(); i++) {
        if (loopDayList.get(i).equals("1") && i == 1) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.mon));
        } else if (loopDayList.get(i).equals("1") && i == 2) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.tues));
        } else if (loopDayList.get(i).equals("1") && i == 3) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.wed));
        } else if (loopDayList.get(i).equals("1") && i == 4) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.thurs));
        } else if (loopDayList.get(i).equals("1") && i == 5) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.fri));
        } else if (loopDayList.get(i).equals("1") && i == 6) {
          if (stringBuffer.length() > 0) {
            stringBuffer.append(" ");
          }
          stringBuffer.append(resources.getString(R.string.sat));
        }
      }
      if (loopDayList.get(0).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.sun));
      }
    }

    return stringBuffer.toString();
  }

  /**
   * Mask for today only, in the same bit layout as getDecimalWeek: Calendar reports Sunday as 1,
   * which sets bit 0, up to Saturday as 7, which sets bit 6.
   */
  public String getOnceStr() {
    String result = "00000000";
    Calendar cal = Calendar.getInstance();
    int week = cal.get(Calendar.DAY_OF_WEEK);
    switch (week) {
      case 1:
        result = "00000001";
        break;
      case 2:
        result = "00000010";
        break;
      case 3:
        result = "00000100";
        break;
      case 4:
        result = "00001000";
        break;
      case 5:
        result = "00010000";
        break;
      case 6:
        result = "00100000";
        break;
      case 7:
        result = "01000000";
        break;
    }
    return result;
  }

  public List<String> getOnceWeekList() {
    return StringUtil.getStrList(getOnceStr(), 1);
  }

  public String getSleepReserveStr() {
    return LAMP_SLEEP_TIGHT_RESERVE;
  }

  /**
   * Fills the sleep text's format with a value and a unit from the duration order: "0" to "4" give
   * 5 to 30 minutes, and "5" gives 1 with the hour unit. An unknown order keeps 5 with an empty
   * unit.
   */
  public String getSleepScheduleDes(String durationOrder) {
    Resources resources = YRActivityManager.INSTANCE.getApplication().getResources();
    String des = resources.getString(R.string.lamp_schedule_sleep_list_info);
    int durationValue = 5;
    String durationUnit = "";
    if (durationOrder.equalsIgnoreCase("0")) {
      durationUnit = resources.getString(R.string.mins);
      durationValue = 5;
    } else if (durationOrder.equalsIgnoreCase("1")) {
      durationUnit = resources.getString(R.string.mins);
      durationValue = 10;
    } else if (durationOrder.equalsIgnoreCase("2")) {
      durationUnit = resources.getString(R.string.mins);
      durationValue = 15;
    } else if (durationOrder.equalsIgnoreCase("3")) {
      durationUnit = resources.getString(R.string.mins);
      durationValue = 20;
    } else if (durationOrder.equalsIgnoreCase("4")) {
      durationUnit = resources.getString(R.string.mins);
      durationValue = 30;
    } else if (durationOrder.equalsIgnoreCase("5")) {
      durationUnit = resources.getString(R.string.h);
      durationValue = 1;
    }
    des = String.format(des, durationValue, durationUnit);
    return des;
  }

  /**
   * Hour part of a hex minute field. Example: "005a" is 90 minutes, so hour 1.
   */
  public int getTimeHourInt(String onOrOffDpValue, int startIndex, int endIndex) {
    return hexStr2Decimal(onOrOffDpValue.substring(startIndex, endIndex)) / 60;
  }

  /**
   * Companion to getTimeHourInt using the remainder, 30 in the "005a" example.
   */
  public int getTimeMinuteInt(String onOrOffDpValue, int startIndex, int endIndex) {
    return hexStr2Decimal(onOrOffDpValue.substring(startIndex, endIndex)) % 60;
  }

  public List<String> getTodayWeek() {
    String todayWeek = getTodayWeeks();
    return StringUtil.getStrList(todayWeek, 1);
  }

  /**
   * Like getFromTimeInt, but for the end field at 8 to 12.
   */
  public int getToTimeInt(String clockDpValue) {
    return hexStr2Decimal(clockDpValue.substring(8, 12)) / 60 * 60 + hexStr2Decimal(clockDpValue.substring(8, 12)) % 60;
  }

  /**
   * Same result as getOnceStr, taken from a table: DAY_OF_WEEK minus one indexes it, so Sunday (1)
   * picks "00000001". The clamp keeps the index at 0 or above.
   */
  public String getTodayWeeks() {
    String[] todayWeek = new String[] { "00000001", "00000010", "00000100", "00001000", "00010000", "00100000", "01000000"};
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
    dayOfWeek = dayOfWeek < 0 ? 0 : dayOfWeek;
    return todayWeek[dayOfWeek];
  }

  public String getStringShort(int value) {
    return String.format("%02d", value);
  }

  /**
   * Wake-up week mask, laid out differently from getDecimalWeek: day 1 sets bit 6 (64) and days 2
   * to 7 set bits 0 to 5. Example: [1, 2] gives 64 + 1 = 65, hex "41".
   */
  public int getWakeupDecimalWeek(List<Integer> weeks) {
    if (weeks == null || weeks.size() == 0) {
      return 0;
    }
    int valueInt = 0;
    for (int i = 0; i < weeks.size(); i++) {
      switch (weeks.get(i)) {
        case 1:
          valueInt += 64;
          break;
        case 2:
          valueInt += 1;
          break;
        case 3:
          valueInt += 2;
          break;
        case 4:
          valueInt += 4;
          break;
        case 5:
          valueInt += 8;
          break;
        case 6:
          valueInt += 16;
          break;
        case 7:
          valueInt += 32;
          break;
      }
    }
    return valueInt;
  }

  /**
   * Parses as decimal, not hex like the minute helpers; a non-numeric string throws
   * NumberFormatException.
   */
  public int getWakeupHourInt(String clockDpValue) {
    return Integer.parseInt(clockDpValue);
  }

  /**
   * Reads the mask from getWakeupDecimalWeek: index 7 (bit 0) is Monday through index 2 (bit 5)
   * Saturday, and index 1 (bit 6) is Sunday, listed last. Example: "41" becomes "01000001", giving
   * Monday and Sunday. A zero mask reads as once.
   */
  public String getWakeupLoopWeekDes(String weekDpValue) {
    StringBuffer stringBuffer = new StringBuffer();
    String weekTmp = decimal2Binary(hexStr2Decimal(weekDpValue));
    String weekStr = addZeroForNum(weekTmp, 8);
    Resources resources = YRActivityManager.INSTANCE.getApplication().getResources();
    if (weekStr.equals("01111111")) {
      return resources.getString(R.string.every_day);
    } else if (weekStr.equalsIgnoreCase("00000000")) {
      return resources.getString(R.string.once);
    } else {
      List<String> weekDpList = StringUtil.getStrList(weekStr, 1);
      if (weekDpList.get(7).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.mon));
      }
      if (weekDpList.get(6).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.tues));
      }
      if (weekDpList.get(5).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.wed));
      }
      if (weekDpList.get(4).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.thurs));
      }
      if (weekDpList.get(3).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.fri));
      }
      if (weekDpList.get(2).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.sat));
      }
      if (weekDpList.get(1).equals("1")) {
        if (stringBuffer.length() > 0) {
          stringBuffer.append(" ");
        }
        stringBuffer.append(resources.getString(R.string.sun));
      }
    }

    return stringBuffer.toString();
  }

  public String getWakeupReserveStr() {
    return LAMP_WAKE_UP_RESERVE;
  }

  /**
   * Fills four format arguments: the duration value and unit, then the fade-in value and unit,
   * both decoded with the same 0 to 5 table as getSleepScheduleDes; unknown orders keep 5 with an
   * empty unit.
   */
  public String getWakeupScheduleDes(String durationValue, String fadeInOrder) {
    Resources resources = YRActivityManager.INSTANCE.getApplication().getResources();
    String des = resources.getString(R.string.lamp_schedule_wakeup_list_info);
    int durationIntValue = 5;
    int fadeInIntValue = 5;
    String durationUnit = "";
    String fadeInUnit = "";
    if (durationValue.equalsIgnoreCase("0")) {
      durationUnit = resources.getString(R.string.mins);
      durationIntValue = 5;
    } else if (durationValue.equalsIgnoreCase("1")) {
      durationUnit = resources.getString(R.string.mins);
      durationIntValue = 10;
    } else if (durationValue.equalsIgnoreCase("2")) {
      durationUnit = resources.getString(R.string.mins);
      durationIntValue = 15;
    } else if (durationValue.equalsIgnoreCase("3")) {
      durationUnit = resources.getString(R.string.mins);
      durationIntValue = 20;
    } else if (durationValue.equalsIgnoreCase("4")) {
      durationUnit = resources.getString(R.string.mins);
      durationIntValue = 30;
    } else if (durationValue.equalsIgnoreCase("5")) {
      durationUnit = resources.getString(R.string.h);
      durationIntValue = 1;
    }

    if (fadeInOrder.equalsIgnoreCase("0")) {
      fadeInUnit = resources.getString(R.string.mins);
      fadeInIntValue = 5;
    } else if (fadeInOrder.equalsIgnoreCase("1")) {
      fadeInUnit = resources.getString(R.string.mins);
      fadeInIntValue = 10;
    } else if (fadeInOrder.equalsIgnoreCase("2")) {
      fadeInUnit = resources.getString(R.string.mins);
      fadeInIntValue = 15;
    } else if (fadeInOrder.equalsIgnoreCase("3")) {
      fadeInUnit = resources.getString(R.string.mins);
      fadeInIntValue = 20;
    } else if (fadeInOrder.equalsIgnoreCase("4")) {
      fadeInUnit = resources.getString(R.string.mins);
      fadeInIntValue = 30;
    } else if (fadeInOrder.equalsIgnoreCase("5")) {
      fadeInUnit = resources.getString(R.string.h);
      fadeInIntValue = 1;
    }
    des = String.format(des, durationIntValue, durationUnit, fadeInIntValue, fadeInUnit);
    return des;
  }

  /**
   * Sets character 7, the valid flag, of the entry at listIndex and rejoins the list. The entry
   * must still match the bean's value, ignoring case, or the input comes back unchanged; empty
   * input gives an empty string.
   */
  public String getWakeupScheduleSwitchValid(String dpIdValue, LampScheduleBean lampScheduleBean, int listIndex, boolean isValid) {
    String lastValue = "";
    if (TextUtils.isEmpty(dpIdValue)){
      return lastValue;
    }
    List<String> list = StringUtil.getStrList(dpIdValue, LAMP_WAKE_UP_AND_SLEEP_LENGTH);
    if (list == null || list.size() <= listIndex || !list.get(listIndex).equalsIgnoreCase(lampScheduleBean.getValue())){
      return dpIdValue;
    }
    String updateValue = list.get(listIndex);
    StringBuffer sb = new StringBuffer(updateValue);
    sb.replace(7, 8, isValid ? "1" : "0");
    list.set(listIndex, sb.toString());

    sb = new StringBuffer();
    // Both branches append the element at i, so the result is the list joined in order with the
    // edited entry in place.
    for (int i = 0; i < list.size(); i++) {
      if (i == listIndex){
        sb.append(list.get(listIndex));
      }else {
        sb.append(list.get(i));
      }
    }

    lastValue = sb.toString();
    DorbevoLog.debug("----->>>> updateValue " + lastValue);
    return lastValue;
  }

  /**
   * Replaces one entry with lastSchedule and rejoins. The entry at listIndex is tried first; if it
   * does not match orginSchedule, the first matching entry anywhere is replaced instead, and if
   * none matches, lastSchedule is appended at the end. Only one entry changes even when duplicates
   * exist.
   */
  public String getWakeupUpdateShedule(String dpIdValue, String orginSchedule, String lastSchedule, int listIndex) {
    DorbevoLog.debug("--> getWakeupUpdateShedule dpValue " + dpIdValue + " orginSchedule "+ orginSchedule + " lastSchedule "+ lastSchedule + " position " + listIndex);
    String lastValue = "";
    if (TextUtils.isEmpty(dpIdValue)){
      return lastValue;
    }
    List<String> list = StringUtil.getStrList(dpIdValue, LAMP_WAKE_UP_AND_SLEEP_LENGTH);
    if (list == null){
      return lastValue;
    }
    boolean haveUpdate = false;
    if (list.size() > listIndex && list.get(listIndex).equalsIgnoreCase(orginSchedule)){
      list.set(listIndex, lastSchedule);
      haveUpdate = true;
    }else {
      // The !haveUpdate test ends the loop after the first match.
      for(int i = 0; i < list.size() && !haveUpdate; i++) {
        if (list.get(i).equalsIgnoreCase(orginSchedule)){
          list.set(i, lastSchedule);
          haveUpdate = true;
        }
      }
    }

    if(!haveUpdate) {
      list.add(lastSchedule);
    }

    StringBuffer stringBuffer = new StringBuffer();
    for (String str : CollectionUtil.safeList(list)) {
      stringBuffer.append(str);
    }

    lastValue = stringBuffer.toString();
    return lastValue;
  }

  /**
   * Times are minutes since midnight. An end earlier than its start is read as crossing midnight,
   * so 1440 is added to it before comparing. Example: existing 22:00-02:00 is 1320-120, so its end
   * becomes 1560; new 23:00-01:00 is 1380-60, so its end becomes 1500; 1380 <= 1560 and 1500 >=
   * 1320, so the ranges overlap. A range within one day is also compared a day later against a
   * range crossing midnight, so 00:30-01:00 meets 22:00-02:00 too.
   */
  public boolean haveIntersection(int fromTime, int toTime, int newFromTime, int newToTime) {
    int end = toTime < fromTime ? (toTime + (24 * 60)) : toTime;
    int newEnd = newToTime < newFromTime ? (newToTime + (24 * 60)) : newToTime;
    return (newFromTime <= end && newEnd >= fromTime)
        || (newEnd < 24 * 60 && newFromTime + (24 * 60) <= end && newEnd + (24 * 60) >= fromTime)
        || (end < 24 * 60 && newFromTime <= end + (24 * 60) && newEnd >= fromTime + (24 * 60));
  }

  /**
   * Parses base-16 text; empty or non-hex text, or a value above Integer.MAX_VALUE, throws
   * NumberFormatException.
   */
  public int hexStr2Decimal(String hex) {
    return Integer.parseInt(hex, 16);
  }

  /**
   * Two hex digits of the wake-up mask, the form getWakeupLoopWeekDes reads back.
   */
  public String getWakeupWeekStr(List<Integer> selectWeeks) {
    return getHexStringShort(getWakeupDecimalWeek(selectWeeks));
  }

  /**
   * Example: 3600 and 90 give "1h-ON, 1m-OFF".
   */
  public String getCycleTimerTurnOffDes(int onTime, int offTime) {
    return convertTimeToText(onTime) + "-ON, " + convertTimeToText(offTime) + "-OFF";
  }

  /**
   * Two hex digits of getDecimalWeek, the form getLoopWeekDes reads back. Example: [1, 7] gives 1
   * + 64 = 65, so "41".
   */
  public String getWeekHex(List<Integer> selectWeeks) {
    return getHexStringShort(getDecimalWeek(selectWeeks));
  }

  /**
   * Eight one-character flags of a hex week byte; index 0 is bit 7 and index 7 is bit 0. Example:
   * "0a" gives 0,0,0,0,1,0,1,0.
   */
  public List<String> getWeekList(String dpValue) {
    String weekTmp = decimal2Binary(hexStr2Decimal(dpValue));
    String weekStr = addZeroForNum(weekTmp, 8);
    return StringUtil.getStrList(weekStr, 1);
  }

  /**
   * Reads hex fields at 4 to 8 (start minutes), 8 to 12 (end minutes), 12 to 16 (on interval) and
   * 16 to 20 (off interval). An end before the start has 1440 added to cross midnight. Returns
   * false only when the on interval is one more than the span and both intervals are equal.
   * Example: 480 to 600 spans 120, so on and off both 121 give false.
   */
  public boolean isShowCycleTime(String dpValue) {
    int fromTime = hexStr2Decimal(dpValue.substring(4, 8));
    int toTime = hexStr2Decimal(dpValue.substring(8, 12));
    int onInterval = hexStr2Decimal(dpValue.substring(12, 16));
    int offInterval = hexStr2Decimal(dpValue.substring(16, 20));
    int startTime = fromTime;
    int stopTime = toTime < startTime ? toTime + 1440 : toTime;
    int totalTime = Math.abs(startTime - stopTime);
    return !((onInterval - 1 == totalTime) && (offInterval == onInterval));
  }

}
