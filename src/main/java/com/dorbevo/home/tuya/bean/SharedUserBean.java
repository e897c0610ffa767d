package com.dorbevo.home.tuya.bean;

import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;

/**
 * A user a device is shared with, with the account (email) it was shared to.
 */
public class SharedUserBean {
    private SharedUserInfoBean sharedUserInfoBean;
    private String email;

    public SharedUserBean(SharedUserInfoBean sharedUserInfoBean, String email) {
        this.sharedUserInfoBean = sharedUserInfoBean;
        this.email = email;
    }

    public SharedUserInfoBean getSharedUserInfoBean() {
        return sharedUserInfoBean;
    }

    public String getEmail() {
        return email;
    }
}
