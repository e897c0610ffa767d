/*
 * Action codes that handleOnClick dispatches on and that listener receives as its type argument.
 */
package com.braderix.xplayer.widget

const val YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SWITCH = 1
const val YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_DISPLAY = 2
const val YR_PLAYER_WHITE_LIGHT_SETTING_VIEW_ACTION_SELECT_LEVEL = 3
