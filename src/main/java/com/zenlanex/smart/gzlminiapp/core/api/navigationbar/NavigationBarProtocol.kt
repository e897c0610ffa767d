/*
 * Declares navigation bar operations for the title, front and background colors, the loading
 * indicator and the home button. Each operation reports its result through a VoidCallBack.
 */
package com.zenlanex.smart.gzlminiapp.core.api.navigationbar

interface NavigationBarProtocol {
    fun hideHomeButton(callBack: VoidCallBack)
    fun showNavigationBarLoading( callback: VoidCallBack)
    fun setNavigationBarTitle(title: String, callBack: VoidCallBack)
    fun setNavigationBarColor(
        frontColorIn: String,
        backgroundColorIn: String,
        animation: AnimPropObject,
        callBack: VoidCallBack
    )
    /**
     * Besides the result callback, it takes a function from Number to Number.
     */
    fun setNavigationBarColorAnim(
        frontColor: String,
        backgroundColor: String,
        animation: AnimPropObject,
        resultCallback: VoidCallBack,
        callBack: (Number) -> Number
    )
    fun hideNavigationBarLoading( callBack: VoidCallBack)
}
