package com.mivizo.xconfignet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pairing service on the bus: yrcx://yrxconfignetwork/open_iot_input_wifi opens the Wi-Fi page
 * of an IoT device with the device the caller found, and the page takes on its protocol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXConfigNetTest {

    @Test
    public void openIotInputWifiOpensTheWifiPageForTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRXConfigNet().registerSelf(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Object> params = new HashMap<>();
        params.put("cfgnw_protocol", "tuya");
        params.put("uuid", "ty-uuid-1");
        params.put("address", "AA:BB:CC:DD:EE:01");
        AtomicReference<YRMiddleServiceResponse> reply = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxconfignetwork/open_iot_input_wifi", params, reply::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reply.get().getResponsed());

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IotSmartInputWifiActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(IotSmartInputWifiActivity.class, started).setup();
        assertEquals("tuya", IotSmartCfgSharedViewModel.INSTANCE.getDeviceConfigModel().getProtocol());
        assertEquals("ty-uuid-1", IotSmartCfgSharedViewModel.INSTANCE.getCfgnwTuyaScanDeviceUuid());
        assertEquals("AA:BB:CC:DD:EE:01", IotSmartCfgSharedViewModel.INSTANCE.getCfgnwTuyaScanDeviceAddress());
    }
}
