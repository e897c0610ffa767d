/*
 * Singleton object with no members declared in its body.
 */
package com.zenlanex.smart.gzlminiapp.core.api.container

object MiniAppContainerUtil
