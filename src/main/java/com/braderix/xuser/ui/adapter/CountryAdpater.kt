/*
 * Fills each country row: the display text goes into the name view, CountryViewBean items get a
 * number prefixed with +, and an optional theme colour is applied to the name.
 */
package com.braderix.xuser.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorbevo.common.bean.CountryViewBean
import com.dorbevo.common.widget.contact.ContactItemInterface
import com.dorbevo.common.widget.contact.ContactListAdapter
import com.braderix.xuser.R

/**
 * Rows of the country list: the country's name and its calling code.
 */
class CountryAdpater(
    context: Context,
    resource: Int,
    items: List<ContactItemInterface>
) : ContactListAdapter(context, resource, items) {

    /**
     * 0 means unset, and the name's colour is then left as it is.
     */
    private var themeColorRes = 0

    fun setThemeColorRes(colorRes: Int) {
        themeColorRes = colorRes
    }

    override fun populateDataForRow(parentView: View, item: ContactItemInterface, position: Int) {
        val nameTv = parentView.findViewById<TextView>(R.id.nameView)
        val numberTv = parentView.findViewById<TextView>(R.id.country_list_item_number_tv)
        nameTv.text = item.displayInfo
        // Items that are not CountryViewBean, or that have a null number, get an empty string;
        // e.g. number 86 shows +86.
        numberTv.text = (item as? CountryViewBean)?.number?.let { "+$it" }.orEmpty()
        if (themeColorRes != 0) {
            nameTv.setTextColor(ContextCompat.getColor(context, themeColorRes))
        }
    }
}
