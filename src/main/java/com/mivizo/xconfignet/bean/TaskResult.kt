package com.mivizo.xconfignet.bean

/**
 * The only two task status codes defined here; callers compare against these strings.
 */
const val TASK_CODE_SUCCESS = "SUCCESS"
const val TASK_CODE_ERROR = "ERROR"

/**
 * Result of one pairing step: code is TASK_CODE_SUCCESS or TASK_CODE_ERROR (or the step's own
 * code), result its value.
 */
data class TaskResult<T>(var code: String, var result: T?)
