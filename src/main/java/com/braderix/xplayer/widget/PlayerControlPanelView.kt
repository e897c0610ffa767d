package com.braderix.xplayer.widget

const val PLAYER_CONTROL_SCREEN_SHOT = "screen_shot"

const val PLAYER_CONTROL_RECORDING = "recording"

const val PLAYER_CONTROL_WAVEOUT = "waveout"

const val PLAYER_CONTROL_TALK = "talk"

const val PLAYER_CONTROL_ALARM = "alarm"

const val PLAYER_CONTROL_ORIENTATION = "orientation"

const val PLAYER_CONTROL_WHITE_LIGHT_SWITCH = "white_light_switch"


/**
 * Item state codes for the control keys above; zero is the disabled state.
 */
const val PLAYER_CONTROL_ITEM_STATE_DISABLE = 0

const val PLAYER_CONTROL_ITEM_STATE_ON = 1

const val PLAYER_CONTROL_ITEM_STATE_OFF = 2
