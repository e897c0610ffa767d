package com.braderix.xplayer.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.databinding.ActivityYrXplayerP2pLivePlayerBinding
import com.braderix.xplayer.widget.P2PPlayerContainerView

/**
 * P2P live screen (the P2P SDK player): builds the player for the device and starts live on
 * open; the play button stops or restarts it.
 */
open class YRP2PLivePlayerActivity : YRBaseP2PPlayerActivity<ActivityYrXplayerP2pLivePlayerBinding>() {

    override val playerContainer: ViewGroup get() = binding.xpLivePlayerViewContainers

    override val p2PPlayerContainer: P2PPlayerContainerView? get() = binding.xpLivePlayerP2p

    override val p2PPlayer: DorbevoMediaPlayer? get() = binding.xpLivePlayerP2p.playerView

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        basePlayerVM.initDevice(obtainDeviceId(), obtainModelId())
        initBasePlayer(deviceUuid)
        p2pPlayerComponent.addPlayerMergeCallback(deviceUuid)
        binding.yrXplayerP2pLivePlayerPlayBtn.setOnClickListener(ClickPlayButtonListener(true, 500L, this))
        clickPlayButton()
    }

    fun clickPlayButton() {
        if (isPlaying) {
            p2pPlayerComponent.stopPlayer { isPlaying = false }
        } else {
            startPlayer(deviceUuid, "live") {}
        }
    }

    open fun openPlayerSDHelpPage() {}

    override fun onDestroySafe() {
        super.onDestroySafe()
        releaseBasePlayer()
        destroyP2pPlayer()
    }
}
