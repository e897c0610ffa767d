/*
 * Calls the activity's clickTalkAndWaveout with type 1.
 */
package com.braderix.xplayer.ui.activity

internal class TalkAction(private val activity: YRLivePlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.clickTalkAndWaveout(type = 1)
    }
}
