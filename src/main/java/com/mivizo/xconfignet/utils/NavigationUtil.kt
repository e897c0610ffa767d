/*
 * An empty object with no members, holding no state or behavior.
 */
package com.mivizo.xconfignet.utils

object NavigationUtil {
}
