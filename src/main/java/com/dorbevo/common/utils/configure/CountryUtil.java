/*
 * Finds the phone's country and time-zone offset. getCountryKey takes the SIM country, then the
 * locale's country, then US. It keeps the key only if COUNTRIES has it, so findNumber on the
 * result always finds a calling code. COUNTRIES entries have the form "KEY:NUMBER". findNumber and
 * getCountryList split them at the colon, and country names come from Locale in the phone's
 * language. The time-zone methods read the default TimeZone's offset at the current moment.
 */
package com.dorbevo.common.utils.configure;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorbevo.common.bean.CountryViewBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Country and time-zone values of the phone. A country has a key (ISO 3166 code, "US"), a name in
 * the phone's language and a number (its calling code, "1"). The "code" getters give the number.
 */
public class CountryUtil {

    public static final String DEFAULT_COUNTRY_KEY = "US";

    /**
     * ISO code and calling code of each country offered in the country list.
     */
    public static final String[] COUNTRIES = {
            "AD:376", "AE:971", "AF:93", "AG:1", "AI:1", "AL:355", "AM:374", "AO:244", "AR:54", "AT:43",
            "AU:61", "AW:297", "AZ:994", "BA:387", "BB:1", "BD:880", "BE:32", "BF:226", "BG:359", "BH:973",
            "BI:257", "BJ:229", "BM:1", "BN:673", "BO:591", "BR:55", "BS:1", "BT:975", "BW:267", "BY:375",
            "BZ:501", "CA:1", "CD:243", "CF:236", "CG:242", "CH:41", "CI:225", "CK:682", "CL:56", "CM:237",
            "CN:86", "CO:57", "CR:506", "CU:53", "CV:238", "CY:357", "CZ:420", "DE:49", "DJ:253", "DK:45",
            "DM:1", "DO:1", "DZ:213", "EC:593", "EE:372", "EG:20", "ER:291", "ES:34", "ET:251", "FI:358",
            "FJ:679", "FO:298", "FR:33", "GA:241", "GB:44", "GD:1", "GE:995", "GF:594", "GH:233", "GI:350",
            "GL:299", "GM:220", "GN:224", "GP:590", "GQ:240", "GR:30", "GT:502", "GU:1", "GW:245", "GY:592",
            "HK:852", "HN:504", "HR:385", "HT:509", "HU:36", "ID:62", "IE:353", "IL:972", "IN:91", "IQ:964",
            "IR:98", "IS:354", "IT:39", "JM:1", "JO:962", "JP:81", "KE:254", "KG:996", "KH:855", "KM:269",
            "KN:1", "KR:82", "KW:965", "KY:1", "KZ:7", "LA:856", "LB:961", "LC:1", "LI:423", "LK:94",
            "LR:231", "LS:266", "LT:370", "LU:352", "LV:371", "LY:218", "MA:212", "MC:377", "MD:373", "ME:382",
            "MG:261", "MK:389", "ML:223", "MM:95", "MN:976", "MO:853", "MQ:596", "MR:222", "MS:1", "MT:356",
            "MU:230", "MV:960", "MW:265", "MX:52", "MY:60", "MZ:258", "NA:264", "NC:687", "NE:227", "NG:234",
            "NI:505", "NL:31", "NO:47", "NP:977", "NZ:64", "OM:968", "PA:507", "PE:51", "PF:689", "PG:675",
            "PH:63", "PK:92", "PL:48", "PR:1", "PS:970", "PT:351", "PY:595", "QA:974", "RE:262", "RO:40",
            "RS:381", "RU:7", "RW:250", "SA:966", "SB:677", "SC:248", "SD:249", "SE:46", "SG:65", "SI:386",
            "SK:421", "SL:232", "SM:378", "SN:221", "SO:252", "SR:597", "SV:503", "SY:963", "SZ:268", "TC:1",
            "TD:235", "TG:228", "TH:66", "TJ:992", "TL:670", "TM:993", "TN:216", "TO:676", "TR:90", "TT:1",
            "TW:886", "TZ:255", "UA:380", "UG:256", "US:1", "UY:598", "UZ:998", "VC:1", "VE:58", "VG:1",
            "VI:1", "VN:84", "VU:678", "WS:685", "YE:967", "ZA:27", "ZM:260", "ZW:263"
    };

    /**
     * The ISO code of the SIM's country, else of the phone's locale, else US.
     */
    public static String getCountryKey(Context context) {
        // null stays when there is no context, no telephony service or no SIM, and then the locale
        // is used.
        String key = null;
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    key = tm.getSimCountryIso();
                }
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(key)) {
            key = Locale.getDefault().getCountry();
        }
        // The SIM gives lower-case codes such as "us"; Locale.ENGLISH keeps the upper-casing the
        // same whatever the phone's language.
        key = TextUtils.isEmpty(key) ? DEFAULT_COUNTRY_KEY : key.toUpperCase(Locale.ENGLISH);
        // A code missing from COUNTRIES is replaced by US, so callers always get a key with a
        // calling code.
        return findNumber(key) == null ? DEFAULT_COUNTRY_KEY : key;
    }

    public static String getCurrentCountry(Context context) {
        return getCountryKey(context);
    }

    public static String getCountryName(Context context) {
        // An empty language with the key as region gives the country's name in the phone's default
        // language.
        return new Locale("", getCountryKey(context)).getDisplayCountry();
    }

    public static String getCountryNumber(Context context) {
        // Never null, because getCountryKey only returns keys found in COUNTRIES.
        return findNumber(getCountryKey(context));
    }

    public static String getCountryCode(Context context) {
        return getCountryNumber(context);
    }

    public static String getDefaultCountryCode(Context context) {
        return getCountryNumber(context);
    }

    public static List<CountryViewBean> getCountryList(Context context) {
        List<CountryViewBean> list = new ArrayList<>();
        for (String country : COUNTRIES) {
            // Splits at the first colon: "AD:376" gives key "AD" and number "376".
            String key = country.substring(0, country.indexOf(':'));
            String name = new Locale("", key).getDisplayCountry();
            // sortText is empty, so the bean sorts and indexes by the localized name.
            list.add(new CountryViewBean(key, name, country.substring(country.indexOf(':') + 1), "", context));
        }
        return list;
    }

    /**
     * Linear scan of COUNTRIES; returns null when the key is absent.
     */
    public static String findNumber(String key) {
        for (String country : COUNTRIES) {
            // The colon makes the match exact, so "U" doesn't match "US:1"; a null key becomes
            // "null:" and matches nothing.
            if (country.startsWith(key + ":")) {
                return country.substring(country.indexOf(':') + 1);
            }
        }
        return null;
    }

    /**
     * Whole hours of the phone's current offset from UTC, "8" or "-5".
     */
    public static String getCurrentTimeZone() {
        // Integer division cuts toward zero: +5:30 is 19800000 ms, giving "5", and -3:30 gives
        // "-3".
        return String.valueOf(currentOffsetMillis() / 3600000);
    }

    /**
     * Hours of the phone's current offset from UTC, 5.5 for India.
     */
    public static float getTimeZone() {
        // Float division keeps half hours: 19800000 / 3600000f is 5.5.
        return currentOffsetMillis() / 3600000f;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    private static int currentOffsetMillis() {
        // Taking the offset at the current time includes daylight saving time when it is in
        // effect.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
