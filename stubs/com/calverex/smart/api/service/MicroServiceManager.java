// Stand-in for the cloud device SDK (com.calverex, not available): services by interface name; the panel, OTA and redirect services are there from the start.
package com.calverex.smart.api.service;

import com.calverex.smart.home.sdk.ThingStandInServices;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {
    private static MicroServiceManager instance;

    private final Map<String, MicroService> services = new HashMap<>();

    public static synchronized MicroServiceManager getInstance() {
        if (instance == null) {
            instance = new MicroServiceManager();
            ThingStandInServices.registerDefaults(instance);
        }
        return instance;
    }

    public synchronized void registerService(String interfaceName, MicroService service) {
        services.put(interfaceName, service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findServiceByInterface(String interfaceName) {
        MicroService service = services.get(interfaceName);
        if (service == null) {
            ThingWrapper.serviceNotFound(interfaceName);
        }
        return (T) service;
    }
}
