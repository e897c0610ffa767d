package com.mivizo.base.middleservice;

import android.app.Application;

import java.util.Map;

/**
 * Base of the services reached through {@link YRMiddleServiceManager} by
 * {@code yrcx://<service>/<function>[/<sub function>]} URLs. The protocol map carries the keys
 * YRMiddleServiceProtocolURLName, YRMiddleServiceFunctionName and YRMiddleServiceSubFunctionName.
 */
public abstract class YRMiddleService {

    /**
     * Registers the class under its service name (YRMiddleServiceManager.registerServiceClass).
     */
    public void registerSelf(Application application) {
    }

    /**
     * Called once on the instance that the manager creates to serve the calls.
     */
    public void configurationInitialization() {
    }

    public YRMiddleServiceResponse request(Map<String, String> protocol, Map<String, Object> parameters) {
        return errorNoFunctionResponse();
    }

    public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
        if (listener != null) {
            listener.onCall(errorNoFunctionResponse());
        }
    }

    public void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters, YRMiddleServiceListener listener) {
        if (listener != null) {
            listener.onCall(errorNoFunctionResponse());
        }
    }

    public static YRMiddleServiceResponse<Object> okResponse(Object responsed) {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_OK, responsed, null);
    }

    public static YRMiddleServiceResponse<Object> errorParametersResponse(String errorMsg) {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, null, errorMsg);
    }

    public static YRMiddleServiceResponse<Object> errorNoFunctionResponse() {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_ERROR_NO_FUNCTION, null, "no function");
    }
}
