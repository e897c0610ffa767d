package com.mivizo.xconfignet;

import com.braderix.yrapputil.AppUtilManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartSaveNameBinding;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSelectModelActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.mivizo.xconfignet.IotWifiPairingTest.click;
import static com.mivizo.xconfignet.IotWifiPairingTest.next;
import static com.mivizo.xconfignet.IotWifiPairingTest.signInAndOpenModels;
import static org.junit.Assert.assertTrue;

/**
 * A BLE model of the model list (NSP01) is found over BLE by the cloud device SDK, gets the Wi-Fi,
 * is activated into the user's home and saved under the name typed in.
 */
@RunWith(RobolectricTestRunner.class)
public class IotBlePairingTest extends AppTest {

    @Before
    public void started() throws Exception {
        // The same flag is set before every test in the other pairing tests too.
        AppUtilManager.INSTANCE.setBusinessFlag(1);
    }

    @Test
    public void bleModelIsActivatedAndNamed() throws Exception {
        IotSelectModelActivity models = signInAndOpenModels("ble@example.com");
        // The user's home, picked on the home screen.
        ThingStandIn.addHome(7L, "Cottage");
        // The home choice is sent over the middle-service bus as a click event with value 3 and
        // uuid "7", the id of the home added above; no reply callback is passed.
        Map<String, Object> pick = new HashMap<>();
        pick.put("value", 3);
        pick.put("uuid", "7");
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/click_event", pick, null);
        DeviceBean plug = new DeviceBean();
        plug.setDevId("ty-plug-1");
        plug.setName("Smart plug");
        plug.setProductId("nsp01");
        plug.setUuid("ty-uuid-1");
        plug.setMac("AA:BB:CC:DD:EE:01");
        ThingStandIn.addDeviceWaitingToPair(plug);

        // Row 1 of the model list is the BLE model, while row 0 is the model that pairs by QR
        // code.
        click(models.findViewById(R.id.cfgnw_iot_select_model_list), 1);
        IotSmartBleConnectionActivity ble = next(models, IotSmartBleConnectionActivity.class);
        IotSmartInputWifiActivity wifi = next(ble, IotSmartInputWifiActivity.class);
        CfgnwActivityIotSmartInputWifiBinding wifiBinding = wifi.getBinding();
        wifiBinding.cfgnwFragmentInputWifiSsid.setText("HomeNet");
        wifiBinding.cfgnwFragmentInputWifiPassword.setText("secret-1");
        wifiBinding.cfgnwFragmentInputWifiNextBtn.performClick();

        IotSmartWaitingOnlineActivity waiting = next(wifi, IotSmartWaitingOnlineActivity.class);
        CfgnwActivityIotSmartSaveNameBinding binding = next(waiting, IotSmartSaveNameActivity.class).getBinding();
        binding.cfgnwFragmentSaveNameEditor.setText("Hall plug");
        binding.cfgnwFragmentSaveNameNextBtn.performClick();
        // Saving finishes asynchronously after the click, so Await.until retries until the cloud
        // data reports the new name.
        assertTrue(Await.until(() -> "Hall plug".equals(ThingHomeSdk.getDataInstance().getDeviceBean("ty-plug-1").getName())));
    }
}
