/*
 * Runs an address search screen. It lazily picks a search model from whichever map microservice is
 * registered, hands it this presenter's handler, and forwards search, history and place-detail
 * requests to it. Results come back as messages in handleMessage, which stores full history or
 * search lists. Those lists are shown to the view as growing prefixes of ten items, and later
 * paging calls only re-slice the stored lists. If no service gives a model, every forwarding call
 * does nothing.
 */
package com.calverex.smart.map.mvp.presenter

import android.content.Context
import android.os.Message
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.bean.Result
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.map.AbsAmapService
import com.calverex.smart.map.AbsGoogleMapService
import com.calverex.smart.map.bean.ThingSearchAddressResult
import com.calverex.smart.map.mvp.model.IMapSearchAddressModel
import com.calverex.smart.map.mvp.view.IMapSearchAddressView

internal class MapSearchAddressPresenter(
    private val context: Context,
    private val view: IMapSearchAddressView,
    mapType: Int? = null

) : BasePresenter(context), IMapSearchAddressPresenter {

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
        private const val TAG = "MapSearchAddressPresenter"
    }

    // Picks the search model matching the requested map type; falls back to the domestic one
    private val searchModel: IMapSearchAddressModel? by lazy {
        L.i(TAG, "mapType:$mapType")
        when (mapType) {
            1 -> getDomesticSearchModel()
            2 -> getForeignSearchModel()
            3 -> getMapBoxSearchModel()
            else -> getDomesticSearchModel()
        }
    }

    /**
     * Falls back to the foreign model only when no Amap service is registered. If the Amap service
     * exists but returns a null model, null is returned without fallback.
     */
    internal fun getDomesticSearchModel(): IMapSearchAddressModel? {
        var model: IMapSearchAddressModel? = null
        if ((MicroServiceManager.getInstance()
                .findServiceByInterface(AbsAmapService::class.java.name) as AbsAmapService?)
                ?.also {
                    L.d(TAG, "Amap map service yes")
                    model = it.getMapSearchAddressModel(context, mHandler)
                } == null) {
            L.d(TAG, "Amap map service no, try getting foreign search model")
            model = getForeignSearchModel()
        }

        L.d(TAG, if (null == model) "Domestic search model no" else "Domestic search model yes")
        return model
    }

    internal fun getForeignSearchModel(): IMapSearchAddressModel? {
        val googleMapService =
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsGoogleMapService>(AbsGoogleMapService::class.java.name)
        L.d(TAG, if (null == googleMapService) "no google map service" else "got google map service")

        val model = googleMapService?.getMapSearchAddressModel(context, mHandler)
        L.d(TAG, if (null == model) "Foreign search model no" else "Foreign search model yes")
        return model
    }

    /**
     * Looks up the same Google service as the foreign model but asks it for its MapBox model.
     */
    internal fun getMapBoxSearchModel(): IMapSearchAddressModel? {
        L.i(TAG, "getMapBoxSearchModel")
        val googleMapService =
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsGoogleMapService>(AbsGoogleMapService::class.java.name)
        L.d(TAG, if (null == googleMapService) "no google map service" else "got google map service")

        val model = googleMapService?.getMapBoxSearchAddressModel(context, mHandler)
        L.d(
            TAG,
            if (null == model) "mapbox Foreign search model no" else "mapbox Foreign search model yes"
        )
        return model
    }


    /**
     * historyRecordsPageNum holds the total page count and historyRecordsCurrentPage the last page
     * shown. The search-result fields below follow the same rule.
     */
    private val historyRecordsData: MutableList<ThingSearchAddressResult> = mutableListOf()
    private val historyRecordsPageSize = DEFAULT_PAGE_SIZE
    private var historyRecordsPageNum = 0
    private var historyRecordsCurrentPage = 0

    private val searchResultsData: MutableList<ThingSearchAddressResult> = mutableListOf()
    private val searchResultsPageSize = DEFAULT_PAGE_SIZE
    private var searchResultsPageNum = 0
    private var searchResultsCurrentPage = 0

    private fun handleHistoryRecordData(data: List<ThingSearchAddressResult>?) {
        historyRecordsData.clear()
        data?.let { historyRecordsData.addAll(it) }
        // Ceiling division: 23 items gives 2 + 1 = 3 pages, 20 gives 2, and 0 gives 0.
        historyRecordsPageNum = historyRecordsData.size / historyRecordsPageSize +
                if (historyRecordsData.size % historyRecordsPageSize == 0) 0 else 1
        // Any new data resets the display to the first page.
        setHistoryRecordsDataToView(1)
    }

    private fun handleSearchResultData(data: List<ThingSearchAddressResult>?) {
        searchResultsData.clear()
        data?.let { searchResultsData.addAll(it) }
        searchResultsPageNum = searchResultsData.size / searchResultsPageSize +
                if (searchResultsData.size % searchResultsPageSize == 0) 0 else 1
        setSearchResultsDataToView(1)
    }

    /**
     * Shows every item up to the page's end, not just one page. With 23 items, page 2 gives
     * subList(0, 20) with hasMore true, and page 3 gives all 23 with hasMore false.
     */
    private fun setHistoryRecordsDataToView(page: Int) {
        var hasMore = false
        val lastPosition = historyRecordsPageSize * page
        if (lastPosition < historyRecordsData.size) {
            hasMore = true
            view.updateHistoryRecordsData(
                historyRecordsData.subList(
                    0,
                    lastPosition
                ), hasMore
            )
        } else {
            view.updateHistoryRecordsData(historyRecordsData, hasMore)
        }
        // The current page only moves within the page count, so asking past the end leaves it on
        // the last page. With no data it keeps its old value.
        if (page <= historyRecordsPageNum) {
            historyRecordsCurrentPage = page
        }
    }

    /**
     * Mirrors setHistoryRecordsDataToView for the search-result list.
     */
    private fun setSearchResultsDataToView(page: Int) {
        var hasMore = false
        val lastPosition = searchResultsPageSize * page
        if (lastPosition < searchResultsData.size) {
            hasMore = true
            view.updateSearchResultsData(
                searchResultsData.subList(
                    0,
                    lastPosition
                ), hasMore
            )
        } else {
            view.updateSearchResultsData(searchResultsData, hasMore)
        }
        if (page <= searchResultsPageNum) {
            searchResultsCurrentPage = page
        }
    }

    override fun addHistoryRecord(result: ThingSearchAddressResult) {
        searchModel?.addHistoryRecord(result)
    }

    override fun clearHistoryRecords() {
        searchModel?.clearHistoryRecords()
    }

    /**
     * A refresh reloads from the model, and the list arrives through handleMessage. Otherwise the
     * next page comes from the stored list.
     */
    override fun getHistoryRecords(isRefresh: Boolean) {
        if (isRefresh) {
            searchModel?.getHistoryRecords()
        } else {
            setHistoryRecordsDataToView(historyRecordsCurrentPage + 1)
        }
    }

    override fun getSelectedAddressDetail(address: ThingSearchAddressResult) {
        searchModel?.getPlaceDetail(address)
    }

    /**
     * Codes 1 and 3 carry a history list and 2 clears history. Code 4 carries search results, 5 a
     * chosen place's detail, and 6 a detail failure. msg.obj must be a Result, or the cast throws.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1, 3 -> {
                handleHistoryRecordData((msg.obj as Result).obj as List<ThingSearchAddressResult>?)
            }

            2 -> {
                handleHistoryRecordData(null)
            }

            5 -> {
                val data = msg.obj as Result
                val address = data.obj as ThingSearchAddressResult
                view.onSelectAddress(address)
            }

            6 -> {
                view.showSelectAddressFailure()
            }

            4 -> {
                val data = msg.obj as Result
                val searchResult = data.obj as List<ThingSearchAddressResult>?
                handleSearchResultData(searchResult)
            }

            else -> {}
        }
        // Every message, handled here or not, also reaches the base presenter.
        return super.handleMessage(msg)
    }

    /**
     * Pages through results already received and never starts a new model search.
     */
    override fun loadMoreSearchResults() {
        setSearchResultsDataToView(searchResultsCurrentPage + 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the model was never used, reading it here runs the lazy lookup first.
        searchModel?.onDestroy()
    }

    override fun search(keyword: String, lat: Double, lon: Double, city: String?, countryCode: String?) {
        searchModel?.search(keyword, lat, lon, city, countryCode)
    }

    /**
     * An empty keyword blanks the search list in the view and shows the first history page again.
     * Any other keyword searches with 0.0 coordinates and no country code.
     */
    override fun search(keyword: String, city: String?) {
        if (keyword.isEmpty()) {
            handleSearchResultData(null)
            setHistoryRecordsDataToView(1)
        } else {
            search(keyword, 0.0, 0.0, city, null)
        }
    }

}
