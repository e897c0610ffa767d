/*
 * Result callback for toggleRecording in RecordingToggleAction; the flag is ignored.
 */
package com.braderix.xplayer.ui.activity

internal object RecordingStopCallback : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
