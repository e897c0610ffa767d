/*
 * Builds localized privacy-policy and terms-of-service page addresses, choosing the privacy region
 * from a phone country code. It also offers small UI helpers: a click throttle, a main-thread
 * delay and the current country code. The region check fills the static code list itself before
 * each lookup, so no set-up call is needed.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.braderix.yrxtuya.YRXTuyaManager;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    /**
     * Public and mutable. initPrivacyPolicyCountryCodeList loads its defaults only while the list
     * is null or empty, so any entry added from outside stops the defaults from loading.
     */
    public static List<String> usCountryCodeList = new ArrayList<>();

    private static final int MIN_DELAY_TIME = 1000;
    private static long mLastClickTime;

    public static String ENTRANCE_SUPPORT = "support";
    public static String ENTRANCE_ADD_DEVICE = "adddevice";

    public interface OnDelayTimeFinishListener {
        void onFinish();
    }

    /**
     * True only for a non-empty code found in the list. Example: "52" gives true, while "49", ""
     * and null give false.
     */
    private static boolean checkIsAmericaRegion(String countryCode) {
        initPrivacyPolicyCountryCodeList();

        return !TextUtils.isEmpty(countryCode) && usCountryCodeList != null && usCountryCodeList.contains(countryCode);
    }

    public static String getPrivacyPolicyByCountry(String countryCode) {
        return getPrivacyPolicyByCountry(YRXTuyaManager.INSTANCE.getApplication(), countryCode);
    }

    public static String getPrivacyPolicyByCountry(Context context, String countryCode) {
        String region = getPrivacyPolicyRegionByCountry(countryCode);

        return getPrivacyPolicyByRegion(context, region);
    }

    /**
     * Any code not in the list, including null or empty, falls back to "de".
     */
    public static String getPrivacyPolicyRegionByCountry(String countryCode) {
        if (checkIsAmericaRegion(countryCode)) {
            return "us";
        }

        return "de";
    }

    /**
     * In "%1s" and "%2s" the digit is a minimum width of one character, not an argument index, so
     * region and language fill the pattern in order.
     */
    public static String getPrivacyPolicyByRegion(Context context, String region) {
        return String.format("https://www.vendor.example/pages/privacy-policy-%1s-%2s", region, LanguageUtil.getLanguage(context));
    }

    public static String getTermsOfService() {
        return getTermsOfService(YRXTuyaManager.INSTANCE.getApplication());
    }

    public static String getTermsOfService(Context context) {
        return String.format("https://www.vendor.example/pages/terms-of-service-app-%s", LanguageUtil.getLanguage(context));

    }

    /**
     * Adds the defaults only to an empty list, so repeat calls never grow it.
     */
    private static void initPrivacyPolicyCountryCodeList() {
        if (usCountryCodeList == null) {
            usCountryCodeList = new ArrayList<>();
        }

        if (CollectionUtil.isEmpty(usCountryCodeList)) {
            usCountryCodeList.add("44");
            usCountryCodeList.add("501");
            usCountryCodeList.add("1");
            usCountryCodeList.add("1");
            usCountryCodeList.add("506");
            usCountryCodeList.add("192");
            usCountryCodeList.add("1876");
            usCountryCodeList.add("52");
            usCountryCodeList.add("51");
            usCountryCodeList.add("56");
            usCountryCodeList.add("54");
            usCountryCodeList.add("598");
            usCountryCodeList.add("595");
            usCountryCodeList.add("55");
        }
    }

    /**
     * Each call records its time, even a fast one, so taps that keep coming under a second apart
     * keep returning true. Example: with calls at 5000 ms and 5600 ms, the second sees 600 < 1000
     * and returns true. The timestamp is static, so taps on different screens throttle one
     * another.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = time - mLastClickTime < MIN_DELAY_TIME;
        mLastClickTime = time;
        return isFast;
    }

    /**
     * The listener runs on the main thread after at least delayMillS milliseconds; no handle is
     * kept to cancel it.
     */
    public static void delayAction(int delayMillS,
                                   @NonNull OnDelayTimeFinishListener listener) {
        Handler delayHandler = new Handler(Looper.getMainLooper());
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, delayMillS);
    }

    public static String getCountryCode() {
        return CountryUtil.getCountryCode(YRActivityManager.INSTANCE.getApplication());
    }

}
