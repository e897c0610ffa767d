// Stand-in for the cloud device SDK (com.calverex, not available): start of the SDK's pages and services, with the fallbacks for a route or service that is missing.
package com.calverex.smart.wrapper.api;

import android.app.Application;

import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;

public class ThingWrapper {
    private static RouteEventListener routeEventListener;
    private static ServiceEventListener serviceEventListener;

    public static void init(Application application, RouteEventListener routeListener,
                            ServiceEventListener serviceListener) {
        routeEventListener = routeListener;
        serviceEventListener = serviceListener;
    }

    public static <T extends MicroService> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().registerService(type.getName(), service);
    }

    /** A route that no interceptor took: no page of the SDK serves it here. */
    public static void routeNotFound(UrlBuilder urlBuilder) {
        if (routeEventListener != null) {
            routeEventListener.onFaild(404, urlBuilder);
        }
    }

    public static void serviceNotFound(String serviceName) {
        if (serviceEventListener != null) {
            serviceEventListener.onFaild(serviceName);
        }
    }

    public interface RouteEventListener {
        void onFaild(int code, UrlBuilder urlBuilder);
    }

    public interface ServiceEventListener {
        void onFaild(String serviceName);
    }
}
