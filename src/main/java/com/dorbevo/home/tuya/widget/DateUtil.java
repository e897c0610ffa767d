/*
 * Reads parts of the current local time from a fresh Calendar on each call, and encodes today's
 * weekday as a two-digit hex bit flag.
 */
package com.dorbevo.home.tuya.widget;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * HOUR_OF_DAY is on the 24-hour clock, 0 to 23, in the default time zone.
     */
    public static int getHour() {
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
        return hour;
    }

    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        calendar.setTime(new Date());
        int minute = calendar.get(Calendar.MINUTE);//分钟
        return minute;
    }

    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        calendar.setTime(new Date());
        int second = calendar.get(Calendar.SECOND);//秒
        return second;
    }

    /**
     * Calendar numbers the days from Sunday = 1 to Saturday = 7, and each day maps to one bit
     * written in hex, from 0x01 for Sunday to 0x40 for Saturday. Example: Wednesday is 4, which is
     * bit 3, so the result is "08". "00" remains only for a number outside 1 to 7.
     */
    public static String getWeek() {
        String week = "00";
        Calendar calendar = Calendar.getInstance();
        int num = calendar.get(Calendar.DAY_OF_WEEK);
        switch (num) {
            case 1:
                week = "01";
                break;
            case 2:
                week = "02";
                break;
            case 3:
                week = "04";
                break;
            case 4:
                week = "08";
                break;
            case 5:
                week = "10";
                break;
            case 6:
                week = "20";
                break;
            case 7:
                week = "40";
                break;
        }
        return week;
    }

}
