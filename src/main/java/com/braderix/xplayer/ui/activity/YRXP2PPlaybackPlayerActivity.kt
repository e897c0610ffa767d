/*
 * Subclasses the P2P playback player without adding or overriding anything, so all of its behavior
 * comes from the parent.
 */
package com.braderix.xplayer.ui.activity

class YRXP2PPlaybackPlayerActivity : YRP2PPlaybackPlayerActivity()
