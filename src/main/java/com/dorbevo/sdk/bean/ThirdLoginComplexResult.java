/*
 * Bundles the three responses of a third-party login (a brain URL lookup, the login call and a
 * user info fetch) so callers can judge the whole flow with one check. Fields start null and are
 * filled through the setters, and any response not yet set makes the flow count as failed.
 */
package com.dorbevo.sdk.bean;

import android.text.TextUtils;

import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.LoginResult;
import com.dorbevo.sdk.api.network.base.bean.entity.UserInfoResult;
import com.dorbevo.sdk.api.network.base.bean.entity.brain.BrainUrlResult;
import com.dorbevo.sdk.helper.SDKHelper;

public class ThirdLoginComplexResult {

    private BaseResponse<BrainUrlResult> brainUrlResponse;
    private BaseResponse<LoginResult> loginResponse;
    private BaseResponse<UserInfoResult> userResponse;

    /**
     * True only when every response is present with the SUCCESS code, the brain URL data passes
     * SDKHelper.isBrainUrlValid, and the user data carries a non-empty account. The && chain
     * short-circuits left to right, so each null check guards the getCode and getData calls after
     * it. A successful login whose user data has an empty account still returns false.
     */
    public boolean isLoginSuccess() {
        return getBrainUrlResponse() != null && getBrainUrlResponse().getCode() == StateCode.SUCCESS.code && SDKHelper.isBrainUrlValid(getBrainUrlResponse().getData())
                && getLoginResponse() != null && getLoginResponse().getCode() == StateCode.SUCCESS.code
                && getUserResponse() != null && getUserResponse().getCode() == StateCode.SUCCESS.code && getUserResponse().getData() != null
                && !TextUtils.isEmpty(getUserResponse().getData().getAccount());
    }

    public BaseResponse<BrainUrlResult> getBrainUrlResponse() {
        return brainUrlResponse;
    }

    public BaseResponse<LoginResult> getLoginResponse() {
        return loginResponse;
    }

    public BaseResponse<UserInfoResult> getUserResponse() {
        return userResponse;
    }

    public void setBrainUrlResponse(BaseResponse<BrainUrlResult> brainUrlResponse) {
        this.brainUrlResponse = brainUrlResponse;
    }

    public void setLoginResponse(BaseResponse<LoginResult> loginResponse) {
        this.loginResponse = loginResponse;
    }

    public void setUserResponse(BaseResponse<UserInfoResult> userResponse) {
        this.userResponse = userResponse;
    }
}
