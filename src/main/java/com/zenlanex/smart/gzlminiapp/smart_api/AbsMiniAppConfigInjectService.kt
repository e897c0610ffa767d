/*
 * MicroService subclasses implement this to supply the shared MiniAppConfig.
 */
package com.zenlanex.smart.gzlminiapp.smart_api

import com.calverex.smart.api.service.MicroService

abstract class AbsMiniAppConfigInjectService: MicroService() {
    abstract fun getMiniAppConfig(): MiniAppConfig
}
