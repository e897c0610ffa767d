// Stand-in for the cloud device SDK (com.calverex, not available): the devices shared with one user.
package com.calverex.smart.home.sdk.bean;

import java.util.List;

public class ShareSentUserDetailBean {
    private long memeberId;
    private String remarkName;
    private List<String> devIds;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
