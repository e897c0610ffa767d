/*
 * Checks DeviceService's device calls against CloudStandInServer. setUp registers an account,
 * binds one hub with one child camera to it and signs in, so the requests are made as that user.
 * reply subscribes to a call's Observable and waits for the first response it emits. The tests
 * read the beans the responses are parsed into, and the last one checks the time offset used when
 * signing.
 */
package com.dorbevo.sdk.api.network.device;

import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice;
import com.mivizo.business.apisdk.client.configure.YRApiConfigure;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The doorbell screens' device calls go over the bus to the app's HTTP gateway (yrbusiness), signed
 * for the signed-in user, and come back as BaseResponse beans from the cloud stand-in, where the
 * user's doorbell hub is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceTest extends AppTest {

    private static final String USER = "hub-owner@example.com";

    @Before
    public void setUp() throws Exception {
        CloudStandInServer.addAccount(USER, "secret", "1", 0);
        Map<String, Object> child = new HashMap<>();
        child.put("uuid", "DB-1");
        child.put("type", "IPC300-CAM");
        Map<String, Object> hub = new HashMap<>();
        hub.put("uuid", "HUB-1");
        hub.put("name", "Front door");
        hub.put("type", "IPC300-HUB");
        hub.put("online", 1);
        // The child is nested in the hub so the gateway list can be checked for it.
        hub.put("child", Collections.singletonList(child));
        CloudStandInServer.addDevice(USER, hub);
        // Signing in comes last, after the hub is bound to the account.
        SignIn.as(USER, "secret");
    }

    /** The reply, which the gateway hands over on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> BaseResponse<T> reply(Observable<?> request) throws InterruptedException {
        // Holds the first emitted response; Await.until keeps reading it until it is non-null.
        AtomicReference<BaseResponse<T>> reply = new AtomicReference<>();
        ((Observable<Object>) request).subscribe(response -> reply.set((BaseResponse<T>) response));
        return Await.until(reply::get);
    }

    @Test
    public void deviceInfoComesBackAsBindDevice() throws Exception {
        BaseResponse<BindDevice> response = reply(DeviceService.getInstance().getDeviceInfo("HUB-1"));

        assertEquals(StateCode.SUCCESS.code, response.getCode());
        assertEquals("Front door", response.getData().getName());
        assertEquals("IPC300-HUB", response.getData().getType());
        assertEquals(1, response.getData().getOnline());
    }

    @Test
    public void gatewayListKeepsTheChildren() throws Exception {
        BaseResponse<List<GatewayDevice>> response = reply(DeviceService.getInstance().getGatewayDeviceList());

        assertEquals(1, response.getData().size());
        GatewayDevice hub = response.getData().get(0);
        assertEquals("HUB-1", hub.getUuid());
        assertEquals("DB-1", hub.getChild().get(0).getUuid());
    }

    @Test
    public void unknownDeviceComesBackWithTheServersCodeAndNoData() throws Exception {
        // HUB-2 is not bound to this user, so the server's error code and absent data come through
        // as they are.
        BaseResponse<BindDevice> response = reply(DeviceService.getInstance().getDeviceInfo("HUB-2"));

        assertEquals(1001, response.getCode());
        assertNull(response.getData());
    }

    /** The signed time is the server's: the device clock plus the gap stored for it. */
    @Test
    public void signedTimeAddsTheStoredGap() {
        YRApiConfigure.INSTANCE.updateGapTime(3600);
        // With a gap of 3600 seconds, the server time is one hour ahead of the device clock. The
        // delta of 1 allows for a second ticking over between the two reads.
        assertEquals(System.currentTimeMillis() / 1000 + 3600, YRApiConfigure.INSTANCE.getServerTimeValue(), 1);
        // The configure is a shared singleton, so the gap is reset for later tests.
        YRApiConfigure.INSTANCE.updateGapTime(0);
    }
}
