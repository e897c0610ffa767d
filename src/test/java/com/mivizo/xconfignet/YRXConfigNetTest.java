/*
 * Checks two entry points of the network configuration module in Robolectric. The first sends
 * open_iot_input_wifi over the middle-service bus, takes the intent it started, builds the Wi-Fi
 * page from it and reads the values the page left in the shared IotSmartCfgSharedViewModel
 * singleton. The second seeds the stored list of SSIDs and passwords, fakes the phone's current
 * Wi-Fi, and checks what the page fills in.
 */
package com.mivizo.xconfignet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.xconfignet.base.CfgnwConfigureManager;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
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
public class YRXConfigNetTest extends AppTest {

    @Before
    public void started() throws Exception {
        AppUtilManager.INSTANCE.setBusinessFlag(1);
    }

    @Test
    public void openIotInputWifiOpensTheWifiPageForTheDevice() {
        // A plain resumed activity gives the test a shadow whose getNextStartedActivity reveals
        // the page that the bus request opened.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Object> params = new HashMap<>();
        params.put("cfgnw_protocol", "tuya");
        params.put("uuid", "ty-uuid-1");
        params.put("address", "AA:BB:CC:DD:EE:01");
        // The reply arrives in a callback, so it is caught in an AtomicReference; idling the main
        // looper lets a posted reply run before it is read.
        AtomicReference<YRMiddleServiceResponse> reply = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxconfignetwork/open_iot_input_wifi", params, reply::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reply.get().getResponsed());

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IotSmartInputWifiActivity.class.getName(), started.getComponent().getClassName());
        // The view model is only read after the page has been built from the intent, since the
        // page is what takes the protocol, uuid and address on.
        Robolectric.buildActivity(IotSmartInputWifiActivity.class, started).setup();
        assertEquals("tuya", IotSmartCfgSharedViewModel.INSTANCE.getDeviceConfigModel().getProtocol());
        assertEquals("ty-uuid-1", IotSmartCfgSharedViewModel.INSTANCE.getCfgnwTuyaScanDeviceUuid());
        assertEquals("AA:BB:CC:DD:EE:01", IotSmartCfgSharedViewModel.INSTANCE.getCfgnwTuyaScanDeviceAddress());
    }

    /** The password kept for one network is not offered for another whose name begins its name. */
    @Test
    public void wifiPageOffersNoPasswordKeptForAnotherNetwork() throws Exception {
        SignIn.as("wifi@example.com", "pass-123");
        // An earlier pairing kept the password of "HomeNet"; the phone is now on "Home".
        CfgnwConfigureManager.INSTANCE.setSsidAndPasswordList(Collections.singleton(CfgnwConfigureManager.INSTANCE.obtainUid() + "_HomeNet_secret-1"));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        // ShadowWifiInfo lets the test set the SSID that the WifiManager reports for the current
        // connection.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        CfgnwActivityIotSmartInputWifiBinding page = Robolectric.buildActivity(IotSmartInputWifiActivity.class).setup().get().getBinding();
        // The SSID field fills in asynchronously; Await.until retries while it is empty and
        // returns the text once it is set.
        assertEquals("Home", Await.until(() -> page.cfgnwFragmentInputWifiSsid.getText().isEmpty() ? null : page.cfgnwFragmentInputWifiSsid.getText()));
        assertEquals("", page.cfgnwFragmentInputWifiPassword.getText());
    }
}
