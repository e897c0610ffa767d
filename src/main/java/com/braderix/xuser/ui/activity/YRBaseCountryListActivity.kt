/*
 * Base screen for picking a country. Typing in the search box asks baseVM for a filtered list.
 * Each list that countryLiveData emits rebuilds the adapter on the subclass's CountryListView.
 * Tapping a row stores the country in XUserHelper and returns its code, name and key as the
 * activity result. Subclasses supply the list view, the edit box and the current search text.
 * baseInitView must run before any list arrives, because it sets up the observer.
 */
package com.braderix.xuser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.mivizo.quickui.editbox.SmartEditBox
import com.dylanc.longan.getCompatColor
import com.dorbevo.common.bean.CountryViewBean
import com.dorbevo.common.widget.contact.ContactItemInterface
import com.dorbevo.common.widget.contact.CountryListView
import com.braderix.xuser.R
import com.braderix.xuser.ui.adapter.CountryAdpater
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.viewmodel.YRCountryListViewModel

abstract class YRBaseCountryListActivity<VB : ViewBinding>: YRXUserBaseActivity<VB>() {

    val baseVM by viewModels<YRCountryListViewModel>()
    /**
     * Set on every text change before the query is sent, so the next list is drawn in search mode
     * whenever the box is not empty.
     */
    private var isSearching = false
    private var countryAdapter: CountryAdpater? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        baseInitView()
    }

    abstract fun handleViewAction(action: String, params: Map<String, Any?>?)

    abstract fun findCountryRv(): CountryListView

    abstract fun findSearchEv(): SmartEditBox

    abstract fun getSearchText(): String

    fun baseInitView() {
        val statusBarColor = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = statusBarColor

        findSearchEv().addOnTextChanged { editBox, textChanged ->
            isSearching = getSearchText().isNotEmpty()
            baseVM.queryCountryList(getSearchText())
        }
        findCountryRv().apply {
            setThemeColorRes(R.color.theme_text_color)
            setFastScrollEnabled(true)
            setOnItemClickListener { parent, view, position, id ->
                XUserHelper.countryBean = baseVM.countryLiveData.value?.getOrNull(position) as? CountryViewBean
                XUserHelper.countryBean?.let {
                    val intent = Intent()
                    intent.putExtra("country_code", it.number)
                    intent.putExtra("country_name", it.countryName)
                    intent.putExtra("country_key", it.key)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
        // Each emission passes the search flag as it stands at that moment, so the list and the
        // list view switch search mode together.
        baseVM.countryLiveData.observe(this) {
            refreshCountryList(it, isSearching)
        }
        // 初始化获取国家列表
        baseVM.queryCountryList("")
    }

    /**
     * 刷新国家列表
     */
    fun refreshCountryList(countryList: List<ContactItemInterface>, isSearching: Boolean) {
        // The old adapter is cleared and thrown away rather than updated, so every emitted list
        // gets a new adapter with a fresh search-mode flag.
        countryAdapter?.clear()
        countryAdapter = null
        countryAdapter = CountryAdpater(
            this, R.layout.country_list_item, countryList
        ).apply {
            setThemeColorRes(R.color.theme_text_color)
        }
        countryAdapter?.setInSearchMode(isSearching)
        findCountryRv().setInSearchMode(isSearching)
        findCountryRv().adapter = countryAdapter
    }
}
