/*
 * Offers two reverse lookups between an app account and a cloud-SDK uid. Each is a
 * requestGetSecret call on WebApiRxHelper with an empty header map, and they differ only in path,
 * query key and result class.
 */
package com.dorbevo.sdk.api.network.account;

import com.dorbevo.sdk.api.WebApiRxHelper;
import com.dorbevo.sdk.api.network.base.bean.entity.AccountOfTuyaResult;
import com.dorbevo.sdk.api.network.base.bean.entity.UidResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Maps between app accounts and their cloud-device-SDK user ids.
 */
public class AccountService {
    public static volatile AccountService instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static AccountService getInstance() {
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService();
                }
            }
        }
        return instance;
    }

    public Observable getUidByAccount(String account) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("user/third-uid", params, headers, UidResult.class, null);
    }

    public Observable getAccountByUid(String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("user/third-account", params, headers, AccountOfTuyaResult.class, null);
    }
}
