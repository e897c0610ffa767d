package com.dorbevo.sdk.api.network.base.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Makes and keeps the Retrofit services of the SDK. The services name full URLs (@Url), such as
 * presigned upload URLs, so the base URL is only a placeholder.
 */
public class DorbevoServiceManager {
    private static volatile DorbevoServiceManager instance;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Retrofit retrofit;

    private DorbevoServiceManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(new OkHttpClient())
                .build();
    }

    public static DorbevoServiceManager getInstance() {
        if (instance == null) {
            synchronized (DorbevoServiceManager.class) {
                if (instance == null) {
                    instance = new DorbevoServiceManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            services.put(serviceClass, service);
        }
        return (T) service;
    }
}
