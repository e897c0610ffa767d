// Stand-in for the cloud device SDK (com.calverex, not available): details of a string data point.
package com.calverex.smart.android.device.bean;

public class StringSchemaBean {
    private int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
