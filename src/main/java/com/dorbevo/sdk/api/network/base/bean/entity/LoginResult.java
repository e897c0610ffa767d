package com.dorbevo.sdk.api.network.base.bean.entity;

/**
 * The tokens of a sign-in.
 */
public class LoginResult {
    private String token;

    public String getToken() {
        return token;
    }
}
