package com.mivizo.base.middleservice

/**
 * Matches the function named in a middle-service protocol map. Names are compared ignoring case
 * (a URL may say deviceOnChanged where the service checks deviceonchanged).
 */
object YRMiddleServiceUtil {

    @JvmStatic
    fun checkServiceFunctionNameAssignable(functionName: String, protocol: Map<*, *>?): Boolean =
        functionName.equals(protocol?.get(YRMiddleServiceManager.FUNCTION_NAME) as? String, ignoreCase = true)

    /**
     * [allFunctionName] is "<function>/<sub function>", e.g. "scanresult/add".
     */
    @JvmStatic
    fun checkServiceAllFunctionNameAssignable(allFunctionName: String, protocol: Map<*, *>?): Boolean {
        val function = protocol?.get(YRMiddleServiceManager.FUNCTION_NAME) as? String ?: return false
        val subFunction = protocol[YRMiddleServiceManager.SUB_FUNCTION_NAME] as? String
        val name = if (subFunction.isNullOrEmpty()) function else "$function/$subFunction"
        return allFunctionName.equals(name, ignoreCase = true)
    }
}
