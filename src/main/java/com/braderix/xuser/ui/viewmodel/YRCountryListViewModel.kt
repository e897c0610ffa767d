/*
 * Loads the country list once into a sorted, filtered cache, then publishes either the whole cache
 * or the entries whose names match the keyword to countryLiveData. Loading and filtering run on
 * the IO dispatcher, and results are assigned on the view model's main scope.
 */
package com.braderix.xuser.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.YRActivityManager
import com.dorbevo.common.bean.CountryViewBean
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.widget.contact.ContactItemComparator
import com.dorbevo.common.widget.contact.ContactItemInterface
import com.braderix.xuser.utils.YRUserUtil
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRCountryListViewModel : ViewModel() {
    /**
     * Shared by every query and filled only while it is empty; the lock below stops concurrent
     * queries from adding the entries twice.
     */
    private val countryList = mutableListOf<ContactItemInterface>()
    val countryLiveData = MutableLiveData<List<ContactItemInterface>>()

    fun queryCountryList(keyWord: String) {
        // No keyword and the list is already loaded: publish the cached list directly
        if(keyWord.isEmpty() && countryList.isNotEmpty()){
            countryLiveData.value = countryList
            return
        }
        viewModelScope.launch {
            flow {
                // If application is null, nothing is added and an empty list is emitted, so a
                // later call tries the load again.
                synchronized(countryList) { if (countryList.isEmpty()) {
                    YRActivityManager.application?.let {
                        val countries = CountryUtil.getCountryList(it) ?: emptyList()
                        val filteredCountries = countries.filter {
                            !YRUserUtil.isListedCountryCode(it.number)
                        }.toMutableList()
                        Collections.sort(filteredCountries, ContactItemComparator())
                        // Display name for the entry with calling code 886
                        (filteredCountries.firstOrNull { it.number == "886" } as? CountryViewBean)?.apply { countryName = "Taiwan China" }
                        countryList.addAll(filteredCountries)
                    }
                } }
                emit(if (keyWord.isEmpty()) {
                    countryList
                } else {
                    // Case-insensitive substring match on the name, where entries that are not
                    // CountryViewBean or have no name become -1 and drop out; for example, "CHI"
                    // keeps "China" because indexOf returns 0.
                    countryList.filter { (it as? CountryViewBean)?.countryName?.lowercase()?.indexOf(keyWord.lowercase()) ?: -1 > -1 }.toMutableList()
                })
            }.flowOn(Dispatchers.IO).collect{
                countryLiveData.value = it
            }

        }
    }
}
