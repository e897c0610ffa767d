/*
 * Declares the two account lookups used when adding members, one per direction, each returning an
 * Rx Observable of a wrapped server response.
 */
package com.dorbevo.home.tuya.family.model;

import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.dorbevo.sdk.api.network.base.bean.entity.UidResult;

import rx.Observable;

public interface IMemberModel {
    Observable<BaseResponse<AccountOfTuyaResult>> getAccountByUid(String uid);

    Observable<BaseResponse<UidResult>> getUidByAccount(String account);
}
