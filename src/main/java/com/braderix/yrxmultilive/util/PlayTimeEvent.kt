/*
 * Data holder for one playback timing event, with empty or zero defaults.
 */
package com.braderix.yrxmultilive.util

data class PlayTimeEvent(var deviceId:String="",var model:String="",var version:String="",var eventId:String="",var startTime:Long=0,var endTime:Long=0)
