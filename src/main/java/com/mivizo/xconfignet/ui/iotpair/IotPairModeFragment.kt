/*
 * Lists the pairing modes a device supports and hands the user's choice on to the next screen. The
 * mode keys come from the activity-scoped shared view model's device config and are turned into
 * rows, which the registered view delegate draws and reports back through onItemClick. A pick is
 * stored on the shared view model before navigating, so later screens in the same activity can
 * read it. Setup also shows a loading state, then starts a product model load whose result state
 * hides it.
 */
package com.mivizo.xconfignet.ui.iotpair

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentPairModeBinding
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairModeViewDelegate
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairModeViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

class IotPairModeFragment : BaseComponentFragment<CfgnwFragmentPairModeBinding>(), OnItemClickListener<PairModeType> {

    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()
    private val iotPairModelViewModel by activityViewModels<IotPairModeViewModel>()

    private val adapter = MultiTypeAdapter()

    init {
        // The delegate gets this fragment as its click listener, and registering it here means the
        // adapter knows the row type before setupUI attaches it.
        val viewDelegate = IotPairModeViewDelegate(this)
        adapter.register(PairModeType::class.java, viewDelegate)
    }

    private var onLeftBtnClickListener: (view: View) -> Unit = {
        activity?.finish()
    }

    /**
     * Keys "qr_code" and "hot_spot" get an icon and texts; any other key keeps the key but gets a
     * zero drawable and empty strings. A null set gives an empty list, and row order follows the
     * set's iteration.
     */
    private fun createPairModeList(modes: Set<String>?): List<PairModeType> {
        return modes?.map {
            when (it) {
                "qr_code" -> {
                    PairModeType(
                        R.drawable.cfgnw_connect_scanning_3dprinter,
                        getString(R.string.key_confignet_pair_mode_qr_code_title),
                        getString(R.string.key_confignet_pair_mode_qr_code_content),
                        it
                    )
                }

                "hot_spot" -> {
                    PairModeType(
                        R.drawable.cfgnw_connect_network_3dprinter,
                        getString(R.string.key_confignet_pair_mode_hot_spot_title),
                        getString(R.string.key_confignet_pair_mode_hot_spot_content),
                        it
                    )
                }

                else -> {
                    PairModeType(
                        0,
                        "", "",
                        it
                    )
                }
            }
        } ?: emptyList()
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_pair_mode_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // With two modes, 2 is formatted into the tip text; a null set shows 0.
        val modeCount = cfgSharedViewModel.deviceConfigModel.configNetworkMode?.size ?: 0
        binding.cfgnwPairModeTip.text = String.format(getString(R.string.key_confignet_pair_mode_content), modeCount)

        adapter.items = createPairModeList(cfgSharedViewModel.deviceConfigModel.configNetworkMode)
        binding.cfgnwPairModeList.adapter = adapter

        // The observer is registered before showLoading and the load call. Only SUCCESS or ERROR
        // hides loading, so any other state keeps it shown.
        iotPairModelViewModel.productModelState.observe(viewLifecycleOwner) { productModelState ->
            if (productModelState?.state == "SUCCESS" || productModelState?.state == "ERROR") {
                // 隐藏加载状态
                hideLoading()
                if (productModelState?.state == "SUCCESS") {
                    XLogHelper.debug(javaClass.name, "-->> debug IotDeviceTipFragment productModel ${productModelState?.data}")
                }
            }
        }
        // 显示加載狀態
        showLoading()

        iotPairModelViewModel.loadDeviceModelTags("1")
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onItemClick(item: PairModeType, position: Int) {
        // A null mode is stored as an empty string. Both known keys lead to the same destination,
        // and any other key only stores the mode.
        cfgSharedViewModel.pairMode = item.cfgnwMode.orEmpty()
        when (item.cfgnwMode) {
            "qr_code" -> navigate(this, R.id.cfgnw_action_cfgnw_iotpairmodefragment_to_cfgnw_iotdevicetipfragment)
            "hot_spot" -> navigate(this, R.id.cfgnw_action_cfgnw_iotpairmodefragment_to_cfgnw_iotdevicetipfragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
