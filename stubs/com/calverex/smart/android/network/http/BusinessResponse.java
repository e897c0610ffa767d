// Stand-in for the cloud device SDK (com.calverex, not available): the answer of a cloud business call.
package com.calverex.smart.android.network.http;

/**
 * Only plain success, error code, message and API-name fields set by hand.
 */
public class BusinessResponse {
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private String apiName;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }
}
