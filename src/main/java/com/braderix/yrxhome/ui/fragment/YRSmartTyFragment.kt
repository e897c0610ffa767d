/*
 * Drives a home picker at the top of a screen whose base class gets its network tip, activation
 * panel and tabs through the find*View overrides at the end. onViewCreated sets up the toolbar
 * buttons, builds the dropdown list and registers a family listener. refreshHomeList asks the view
 * model for homes; a success result puts the current home in the title and the other homes in the
 * list. The title's tag holds the open or closed state that toggleHomeList flips, so initView must
 * set it before any toggle. The listener is removed in onDestroyView.
 */
package com.braderix.yrxhome.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.button.FButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.braderix.yrxhome.R
import com.braderix.yrxhome.bean.YRPlatformDevice
import com.braderix.yrxhome.databinding.YrxhomeFragmentSmartTyBinding
import com.braderix.yrxhome.helper.YRHomeProcessor
import com.braderix.yrxhome.helper.YRPlatformExtraHelper
import com.braderix.yrxhome.helper.YRXHomeHelper
import com.braderix.yrxhome.ui.adapter.YRFamilyListAdapter

class YRSmartTyFragment : YRBaseSmartTyFragment<YrxhomeFragmentSmartTyBinding>() {

    private val keyTag = YRSmartTyFragment::class.java.simpleName
    private var familyAdapter: YRFamilyListAdapter? = null
    /**
     * These two values are the only ones stored in tvTitle.tag, which toggleHomeList reads back as
     * an Int.
     */
    private val homeListOpenTag: Int = 1
    private val homeListCloseTag: Int = 0
    private val tyAddHomePageKey = "ty_add_home_page"
    /**
     * Stays 0 until a current home is found or a switch succeeds; it is compared against the id of
     * a removed home in the family listener.
     */
    private var currentHomeId: Long = 0
    private val tyCenterPageKey = "ty_centre_select"
    private val tyAddDevicePageKey = "ty_add_device_select"

    companion object {
        fun newInstance(): YRSmartTyFragment {
            return YRSmartTyFragment()
        }
    }

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        initView()
        setupFamilyList()
        addTuyaFamilyListener()
    }

    override fun initView() {
        super.initView()
        // Sets the starting state to closed, since toggleHomeList casts this tag and would fail if
        // it were null.
        binding.tvTitle.tag = homeListCloseTag
        binding.ivRight.apply {
            setImageResource(R.drawable.yrxhome_menu_bar_help)
            setOnClickListener { onHelpClick(it) }
        }
        binding.ivSecondRight.apply {
            setImageResource(R.drawable.yrxhome_menu_bar_add)
            setOnClickListener { onAddHomeClick(it) }
        }
        binding.tvTitle.setOnClickListener { onHomeTitleClick(it) }
        binding.flHomeList.setOnClickListener { onHomeListMaskClick(it) }
    }

    fun onHelpClick(view: View) {
        openHelpPanel()
    }

    fun onAddHomeClick(view: View) {
        openTyPage(tyCenterPageKey, emptyMap()) { }
    }

    fun onHomeTitleClick(view: View) {
        toggleHomeList()
    }

    fun onHomeListMaskClick(view: View) {
        toggleHomeList()
    }

    fun onFamilyDeviceSelected(device: YRPlatformDevice?) {
        // The list closes first, because an entry can only be picked while the list is open.
        toggleHomeList()
        // A null device makes device?.uuid null, so it also takes the add-home branch; the !!
        // below only runs on a non-null device.
        if (device?.uuid.isNullOrEmpty()) {
            openAddHomePage()
        } else {
            changeHome(device!!)
        }
    }

    fun openAddHomePage() {
        // openTyPage wraps this map under "data" next to the page key.
        openTyPage(tyAddHomePageKey, mapOf("type" to 18)) { }
    }

    fun setupFamilyList() {
        binding.flHomeList.visibility = View.GONE
        familyAdapter = YRFamilyListAdapter().apply {
            setListener { device -> onFamilyDeviceSelected(device) }
        }
        binding.rcvHomeList.layoutManager = LinearLayoutManager(activity)
        binding.rcvHomeList.adapter = familyAdapter
    }

    override fun refreshHomeList() {
        getHomeList()
    }

    fun updateHomeList(homes: List<YRPlatformDevice>?) {
        // Null or empty results leave the current title and list as they are.
        if (homes.isNullOrEmpty()) {
            return
        }
        // Resets the state to closed, so the next title tap opens the list again.
        binding.tvTitle.tag = homeListCloseTag
        setToggleDownIcon()
        selectCurrentHome(homes)
        // The current home goes in the title and is left out of the dropdown. For example, homes A
        // (current), B and C give title A and the list B, C.
        val filteredHomes = homes.filter { !YRPlatformExtraHelper.isCurrentHome(it) }
        familyAdapter?.setData(filteredHomes)
    }

    fun setToggleDownIcon() {
        try {
            val drawable = resources.getDrawable(R.drawable.yrxhome_home_toggle_down_black)
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set or the
            // icon would not show its size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvTitle.setCompoundDrawables(null, null, drawable, null)
        } catch (e: Exception) {
            XLogHelper.error(
                this@YRSmartTyFragment::class.java.name,
                "-->> setToggleDown e:" + e.message
            )
        }
    }

    fun setToggleUpIcon() {
        try {
            val drawable = resources.getDrawable(R.drawable.yrxhome_home_toggle_up_black)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvTitle.setCompoundDrawables(null, null, drawable, null)
        } catch (e: Exception) {
            XLogHelper.error(
                this@YRSmartTyFragment::class.java.name,
                "-->> setToggleUp e:" + e.message
            )
        }
    }

    // The title's tag records whether the home list is currently open
    fun toggleHomeList() {
        val isTagOpen = binding.tvTitle.tag as Int
        if (isTagOpen == homeListOpenTag) {
            binding.tvTitle.tag = homeListCloseTag
            setToggleDownIcon()
            binding.flHomeList.visibility = View.GONE
        } else {
            binding.tvTitle.tag = homeListOpenTag
            setToggleUpIcon()
            binding.flHomeList.visibility = View.VISIBLE
        }
    }

    fun getHomeList() {
        getSmartTyViewModel().loadHomeList {
            XLogHelper.info(
                this@YRSmartTyFragment::class.java.name,
                "-->> getHomeList it:" + it
            )
            // The result can arrive after the view is destroyed, so binding is not touched then.
            if (this.isDestroy) {
                return@loadHomeList
            }
            // Only result_code 100 is handled and other codes are dropped. result_data is turned
            // back into JSON so Gson can parse it into a typed list through the TypeToken.
            if (it["result_code"] == 100) {
                val resultDataJson = JsonConvertUtil.convertToJson(it.get("result_data"))
                val homes: List<YRPlatformDevice>? = JsonConvertUtil.convertData(
                    resultDataJson,
                    object : TypeToken<List<YRPlatformDevice>>() {}
                )
                updateHomeList(homes)
            }
        }
    }

    fun selectCurrentHome(homes: List<YRPlatformDevice>) {
        // There is no break, so if several homes match, the last one wins; if none match, the old
        // title and id stay.
        for (item in homes) {
            if (YRPlatformExtraHelper.isCurrentHome(item)) {
                binding.tvTitle.text = item.name
                // toLong throws NumberFormatException if the uuid is not numeric.
                currentHomeId = item.uuid.toLong()
            }
        }
    }

    fun changeHome(device: YRPlatformDevice) {
        XLogHelper.info(this@YRSmartTyFragment::class.java.name, "-->> changeHome device:" +
                device)
        val platformId = 3
        YRHomeProcessor.switchHome(device, platformId) { result, error ->
            XLogHelper.info(this@YRSmartTyFragment::class.java.name, "-->> changeHome result:" +
                    result + " error:" + error)
            // On failure the title and currentHomeId stay on the old home.
            if (result) {
                binding.tvTitle.text = device.name
                currentHomeId = device.uuid.toLong()
                // Tells the main side to reload devices for the newly chosen home.
                YRXHomeHelper.sendMainPostEvent("YRXHome",
                    "tuya_device_refresh", emptyMap())
            }
        }
    }

    fun openTyPage(pageKey: String, dataMap: Map<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        // LinkedHashMap keeps the insertion order: pageKey first, then data.
        val pageData: MutableMap<String, Any?> = LinkedHashMap()
        pageData["pageKey"] = pageKey
        pageData["data"] = dataMap
        // The page result is passed on only when a callback was given.
        YRXHomeHelper.openTuyaPage(pageData) {
            callback?.invoke(it)
        }
    }

    fun addTuyaFamilyListener() {
        YRXHomeHelper.addTuyaFamilyListener(this) {
            XLogHelper.info(this@YRSmartTyFragment::class.java.name, "-->> addTuyaFamilyListener currentHomeId:" +
                    currentHomeId + " isDestroy" + isDestroy + " " + it)
            // Events can still arrive after the view is gone, and this check stops them from
            // reaching binding or reloading the list.
            if (isDestroy) {
                return@addTuyaFamilyListener
            }
            // An event with no "event" name is ignored.
            val event = DataFormatUtil.parseParamAsString(it, "event")
            if (event.isEmpty()) {
                return@addTuyaFamilyListener
            }
            if ("onSharedDeviceList".equals(event, ignoreCase = true)) {
                YRXHomeHelper.sendMainPostEvent("YRXHome",
                    "tuya_device_refresh", emptyMap())
            }
            // If currentHomeId is 42 and home 42 is removed, only a device refresh is posted. If
            // home 7 is removed, the home list is reloaded so the dropdown drops it.
            if ("onHomeRemoved".equals(event, ignoreCase = true)) {
                val removeHomeId = DataFormatUtil.parseParamAsLong(it, "homeId")
                if (removeHomeId == currentHomeId) {
                    YRXHomeHelper.sendMainPostEvent("YRXHome",
                        "tuya_device_refresh", emptyMap())
                } else {
                    getHomeList()
                }
            }
        }
    }

    fun removeTuyaFamilyListener() {
        // Uses the same owner (this) that was passed when the listener was registered in
        // onViewCreated.
        YRXHomeHelper.removeFamilyListener(this) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the listener is removed when the view goes, and later family events
        // stop calling into this fragment.
        removeTuyaFamilyListener()
    }

    override fun getTagKey(): String {
        return keyTag
    }

    /**
     * The base class calls these hooks to reach views in this layout's binding.
     */
    override fun findClsNetworkTipView(): ConstraintLayout {
        return binding.clsNetworkTip
    }

    override fun findIvCloseView(): AppCompatImageView {
        return binding.ivCloseIcon
    }

    override fun findClsActivateContainerView(): ConstraintLayout {
        return binding.cslActivateLayout
    }

    override fun findTvActivateTitleView(): AppCompatTextView {
        return binding.tvActivateTitle
    }

    override fun findBtnActivateView(): FButton {
        return binding.btnActivate
    }

    override fun findTabLayoutView(): TabLayout {
        return binding.tabLayout
    }

    override fun findViewPagerView(): ViewPager {
        return binding.vpTab
    }
}
