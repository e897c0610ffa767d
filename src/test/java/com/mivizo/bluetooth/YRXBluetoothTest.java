/*
 * Drives the yrxbluetooth bus service on Robolectric's Bluetooth shadows. setUp turns the default
 * adapter on. advertise feeds a built scan result straight into each scan callback that the
 * service registered, then drains the main looper. Listeners added through scanresult/add collect
 * what the service reports. The tests check which advertised names are reported, that stopscan
 * unregisters the scan, that a disabled adapter refuses it, and that the home's search sheet and
 * the BLE scan page show the found camera.
 */
package com.mivizo.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrapputil.AppUtilManager;
import com.braderix.yrxhome.ui.activity.YRHomeActivity;
import com.mivizo.bluetooth.ui.BlueToothScanDeviceActivity;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The yrxbluetooth service scans through yrbluetooth; a stand-in BLE device advertising the IoT
 * service is reported to the scanresult listener as device info, others are left out. The native
 * home offers a camera found so in its BLE search dialog, whose "more devices" opens the BLE scan page.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXBluetoothTest extends AppTest {

    /**
     * Both advertised by the device and passed as the scan filter, so the two uses must stay
     * equal.
     */
    private static final String SERVICE = "3e3d1158-5656-4217-b715-266f37eb5000";

    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws Exception {
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The scan is only accepted with the adapter on; scanWithBluetoothOffIsRefused turns it
        // off to get the refusal.
        shadowOf(adapter).setEnabled(true);
    }

    /** Advertising data of the stand-in device: flags, the IoT service uuid and its service data. */
    private static ScanRecord advertising() throws Exception {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        UUID u = UUID.fromString(SERVICE);
        // The uuid is written least significant half first in little-endian order, which puts its
        // bytes in reverse, the order BLE advertising carries them in.
        uuid.putLong(u.getLeastSignificantBits()).putLong(u.getMostSignificantBits());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06});
        out.write(new byte[]{17, 0x07});
        out.write(uuid.array());
        out.write(new byte[]{19, 0x21});
        out.write(uuid.array());
        out.write(new byte[]{0x0c, 0x02});
        // parseFromBytes is hidden from the public SDK, so it is reached by reflection to get a
        // ScanRecord parsed as a real scan would parse it.
        return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) out.toByteArray());
    }

    private void advertise(String address, String name) throws Exception {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // The name is set on the device itself, so the service reads it as a scanned device's
        // name.
        shadowOf(device).setName(name);
        ScanResult result = new ScanResult(device, advertising(), -61, 0L);
        // Every callback registered on the LE scanner gets the result, as the radio would deliver
        // it; with no scan running, nothing is delivered.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        // Drains what the service posted in reply, so listeners have run by the time advertise
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanResultsReachTheListenerAsDeviceInfo() throws Exception {
        // The activity serves as the owner the listener is registered under.
        ActivityController<ComponentActivity> ownerController = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity owner = ownerController.get();
        List<YRMiddleServiceResponse> found = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrxbluetooth/scanresult/add", owner, new HashMap<>(), found::add);

        AtomicReference<YRMiddleServiceResponse> started = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("serviceUUIDs", Collections.singletonList(SERVICE));
        params.put("scanTimeOut", 5);
        YRMiddleServiceManager.requestAsync("yrcx://yrxbluetooth/startscan", params, started::set);
        // Lets the scan start before the reply to startscan is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, started.get().getCode());

        // A camera of this app is reported with its product name; a device of an unknown product
        // is not.
        advertise("11:22:33:44:55:66", "dorbevo-f595-01");
        assertEquals(1, found.size());
        String info = (String) found.get(0).getResponsed();
        assertTrue(info, info.contains("IPC100C(BLE+Wi-Fi)") && info.contains("11:22:33:44:55:66"));

        found.clear();
        advertise("11:22:33:44:55:77", "other-0000-01");
        // Checks that no report names the address, rather than that found is empty, so unrelated
        // replies do not fail the test.
        assertTrue(found.toString(), found.stream().noneMatch(r -> String.valueOf(r.getResponsed()).contains("11:22:33:44:55:77")));

        AtomicReference<YRMiddleServiceResponse> stopped = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxbluetooth/stopscan", new HashMap<>(), stopped::set);
        assertEquals(1000, stopped.get().getCode());
        // stopscan must take its callback off the scanner, leaving none.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        ownerController.pause().stop().destroy();
    }

    @Test
    public void aCameraWhoseNameHasOneHyphenIsStillFound() throws Exception {
        ActivityController<ComponentActivity> ownerController = Robolectric.buildActivity(ComponentActivity.class).setup();
        List<YRMiddleServiceResponse> found = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrxbluetooth/scanresult/add", ownerController.get(), new HashMap<>(), found::add);
        // The scan page is opened too, so its list can show that a name without a code still makes
        // an entry.
        ActivityController<BlueToothScanDeviceActivity> controller = Robolectric.buildActivity(BlueToothScanDeviceActivity.class).setup();
        BlueToothScanDeviceActivity activity = controller.get();
        // The page starts scanning one second after it opens, so the clock is advanced before
        // advertising.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // No code stands between two hyphens: the device is found, without a product name.
        advertise("11:22:33:44:55:99", "dorbevo-f595");

        assertEquals(1, found.size());
        RecyclerView list = activity.findViewById(com.mivizo.bluetooth.ui.R.id.rvBluetooth);
        assertEquals(1, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
        ownerController.pause().stop().destroy();
    }

    @Test
    public void scanWithBluetoothOffIsRefused() {
        shadowOf(adapter).setEnabled(false);
        AtomicReference<YRMiddleServiceResponse> started = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxbluetooth/startscan", new HashMap<>(), started::set);
        // The refusal comes back as code 1001, where an accepted scan gets 1000.
        assertEquals(1001, started.get().getCode());
    }

    @Test
    public void homeOffersAFoundCameraAndItsMoreDevicesPageListsIt() throws Exception {
        // Granted up front so the home's checks for these permissions pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        YRMiddleServiceManager.request("yrcx://yrxhome/openstore", new HashMap<>());
        // The home's start was recorded on current's shadow, so the home is built from that
        // intent.
        YRHomeActivity home = Robolectric.buildActivity(YRHomeActivity.class, shadowOf(current).getNextStartedActivity()).setup().get();
        advertise("11:22:33:44:55:88", "dorbevo-f595-02");

        // The sheet shows up asynchronously, so Await.until waits for the latest popup.
        PopupWindow sheet = Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("IPC100C(BLE+Wi-Fi)", ((TextView) sheet.getContentView().findViewById(com.mivizo.bluetooth.ui.R.id.tvName)).getText().toString());
        sheet.getContentView().findViewById(com.mivizo.bluetooth.ui.R.id.tvMoreDevice).performClick();
        Intent more = Await.until(() -> shadowOf(home).getNextStartedActivity());
        ActivityController<BlueToothScanDeviceActivity> controller = Robolectric.buildActivity(BlueToothScanDeviceActivity.class, more).setup();
        BlueToothScanDeviceActivity activity = controller.get();
        // The screen starts its scan one second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Advertised again because the page registered its scan callback only after the clock
        // advanced, after the first result was sent.
        advertise("11:22:33:44:55:88", "dorbevo-f595-02");

        RecyclerView list = activity.findViewById(com.mivizo.bluetooth.ui.R.id.rvBluetooth);
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(com.mivizo.bluetooth.ui.R.id.tvName);
        assertEquals("IPC100C(BLE+Wi-Fi)", name.getText().toString());
        controller.pause().stop().destroy();
    }
}
