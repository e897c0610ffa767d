/*
 * Plain holder of one user row, with public fields and a getter for each. UserInfoEntityDao fills
 * it, so a NULL or missing column arrives as null text, 0 or false.
 */
package com.dorbevo.sdk.db.entity;

/**
 * A signed-in user as the old SDK kept it (table USER_INFO_ENTITY).
 */
public class UserInfoEntity {
    public String account;
    public String uid;
    public String psd;
    public String token;
    /**
     * True when the stored AUTO_LOGIN integer is non-zero.
     */
    public boolean autoLogin;
    public long loginTime;
    public String refreshToken;
    public long expireTime;
    /**
     * Narrowed from the stored INTEGER by an int cast when read.
     */
    public int loginType;
    public String thirdPartyOpenId;
    public int thirdPartyUserType;

    public String getAccount() { return account; }
    public String getUid() { return uid; }
    public String getPsd() { return psd; }
    public String getToken() { return token; }
    public boolean getAutoLogin() { return autoLogin; }
    public long getLoginTime() { return loginTime; }
    public String getRefreshToken() { return refreshToken; }
    public long getExpireTime() { return expireTime; }
    public int getLoginType() { return loginType; }
    public String getThirdPartyOpenId() { return thirdPartyOpenId; }
    public int getThirdPartyUserType() { return thirdPartyUserType; }
}
