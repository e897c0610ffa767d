/*
 * Declares an empty utility object with no members.
 */
package com.mivizo.xconfignet.utils

object CommonViewUtil
