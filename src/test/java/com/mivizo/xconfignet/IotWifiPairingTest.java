/*
 * Walks the IoT plug pairing flow screen by screen in Robolectric, standing in for the user, the
 * camera, the BLE radio and the plug. The static helpers are shared with IotBlePairingTest:
 * signInAndOpenModels reaches the model list, click taps a list row, next takes the intent a
 * screen started and builds that screen, and advertise, showToCamera and acceptConnection feed
 * fake scan results, preview frames and a GATT peer. The flow only advances once the app has
 * started the next screen, so the helpers must be called in flow order. IotDeviceStandIn records
 * the Wi-Fi it receives, and CloudStandInServer holds the registration that the final assertions
 * read.
 */
package com.mivizo.xconfignet;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.mqtt.YRMQTTService;
import com.braderix.mqtt.manager.ConnectionStatus;
import com.braderix.yrapputil.AppUtilManager;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.cloud.standin.IotDeviceStandIn;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartSaveNameBinding;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.scancode.IotSmartScanCodeActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSelectModelActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in connects MQTT; from the pairing chooser's Plug row an "iot" plug is found over BLE, gets
 * the Wi-Fi and a register code, comes online over the broker, and is saved under the name typed in.
 * The plug is found by its QR label read with the camera (another plug nearby is left alone); a
 * router's Wi-Fi code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IotWifiPairingTest extends AppTest {

    @Before
    public void started() throws Exception {
        // Set before every test, as in the other pairing tests.
        AppUtilManager.INSTANCE.setBusinessFlag(1);
    }

    /**
     * Await.until polls getNextStartedActivity, which removes each started intent from the queue,
     * so one intent can satisfy only one call; a null result fails with the name of the screen
     * that started nothing. The expected screen is then built through setup from that very intent,
     * so it sees the extras the previous screen put in.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent intent = Await.until(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("a screen follows " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void click(RecyclerView list, int position) {
        // The list is not attached to a window, so it is measured with spec 0 (UNSPECIFIED, size
        // 0) and laid out by hand at 1080 by 1920; a row outside that area has no view holder, and
        // the lookup below would then throw a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Signs in on the sign-in page, then opens the pairing chooser's Plug row: the model list. */
    static IotSelectModelActivity signInAndOpenModels(String account) throws Exception {
        SignIn.as(account, "pass-123");
        // BLE scan and connect permissions are granted and the adapter is switched on before the
        // chooser opens, so the later BLE page can scan without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TuYaDeviceAddSelectActivity chooser = Robolectric.buildActivity(TuYaDeviceAddSelectActivity.class).setup().get();
        // Row 0 of the chooser's list is the Plug row; the chooser belongs to another module, so
        // its own R class is used for the list id.
        click(chooser.findViewById(com.braderix.yrxtuya.R.id.recycler_view), 0);
        return next(chooser, IotSelectModelActivity.class);
    }

    /** The BLE page scans (it starts a few seconds after it opens) and finds the advertising device. */
    static void advertise(BluetoothDevice device, byte[] advertising) throws Exception {
        // Advancing the main looper by 4 seconds runs the delayed scan start; every call advances
        // the clock again, so a second advertise also arrives after scanning has begun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // ScanRecord.parseFromBytes is hidden from the public SDK, so it is called by reflection
        // as a static method with a null receiver; the (Object) cast passes the byte array as one
        // argument instead of spreading it as varargs.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertising);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Every callback registered with the shadow scanner receives the result, with RSSI -61 and
        // timestamp 0.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -61, 0L));
        }
    }

    /** Holds a QR code in front of the scan page's camera: its next preview frame shows the code. */
    private static void showToCamera(IotSmartScanCodeActivity scan, String text) throws Exception {
        // The scan view's private mCamera field is read by reflection to reach Robolectric's
        // shadow camera and its preview size.
        Camera camera = ReflectionHelpers.getField(scan.getScanCodeView(), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR matrix is drawn at exactly the preview size, so each matrix cell maps to one
        // frame byte.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // The frame is sized for NV21, the camera's default preview format: width times height
        // luma bytes plus half as many chroma bytes, so 640 by 480 gives 307200 plus 153600,
        // 460800 bytes. Only the luma part is filled below, and the rest stays zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < size.width * size.height; i++) {
            // Byte i is pixel (i % width, i / width) in row order; with width 640, i = 641 is x 1,
            // y 1. Dark cells become 0 and light cells 255.
            frame[i] = code.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        // Sends the frame to the preview callback the scan view registered, as if the camera had
        // captured it.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The device accepts the app's GATT connection, offers the IoT service and takes what the app writes. */
    private static void acceptConnection(BluetoothDevice device, IotDeviceStandIn standIn) throws Exception {
        // Waits until the app has opened a GATT connection to this device and takes the first one;
        // the app opens it after the Wi-Fi page's next button, so this helper must be called after
        // that click.
        BluetoothGatt gatt = Await.until(() -> shadowOf(device).getBluetoothGatts().isEmpty() ? null : shadowOf(device).getBluetoothGatts().get(0));
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(IotDeviceStandIn.SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The service offers a notify characteristic carrying the standard client configuration
        // descriptor, which the app can write to turn on notifications, and a write characteristic
        // for the data sent to the plug.
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5001"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5003"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service is registered before the connection change, so the app's service discovery
        // can find it.
        shadowOf(gatt).addDiscoverableService(service);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Only these four callbacks are passed on; any other callback lands on the empty defaults
        // of BluetoothGattCallback.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                standIn.write(shadowOf(g).getLatestWrittenBytes());
                app.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // The connection is reported only after the wrapper is in place, so no later event reaches
        // the app's callback unwrapped.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    @Test
    public void plugFromThePlugRowComesOnlineAndIsSavedUnderItsName() throws Exception {
        IotSelectModelActivity models = signInAndOpenModels("plug@example.com");
        // The named MQTT connection must exist and be CONNECTED; the lookup returns null until
        // sign-in has set it up, so the null check comes first and the condition is retried.
        assertTrue("sign-in connects MQTT", Await.until(() -> YRMQTTService.Companion.getConnection("client_handle_iot") != null
                && YRMQTTService.Companion.getConnection("client_handle_iot").getStatus() == ConnectionStatus.CONNECTED));

        // The first model pairs by the code on the device: the app asks for the camera, the user allows it.
        click(models.findViewById(com.mivizo.xconfignet.R.id.cfgnw_iot_select_model_list), 0);
        // The idle lets the dialog that asks for the camera commit as a fragment, so it is the
        // first fragment found below.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) models.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(com.mivizo.quickui.R.id.btn_positive).performClick();
        // After the positive press the app asks the system for the permission, and Robolectric
        // records that as a started REQUEST_PERMISSIONS intent; reading it here also removes it
        // from the queue, so next below finds the scan page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the system's prompt", "android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(models).getNextStartedActivity().getAction());
        // Robolectric shows no system prompt, so granting the permission and calling
        // onRequestPermissionsResult with the recorded request code stands in for the user's
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(models).getLastRequestedPermission();
        models.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A router's Wi-Fi code is refused and scanning goes on; the plug's label leads to the BLE page.
        IotSmartScanCodeActivity scan = next(models, IotSmartScanCodeActivity.class);
        // A standard Wi-Fi QR payload, which the page must refuse with its invalid-code alert.
        showToCamera(scan, "WIFI:S:Lysvik-Loft;T:WPA;P:brygge-4412;;");
        // The alert is looked up in the window's decor view, and Await.until retries until it has
        // been added.
        TextView alert = Await.until(() -> scan.getWindow().getDecorView().findViewById(com.mivizo.quickui.R.id.alerter_text));
        assertEquals(scan.getString(com.mivizo.xconfignet.R.string.key_confignet_iot_smart_scan_code_invalid), alert.getText().toString());
        // Three seconds of looper time pass before the real label is shown, so the page's timed
        // work after the refusal runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        IotDeviceStandIn plug = new IotDeviceStandIn("plug-7", "NSP11E", "NO", 0x11E5, 0xA3C);
        showToCamera(scan, plug.getLabel());
        IotSmartBleConnectionActivity ble = next(scan, IotSmartBleConnectionActivity.class);
        // Another plug with another label advertises nearby first; only the labelled one is taken.
        IotDeviceStandIn other = new IotDeviceStandIn("plug-8", "NSP11E", "NO", 0x11E5, 0x5B1);
        // The other plug advertises first, from a different address; if the page took it, the
        // address checked on the Wi-Fi page would not match.
        advertise(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:77"), other.advertising());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        advertise(device, plug.advertising());

        IotSmartInputWifiActivity wifi = next(ble, IotSmartInputWifiActivity.class);
        // The address extra shows that the page picked the plug whose label was scanned.
        assertEquals(device.getAddress(), wifi.getIntent().getStringExtra("address"));
        CfgnwActivityIotSmartInputWifiBinding wifiBinding = wifi.getBinding();
        wifiBinding.cfgnwFragmentInputWifiSsid.setText("HomeNet");
        wifiBinding.cfgnwFragmentInputWifiPassword.setText("secret-1");
        wifiBinding.cfgnwFragmentInputWifiNextBtn.performClick();
        acceptConnection(device, plug);

        // The waiting page moves on only after the plug has come online over the broker, and next
        // waits for that.
        IotSmartWaitingOnlineActivity waiting = next(wifi, IotSmartWaitingOnlineActivity.class);
        IotSmartSaveNameActivity naming = next(waiting, IotSmartSaveNameActivity.class);
        assertEquals("HomeNet", plug.getSsid());
        assertEquals("plug@example.com", CloudStandInServer.INSTANCE.getIotDevices().get("plug-7").get("account"));
        // The tags map is kept by reference: the later checks read this same map, so they see a
        // name only if the server writes into it. The cast is unchecked.
        Map<String, Object> tags = (Map<String, Object>) CloudStandInServer.INSTANCE.getIotDevices().get("plug-7").get("tags");
        CfgnwActivityIotSmartSaveNameBinding binding = naming.getBinding();
        // An empty name is submitted and two seconds of looper time pass; the name tag must still
        // be absent afterwards.
        binding.cfgnwFragmentSaveNameEditor.setText("");
        binding.cfgnwFragmentSaveNameNextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("an empty name is not saved", tags.get("name"));

        binding.cfgnwFragmentSaveNameEditor.setText("Desk plug");
        binding.cfgnwFragmentSaveNameNextBtn.performClick();
        assertEquals("Desk plug", Await.until(() -> tags.get("name")));
    }
}
