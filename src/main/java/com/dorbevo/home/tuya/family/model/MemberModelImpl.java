/*
 * Implements both lookups by passing each call straight to the AccountService singleton and
 * returning its Observable unchanged; no threading is set here, so callers choose their own
 * schedulers.
 */
package com.dorbevo.home.tuya.family.model;

import com.dorbevo.sdk.api.network.account.AccountService;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.dorbevo.sdk.api.network.base.bean.entity.UidResult;

import rx.Observable;

public class MemberModelImpl implements IMemberModel {
    @Override
    public Observable<BaseResponse<AccountOfTuyaResult>> getAccountByUid(String uid) {
        return AccountService.getInstance().getAccountByUid(uid);
    }

    @Override
    public Observable<BaseResponse<UidResult>> getUidByAccount(String account) {
        return AccountService.getInstance().getUidByAccount(account);
    }
}
