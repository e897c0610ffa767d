/*
 * Supplies the activity's feature-unsupported string, read from resources again on each
 * invocation.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

internal class OpenPlayerSDHelpUnsupportedText(
    private val activity: YRP2PLivePlayerActivity,
) : () -> String {

    override fun invoke(): String = activity.getString(R.string.yr_xplayer_feature_unsupported)
}
