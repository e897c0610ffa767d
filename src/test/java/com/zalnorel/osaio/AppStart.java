package com.zalnorel.osaio;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.mivizo.cloud.standin.CameraSocketStandIn;
import com.mivizo.cloud.standin.CloudStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * The program's start as the tests and StartHarness share it. {@link #standIns()} (before the app is created:
 * @BeforeClass, which runs in the test's sandbox, where the app finds them; not a static block) runs what stands in for the outside: the cloud API, the cameras' device
 * channel and an MQTT broker on 127.0.0.1. {@link #providers()} (once the app is created: @Before) does what
 * Android does at process start: it creates each content provider that the manifest declares. AppTest, the
 * tests' base, does both.
 */
public final class AppStart {

    /** The system property that names the broker's url (tcp://127.0.0.1:port) for the cloud stand-in. */
    public static final String BROKER_SETTING = "yrcx.mqtt.broker";

    private static Server broker;

    private AppStart() {
    }

    public static synchronized void standIns() {
        CloudStandInServer.start();
        CameraSocketStandIn.start();
        if (broker == null) {
            try {
                int port;
                try (ServerSocket free = new ServerSocket(0)) {
                    port = free.getLocalPort();
                }
                Properties config = new Properties();
                config.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
                config.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
                config.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
                config.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
                config.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
                broker = new Server();
                broker.startServer(config);
                System.setProperty(BROKER_SETTING, "tcp://127.0.0.1:" + port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void providers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (declared == null) return;
        for (ProviderInfo provider : declared) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }
}
