/*
 * Gives the P2P live player the same SD help behavior: show loading, query PlayerHelper, and show
 * an alert if the feature is unsupported.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper

class YRXP2PLivePlayerActivity : YRP2PLivePlayerActivity() {

    override fun openPlayerSDHelpPage() {
        showLoading()
        PlayerHelper.openMeTypeTen { isSupported ->
            hideLoading()
            // Only an unsupported result raises an alert; on success the callback just hides the
            // loading indicator.
            if (!isSupported) {
                showNormalAlert {
                    getString(R.string.yr_xplayer_feature_unsupported)
                }
            }
        }
    }
}
