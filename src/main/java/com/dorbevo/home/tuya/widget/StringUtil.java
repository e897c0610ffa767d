/*
 * Static string helpers: seconds to an "H M s" text, a ratio to a whole-number percentage, and a
 * string split into fixed-length chunks.
 */
package com.dorbevo.home.tuya.widget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {
    /**
     * 将整数型时间转换成H M S
     *
     * @param time 秒数
     */
    public static String getHMS(int time) {
        // For 3725 seconds, h = 1, m = 125 / 60 = 2 and s = 5, giving "1H2M5s". Negative input
        // gives negative parts.
        int h = time / 3600;
        int m = time % 3600 / 60;
        int s = time % 60;
        StringBuffer sb = new StringBuffer();
        sb.append(h).append("H").append(m).append("M").append(s).append("s");
        return sb.toString();
    }

    public static String getPercent(int p, int m) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // 获取格式化对象
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        // For p = 1 and m = 3 this is 33.33…, which formats as "33%". When m is 0, the double
        // division gives infinity or NaN rather than throwing.
        double percent = (double) p * 100 / m;
        return decimalFormat.format(percent) + "%";
    }

    public static List<String> getStrList(String inputString, int length) {
        // Rounds the chunk count up: "abcdefg" with length 3 gives 7 / 3 = 2, plus 1 for the
        // remainder, so 3 chunks. A length of 0 throws ArithmeticException.
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    public static String substring(String str, int start, int end) {
        String myreplace = "";
//        start大于总长度
        if (start > str.length()) {
            // A start exactly at the length is not caught here and returns an empty string instead
            // of null.
            return null;
            // end的长度大于总长度
        } else if (end > str.length()) {
            // Clamps end to the string length, so the last chunk may be shorter, such as "g" in
            // the example above.
            myreplace = str.substring(start, str.length());
        } else {
            myreplace = str.substring(start, end);
        }
        return myreplace;
    }

    public static List<String> getStrList(String inputString, int length,
                                          int size) {
        List<String> list = new ArrayList<String>();
        for (int index = 0; index < size; index++) {
            // Chunk index i covers [i*length, (i+1)*length). A size larger than needed adds "" or
            // null entries from substring.
            String childStr = substring(inputString, index * length,
                    (index + 1) * length);
            list.add(childStr);
        }
        return list;
    }
}
