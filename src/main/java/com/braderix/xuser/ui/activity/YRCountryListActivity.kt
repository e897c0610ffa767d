/*
 * Country picker screen that gives the shared base class its country list view, search box and
 * search text from view binding. It also sets up a toolbar whose left button closes the screen.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import android.view.View
import com.mivizo.base.utils.getCompatColor
import com.mivizo.quickui.editbox.SmartEditBox
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dorbevo.common.widget.contact.CountryListView
import com.braderix.xuser.R
import com.braderix.xuser.databinding.ActivityYrXuserCountryListBinding

class YRCountryListActivity :
    YRBaseCountryListActivity<ActivityYrXuserCountryListBinding>() {


    /**
     * Kept as a field so setToolbar gets one click handler that simply finishes the activity.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initView()
    }


    fun initView() {
        setToolbar {
            setTitle(getString(R.string.yr_xuser_country))
            setBackgroundColor(getCompatColor(R.color.theme_background_color))
            setLeftButton(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // The status bar uses the same theme background color as the toolbar.
        window.statusBarColor = getCompatColor(R.color.theme_background_color)
    }


    override fun findCountryRv(): CountryListView {
        return binding.yrCountryListCountryRv
    }

    override fun findSearchEv(): SmartEditBox {
        return binding.yrCountryListSearchEv
    }

    /**
     * Leading and trailing whitespace is removed, so a search of only spaces becomes an empty
     * string.
     */
    override fun getSearchText(): String {
        return binding.yrCountryListSearchEv.text.trim().toString()
    }

    override fun handleViewAction(action: String, params: Map<String, Any?>?) {

    }
}
