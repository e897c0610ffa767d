/*
 * Interface in the tab bar package that declares no members.
 */
package com.zenlanex.smart.gzlminiapp.core.api.tabbar

interface ITabSpec {
}
