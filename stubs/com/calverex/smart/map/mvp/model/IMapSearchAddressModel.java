// Stand-in for the cloud device SDK (com.calverex, not available): address search of one map provider; results go to the presenter's handler.
package com.calverex.smart.map.mvp.model;

import com.calverex.smart.map.bean.ThingSearchAddressResult;

public interface IMapSearchAddressModel {
    void addHistoryRecord(ThingSearchAddressResult result);

    void clearHistoryRecords();

    void getHistoryRecords();

    void getPlaceDetail(ThingSearchAddressResult address);

    void search(String keyword, double lat, double lon, String city, String countryCode);

    void onDestroy();
}
