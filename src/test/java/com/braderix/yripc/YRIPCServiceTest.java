package com.braderix.yripc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braderix.yripc.greendao.dao.DeviceInfoEntityServiceDao;
import com.braderix.yripc.greendao.entity.DeviceInfoEntity;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.business.apisdk.ApiManager;
import com.mivizo.business.apisdk.middleservice.YRBusiness;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.tencent.mmkv.MMKV;
import com.zalnorel.osaio.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The yripc back end through the bus: the camera list the cloud gives is cached in memory and in
 * the database, and init_data brings it back from the database after destroy_data. The cloud is
 * the stand-in server, holding the cameras each test binds to the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRIPCServiceTest {

    private static final String USER = "cam-owner@example.com";

    private static Map<String, Object> camera(String uuid, String name) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uuid", uuid);
        device.put("name", name);
        device.put("model", "IPC100");
        device.put("type", "IPC100");
        device.put("account", USER);
        device.put("bind_type", 1);
        device.put("online", 1);
        device.put("online_type", 0);
        device.put("secret", "s3cret");
        device.put("hb_port", 10001);
        return device;
    }

    private static YRMiddleServiceResponse<?> requestAsync(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, result::set);
        return Await.until(result::get);
    }

    @After
    public void tearDown() {
        CloudStandInServer.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        String baseUrl = CloudStandInServer.start();
        ApiManager.INSTANCE.init(baseUrl, true);
        CloudStandInServer.addAccount(USER, "secret", "1", 0);
        Map<String, Object> session = CloudStandInServer.signIn(USER);
        Map<String, Object> tokenUid = new HashMap<>();
        tokenUid.put("uid", session.get("uid"));
        tokenUid.put("api-token", session.get("api_token"));
        Map<String, Object> env = new HashMap<>();
        env.put("account", USER);
        env.put("token_uid_paramters", tokenUid);
        env.put("baseurl", baseUrl);
        env.put("web_baseurl", baseUrl);
        env.put("appid", "test-app");
        env.put("secret", "test-app-secret");
        ApiManager.INSTANCE.updateEnvMap(env);
        new YRBusiness().registerSelf(app);
        CloudStandInServer.INSTANCE.getDevices().clear();
        CloudStandInServer.addDevice(USER, camera("cam-1", "Front door"));
        new YRIPCService().registerSelf(app);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> originList() {
        return (List<Map<String, Object>>) YRMiddleServiceManager
                .request("yrcx://yripc/getdevicelistorigindata", Collections.emptyMap()).getResponsed();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> deviceListFromCloud() throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("isRequestHttp", true);
        YRMiddleServiceResponse<?> list = requestAsync("yrcx://yripc/getdevicelist", params);
        assertNotNull(list);
        assertEquals(1000, list.getCode());
        return (List<Map<String, Object>>) list.getResponsed();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceListFromCloudIsCachedAndComesBack() throws Exception {
        List<Map<String, Object>> cards = deviceListFromCloud();
        assertEquals(1, cards.size());
        assertEquals("cam-1", cards.get(0).get("uuid"));
        assertEquals("Front door", cards.get(0).get("name"));
        assertEquals(true, cards.get(0).get("online"));

        // The sync calls answer from the memory cache.
        assertEquals("cam-1", originList().get(0).get("uuid"));
        Map<String, Object> info = (Map<String, Object>) YRMiddleServiceManager
                .request("yrcx://yripc/getdeviceinfo", Collections.singletonMap("deviceId", "cam-1")).getResponsed();
        assertEquals("Front door", info.get("name"));

        // A camera the cloud no longer lists leaves the cache on the next refresh.
        CloudStandInServer.INSTANCE.getDevices().clear();
        CloudStandInServer.addDevice(USER, camera("cam-2", "Garden"));
        assertEquals("cam-2", deviceListFromCloud().get(0).get("uuid"));
        assertEquals(1, originList().size());
        assertEquals("cam-2", originList().get(0).get("uuid"));
    }

    @Test
    public void initDataReloadsTheCachedListFromTheDatabase() throws Exception {
        deviceListFromCloud();
        List<DeviceInfoEntity> rows = DeviceInfoEntityServiceDao.getInstance().getDeviceInfoList(USER);
        assertEquals(1, rows.size());
        assertEquals("cam-1", rows.get(0).getUuid());

        // destroy_data empties the memory cache; init_data loads it again from the database.
        assertEquals(1000, requestAsync("yrcx://yripc/destroy_data", Collections.emptyMap()).getCode());
        assertTrue(originList().isEmpty());
        Map<String, Object> login = new HashMap<>();
        login.put("agent", "android");
        login.put("token", "p2p-token");
        assertEquals(1000, requestAsync("yrcx://yripc/init_data", login).getCode());
        assertEquals("cam-1", originList().get(0).get("uuid"));
    }
}
