package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * The cloud-SDK user id of an account.
 */
public class AccountOfTuyaResult {
    private String uid;
    private String account;

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }
}
