package com.braderix.yripc;

import static com.zalnorel.osaio.CameraOwner.USER;
import static com.zalnorel.osaio.CameraOwner.camera;
import static com.zalnorel.osaio.CameraOwner.requestAsync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braderix.yripc.greendao.dao.DeviceInfoEntityServiceDao;
import com.braderix.yripc.greendao.entity.DeviceInfoEntity;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.CameraOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The yripc back end through the bus of the signed-in app: the camera list the cloud gives is cached
 * in memory and in the database, and init_data brings it back from the database after destroy_data.
 * The cloud is the stand-in server, holding the cameras bound to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class YRIPCServiceTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        CameraOwner.signIn(camera("cam-1", 1, 0));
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
        CloudStandInServer.INSTANCE.getDevices().remove(USER);
        CloudStandInServer.addDevice(USER, camera("cam-2", 1, 0));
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
