// Stand-in for the cloud device SDK (com.calverex, not available): the address search screen.
package com.calverex.smart.map.mvp.view;

import com.calverex.smart.map.bean.ThingSearchAddressResult;

import java.util.List;

public interface IMapSearchAddressView {
    void updateHistoryRecordsData(List<ThingSearchAddressResult> data, boolean hasMore);

    void updateSearchResultsData(List<ThingSearchAddressResult> data, boolean hasMore);

    void onSelectAddress(ThingSearchAddressResult address);

    void showSelectAddressFailure();
}
