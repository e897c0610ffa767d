/*
 * Fetches the home management data through TyHomeManager and the SDK's member and share APIs.
 * getHomeDetail records the home id that loadUserShareList later queries, so the share list
 * follows the home last asked for by detail. changeCurrentHome switches the home and then reloads
 * detail, members and shares for it.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.IHomeManagerView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

/**
 * Loads what the home management screen shows. Each result goes to the view unless it is null.
 */
public class HomeManagerPresenterImpl implements IHomeManagerPresenter {
    private IHomeManagerView mHomeManagerView;
    /**
     * Set only by getHomeDetail; it stays 0 until that runs, and loadUserShareList reads it.
     */
    private long mHomeId;

    public HomeManagerPresenterImpl(IHomeManagerView view) {
        mHomeManagerView = view;
    }

    @Override
    public void getHomeDetail(long homeId) {
        // Stored before the request starts, so a share-list load issued right after uses this home
        // even while the detail is still in flight.
        mHomeId = homeId;
        TyHomeManager.INSTANCE.getHomeDetail(homeId, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyLoadHomeDetail(bean);
                    // One reply feeds two view callbacks: the home itself and then its device
                    // list.
                    mHomeManagerView.notifyLoadHomeDevices(bean.getDeviceList());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mHomeManagerView != null) {
                    // Every error path here passes the message text, not the code, to
                    // notifyRequestFailed.
                    mHomeManagerView.notifyRequestFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void loadHomeMembers(long homeId) {
        ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyLoadHomeMembers(list);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyRequestFailed(error);
                }
            }
        });
    }

    @Override
    public void resetHome() {
        // Delegates entirely to TyHomeManager; no state of this presenter changes.
        TyHomeManager.INSTANCE.resetHomeInfo();
    }

    @Override
    public void loadUserShareList(long lastUserFriendId) {
        // The home queried is mHomeId, so a getHomeDetail call must come first for the right home.
        ThingHomeSdk.getDeviceShareInstance().queryUserShareList(mHomeId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyLoadUserShareList(result);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyRequestFailed(error);
                }
            }
        });
    }

    @Override
    public void loadHomes(boolean forceCache) {
        TyHomeManager.INSTANCE.getHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyLoadHomes(list);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyRequestFailed(error);
                }
            }
        });
    }

    @Override
    public void changeCurrentHome(long homeId) {
        TyHomeManager.INSTANCE.changeHomeById(homeId, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // getHomeDetail runs first so mHomeId already holds the new home when
                // loadUserShareList runs.
                getHomeDetail(homeId);
                loadHomeMembers(homeId);
                loadUserShareList(0);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mHomeManagerView != null) {
                    mHomeManagerView.notifyRequestFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void loadHomeDevices(long homeId) {
        // Devices come from the home detail, so this also re-sends the home itself and updates
        // mHomeId.
        getHomeDetail(homeId);
    }
}
