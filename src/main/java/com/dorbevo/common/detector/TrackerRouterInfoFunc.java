/*
 * RxJava function that tries each server in the config in order and emits a single
 * TrackerRouterInfo, stopping at the first result whose code is 0.
 */
package com.dorbevo.common.detector;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.network.NetworkUtil;

import rx.Observable;
import rx.functions.Func1;

class TrackerRouterInfoFunc implements Func1<NetworkTrackerConfig, Observable<TrackerRouterInfo>> {
    @Override
    public Observable<TrackerRouterInfo> call(NetworkTrackerConfig networkTrackerConfig) {
        TrackerRouterInfo trackerRouterInfo = new TrackerRouterInfo();
        // A null config, like an empty server list, emits a freshly constructed TrackerRouterInfo.
        if (networkTrackerConfig == null) {
            return Observable.just(trackerRouterInfo);
        }

        for (String dnsServer : CollectionUtil.safeList(networkTrackerConfig.getServers())) {
            trackerRouterInfo = NetworkUtil.getTrackerRouterInfo(dnsServer, networkTrackerConfig.getTrackerOption());
            if (trackerRouterInfo != null && trackerRouterInfo.getCode() == 0) {
                // stop at the first result with code 0
                break;
            }
        }
        // If no server gave code 0, this emits the last server's result, whatever it holds.
        return Observable.just(trackerRouterInfo);
    }
}
