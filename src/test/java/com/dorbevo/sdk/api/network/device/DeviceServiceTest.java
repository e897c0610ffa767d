package com.dorbevo.sdk.api.network.device;

import android.app.Application;

import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The doorbell screens' device calls go over the bus to the HTTP gateway (yrbusiness) and come
 * back as BaseResponse beans; the gateway here answers like the cloud API, from a device table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceServiceTest {

    /** The HTTP gateway: GET device/info and device/level-list from the table, else HTTP 500. */
    public static class Gateway extends YRMiddleService {
        static final List<Map<String, Object>> requests = new ArrayList<>();
        static final Map<String, Object> devices = new HashMap<>();

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            requests.add(parameters);
            String path = String.valueOf(parameters.get("path"));
            Map<?, ?> query = (Map<?, ?>) parameters.get("requestParam");
            Object data;
            if ("device/info".equals(path) && devices.containsKey(String.valueOf(query.get("uuid")))) {
                data = devices.get(String.valueOf(query.get("uuid")));
            } else if ("device/level-list".equals(path)) {
                data = new ArrayList<>(devices.values());
            } else {
                listener.onCall(new YRMiddleServiceResponse<>(1001, null, "http 500"));
                return;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("code", 1000);
            body.put("data", data);
            Map<String, Object> reply = new HashMap<>();
            reply.put("httpCode", 200);
            reply.put("data", body);
            listener.onCall(YRMiddleService.okResponse(reply));
        }
    }

    @Before
    public void setUp() {
        Gateway.requests.clear();
        Gateway.devices.clear();
        Map<String, Object> child = new HashMap<>();
        child.put("uuid", "DB-1");
        child.put("type", "IPC300-CAM");
        Map<String, Object> hub = new HashMap<>();
        hub.put("uuid", "HUB-1");
        hub.put("name", "Front door");
        hub.put("type", "IPC300-HUB");
        hub.put("online", 1);
        hub.put("child", Collections.singletonList(child));
        Gateway.devices.put("HUB-1", hub);
        YRMiddleServiceManager.registerServiceClass("yrbusiness", Gateway.class.getName(), "test gateway");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceInfoIsAskedSignedAndComesBackAsBindDevice() {
        BaseResponse<BindDevice> response = (BaseResponse<BindDevice>) DeviceService.getInstance()
                .getDeviceInfo("HUB-1").toBlocking().single();

        assertEquals(StateCode.SUCCESS.code, response.getCode());
        assertEquals("Front door", response.getData().getName());
        assertEquals("IPC300-HUB", response.getData().getType());
        assertEquals(1, response.getData().getOnline());
        Map<String, Object> request = Gateway.requests.get(0);
        assertEquals("device/info", request.get("path"));
        assertEquals("2", request.get("signType"));
        assertEquals("web_baseurl", request.get("hostTag"));
        assertEquals("HUB-1", ((Map<?, ?>) request.get("requestParam")).get("uuid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gatewayListKeepsTheChildren() {
        BaseResponse<List<GatewayDevice>> response = (BaseResponse<List<GatewayDevice>>) DeviceService.getInstance()
                .getGatewayDeviceList().toBlocking().single();

        assertEquals(1, response.getData().size());
        GatewayDevice hub = response.getData().get(0);
        assertEquals("HUB-1", hub.getUuid());
        assertEquals("DB-1", hub.getChild().get(0).getUuid());
    }

    @Test
    public void failedTransportEndsInError() {
        Throwable error = null;
        try {
            DeviceService.getInstance().getBindStatus("HUB-1").toBlocking().single();
        } catch (RuntimeException e) {
            error = e;
        }
        assertNotNull(error);
        assertTrue(Gateway.requests.get(0).get("path").equals("device/bind-status"));
    }
}
