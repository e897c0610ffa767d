package com.dorbevo.common.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dorbevo.common.widget.contact.ContactItemInterface;

/**
 * A country of the country list: key (ISO code), name, number (calling code) and the text it is
 * sorted and indexed by (its name when none is given).
 */
public class CountryViewBean implements ContactItemInterface {
    private String key;
    private String countryName;
    private String number;
    private String sortText;

    public CountryViewBean(String key, String countryName, String number, String sortText, Context context) {
        this.key = key;
        this.countryName = countryName;
        this.number = number;
        this.sortText = sortText;
    }

    public String getKey() {
        return key;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String getItemForIndex() {
        return TextUtils.isEmpty(sortText) ? countryName : sortText;
    }

    @Override
    public String getDisplayInfo() {
        return countryName;
    }
}
