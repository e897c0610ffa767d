/*
 * Playback activity inheriting all behaviour from YRPlaybackPlayerActivity unchanged.
 */
package com.braderix.xplayer.ui.activity

class YRXPlaybackPlayerActivity : YRPlaybackPlayerActivity()
