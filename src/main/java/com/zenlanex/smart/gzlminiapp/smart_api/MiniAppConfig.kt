/*
 * Holds mini app configuration, now an optional user adapter, and is built only through its
 * private constructor.
 */
package com.zenlanex.smart.gzlminiapp.smart_api

import com.zenlanex.smart.gzlminiapp.smart_api.adapter.IUserAdapter
import com.calverex.smart.api.service.MicroServiceManager

class MiniAppConfig private constructor(builder: Builder?) {

    var userAdapter: IUserAdapter? = null

    class Builder

    companion object {

        /**
         * Set when the companion loads by looking up the registered AbsMiniAppConfigInjectService
         * by class name. If no service is found, !! throws NullPointerException.
         */
        var current: MiniAppConfig =
            (MicroServiceManager.getInstance().findServiceByInterface<AbsMiniAppConfigInjectService>(
                AbsMiniAppConfigInjectService::class.java.name
            ))?.getMiniAppConfig()!!
    }
}
