package com.mivizo.xconfignet.widget

/**
 * Each value equals its constant's name.
 */
const val DEVICE_FEEDBACK_LOADING_START = "DEVICE_FEEDBACK_LOADING_START"
const val DEVICE_FEEDBACK_LOADING_STOP = "DEVICE_FEEDBACK_LOADING_STOP"
