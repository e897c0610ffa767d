/*
 * Lists the pairing modes that the activity-scoped shared view model holds for the device and lets
 * the user pick one. setupUI reads deviceConfigModel.configNetworkMode, shows how many modes there
 * are in the tip text, and turns each mode string into a PairModeType row for a MultiTypeAdapter.
 * The row delegate sends taps back to onItemClick. onItemClick stores the chosen mode in the
 * shared view model before navigating, so later screens in the same activity read that choice.
 */
package com.mivizo.xconfignet.ui.pair

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentPairModeBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

class PairModeFragment : BaseComponentFragment<CfgnwFragmentPairModeBinding>(),
    OnItemClickListener<PairModeType> {
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private val adapter = MultiTypeAdapter()
    /**
     * The default back action finishes the host activity, which closes the whole pairing flow
     * rather than popping one screen.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { activity?.finish() }

    init {
        // The delegate is registered at construction, before any view exists, so the adapter is
        // ready when setupUI attaches it.
        val delegate = PairModeViewDelegate(this)
        adapter.register(PairModeType::class.java, delegate)
    }

    private fun createPairModeList(modes: Set<String>?): List<PairModeType> {
        // A null mode set gives an empty list, so the list shows no rows.
        return modes?.map {
            // Modes other than the two known strings keep icon 0 and empty texts, but they still
            // get a row carrying the raw mode value.
            var icon = 0
            var title = ""
            var content = ""
            when (it) {
                "qr_code" -> {
                    icon = R.drawable.cfgnw_connect_scanning_3dprinter
                    title = getString(R.string.key_confignet_pair_mode_qr_code_title)
                    content = getString(R.string.key_confignet_pair_mode_qr_code_content)
                }
                "hot_spot" -> {
                    icon = R.drawable.cfgnw_connect_network_3dprinter
                    title = getString(R.string.key_confignet_pair_mode_hot_spot_title)
                    content = getString(R.string.key_confignet_pair_mode_hot_spot_content)
                }
            }

            PairModeType(icon, title, content, it)
        } ?: emptyList()
    }

    private fun setupUI() {
        this.setToolbar {
            title = getString(R.string.key_confignet_pair_mode_title)
            setLeftButton(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // A null set counts as 0. For example, {"qr_code", "hot_spot"} fills the tip's format
        // argument with 2.
        val numberOfPairModes = cfgSharedViewModel.deviceConfigModel.configNetworkMode?.size ?: 0
        binding.cfgnwPairModeTip.text = String.format(getString(R.string.key_confignet_pair_mode_content), numberOfPairModes)

        adapter.items = createPairModeList(cfgSharedViewModel.deviceConfigModel.configNetworkMode)
        binding.cfgnwPairModeList.adapter = adapter
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }
    override fun onItemClick(item: PairModeType, position: Int) {
        // A null mode is stored as "". It is written before the when block, so even a tap on an
        // unknown mode overwrites the previous choice.
        cfgSharedViewModel.pairMode = item.cfgnwMode.orEmpty()

        // Both known modes take the same navigation action. Any other mode stays on this screen.
        when (item.cfgnwMode) {
            "qr_code" -> {
                this.navigate(R.id.cfgnw_action_cfgnw_pairmodefragment_to_cfgnw_devicetipfragment)
            }
            "hot_spot" -> {
                this.navigate(R.id.cfgnw_action_cfgnw_pairmodefragment_to_cfgnw_devicetipfragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
