// Stand-in for the cloud device SDK (com.calverex, not available): the signed-in user.
package com.calverex.smart.android.user.bean;

/**
 * Plain fields set by hand; ThingHomeSdk's login fills only uid, username and phone code.
 */
public class User {
    private String uid;
    private String username;
    private String nickName;
    private String headPic;
    private String phoneCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
