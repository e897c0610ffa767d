package com.braderix.xplayer.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The cloud AI event search of a device, opened from the playback date panel with the extras
 * deviceId and isOwner.
 */
class YRCloudAISearchActivity : AppCompatActivity()
