package com.mivizo.yruibusiness.utils

/**
 * A change of a page's loading state.
 */
enum class LoadingEvent
{
    SHOW, HIDE
}
