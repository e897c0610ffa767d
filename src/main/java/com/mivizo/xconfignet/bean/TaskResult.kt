package com.mivizo.xconfignet.bean

/**
 * The only two task status codes defined here; callers compare against these strings.
 */
const val TASK_CODE_SUCCESS = "SUCCESS"
const val TASK_CODE_ERROR = "ERROR"
