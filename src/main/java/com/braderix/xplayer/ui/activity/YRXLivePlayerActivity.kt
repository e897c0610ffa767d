/*
 * Replaces the inherited live player's SD help action with a PlayerHelper check that shows an
 * alert when the feature is not supported.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.extension.showNormalAlert
import com.braderix.xplayer.ui.helper.PlayerHelper

class YRXLivePlayerActivity : YRLivePlayerActivity() {

    override fun openPlayerSDHelpPage() {
        showLoading()
        // The callback hides loading first, so the indicator clears whether or not the feature is
        // supported.
        PlayerHelper.openMeTypeTen { isSupported ->
            hideLoading()
            if (!isSupported) {
                showNormalAlert {
                    getString(R.string.yr_xplayer_feature_unsupported)
                }
            }
        }
    }
}
