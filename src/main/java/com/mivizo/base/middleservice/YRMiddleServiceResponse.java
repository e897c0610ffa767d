/*
 * Fields are final and set only by the constructor, and there are no setters. One response object
 * can therefore be handed to several listeners in turn, as YRMultiplesListen.callBack does.
 */
package com.mivizo.base.middleservice;

/**
 * The reply of a middle-service call: a code (1000 = ok), the payload ("responsed") and, on
 * failure, an error message.
 */
public class YRMiddleServiceResponse<T> {

    public static final int CODE_OK = 1000;
    public static final int CODE_ERROR_PARAMETERS = 1001;
    public static final int CODE_ERROR_NO_FUNCTION = 1002;
    /**
     * YRMiddleServiceManager returns this code when no class is registered under the service name,
     * or when that class cannot be instantiated.
     */
    public static final int CODE_ERROR_NO_SERVICE = 1003;

    private final int code;
    private final T responsed;
    private final String errorMsg;

    public YRMiddleServiceResponse(int code, T responsed, String errorMsg) {
        this.code = code;
        this.responsed = responsed;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public T getResponsed() {
        return responsed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "YRMiddleServiceResponse{code=" + code + ", responsed=" + responsed + ", errorMsg=" + errorMsg + "}";
    }
}
