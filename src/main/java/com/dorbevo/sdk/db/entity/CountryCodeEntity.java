package com.dorbevo.sdk.db.entity;

/**
 * The country code of an account as the old SDK kept it (table COUNTRY_CODE_ENTITY).
 */
public class CountryCodeEntity {
    public String account;
    public String countryCode;

    public String getAccount() { return account; }
    public String getCountryCode() { return countryCode; }
}
