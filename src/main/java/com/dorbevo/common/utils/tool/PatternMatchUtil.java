package com.dorbevo.common.utils.tool;

public class PatternMatchUtil {

    /**
     * Hides the middle of an account: keeps `keep` characters at each end and puts "***" between,
     * "alice@mail.com" with 3 gives "ali***com". Text too short to hide is returned as it is.
     */
    public static String getStarString(String text, int keep) {
        if (text == null || text.length() <= keep * 2) {
            return text;
        }
        return text.substring(0, keep) + "***" + text.substring(text.length() - keep);
    }
}
