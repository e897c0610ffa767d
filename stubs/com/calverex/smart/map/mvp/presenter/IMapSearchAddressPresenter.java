// Stand-in for the cloud device SDK (com.calverex, not available): the address search presenter.
package com.calverex.smart.map.mvp.presenter;

import com.calverex.smart.map.bean.ThingSearchAddressResult;

public interface IMapSearchAddressPresenter {
    void addHistoryRecord(ThingSearchAddressResult result);

    void clearHistoryRecords();

    void getHistoryRecords(boolean isRefresh);

    void getSelectedAddressDetail(ThingSearchAddressResult address);

    void loadMoreSearchResults();

    void onDestroy();

    void search(String keyword, double lat, double lon, String city, String countryCode);

    void search(String keyword, String city);
}
