/*
 * Result callback for recordingSwitch in RecordingToggleAction; the flag is ignored.
 */
package com.braderix.xplayer.ui.activity

internal object RecordingStartCallback : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
