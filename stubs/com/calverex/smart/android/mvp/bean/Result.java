// Stand-in for the cloud device SDK (com.calverex, not available): the result carried by a presenter message.
package com.calverex.smart.android.mvp.bean;

public class Result {
    public Object obj;
    public String error;
    public String errorCode;

    public Result() {
    }

    public Result(Object obj) {
        this.obj = obj;
    }
}
