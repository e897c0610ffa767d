package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * The signed-in user's profile.
 */
public class UserInfoResult {
    private String account;

    public String getAccount() {
        return account;
    }
}
