package com.mivizo.xconfignet;

import android.Manifest;
import android.app.Application;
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
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.mivizo.business.apisdk.ApiManager;
import com.mivizo.lib.yriotcore.YRIotCore;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.zalnorel.osaio.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BLE pairing against a stand-in device: the connection page finds the device advertising the IoT
 * service, the Wi-Fi page gets a register code from the IoT core server (127.0.0.1), connects to
 * the device over GATT and writes it the Wi-Fi and that code as one F4 frame, then waits online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IotBlePairingTest {
    private static final String SERVICE = "3e3d1158-5656-4217-b715-266f37eb5000";
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static ScanRecord advertising() throws Exception {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        UUID u = UUID.fromString(SERVICE);
        uuid.putLong(u.getLeastSignificantBits()).putLong(u.getMostSignificantBits());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06});
        out.write(new byte[]{17, 0x07});
        out.write(uuid.array());
        return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) out.toByteArray());
    }

    /** The device's GATT service: notifications on ...5001, commands written to ...5003. */
    private static BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5001"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5003"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    @Test
    public void standInDeviceGetsTheWifiAndRegisterCodeOverBle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/register_code", exchange -> {
            byte[] body = "{\"code\":2000,\"message\":\"ok\",\"data\":{\"expired\":600,\"registerCode\":\"RC-77\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiManager.INSTANCE.init(url, false);
        Map<String, Object> env = new HashMap<>();
        env.put("baseurl", url);
        env.put("iot_core_baseurl", url);
        env.put("token_uid_paramters", Collections.singletonMap("uid", "user-1"));
        ApiManager.INSTANCE.updateEnvMap(env);
        new YRIotCore().registerSelf(app);

        // As the model page does before the flow: the BLE link is set up, an "iot" model picked.
        IotSmartBleViewModel.INSTANCE.init(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        IotSmartCfgSharedViewModel.INSTANCE.getDeviceConfigModel().setProtocol("iot");
        IotSmartBleConnectionActivity connection = Robolectric.buildActivity(IotSmartBleConnectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        BluetoothDevice device = adapter.getRemoteDevice("11:22:33:44:55:66");
        ScanResult result = new ScanResult(device, advertising(), -61, 0L);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        Intent wifiPage = Await.until(() -> shadowOf(connection).getNextStartedActivity());
        assertEquals(IotSmartInputWifiActivity.class.getName(), wifiPage.getComponent().getClassName());
        assertEquals("11:22:33:44:55:66", wifiPage.getStringExtra("address"));

        IotSmartInputWifiActivity wifi = Robolectric.buildActivity(IotSmartInputWifiActivity.class, wifiPage).setup().get();
        CfgnwActivityIotSmartInputWifiBinding binding = wifi.getBinding();
        binding.cfgnwFragmentInputWifiSsid.setText("HomeNet");
        binding.cfgnwFragmentInputWifiPassword.setText("secret-1");
        binding.cfgnwFragmentInputWifiNextBtn.performClick();

        // The device accepts the connection and offers its service.
        BluetoothGatt gatt = Await.until(() -> shadowOf(device).getBluetoothGatts().isEmpty() ? null : shadowOf(device).getBluetoothGatts().get(0));
        shadowOf(gatt).addDiscoverableService(gattService());
        ByteArrayOutputStream packets = new ByteArrayOutputStream();
        BluetoothGattCallback manager = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                manager.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                manager.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                manager.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                packets.writeBytes(shadowOf(g).getLatestWrittenBytes());
                manager.onCharacteristicWrite(g, characteristic, status);
            }
        });
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        Intent waiting = Await.until(() -> shadowOf(wifi).peekNextStartedActivity());
        assertEquals(IotSmartWaitingOnlineActivity.class.getName(), waiting.getComponent().getClassName());
        byte[] frame = Await.until(() -> packets.size() > 0 && new String(packets.toByteArray(), StandardCharsets.UTF_8).endsWith("}") ? packets.toByteArray() : null);
        String written = new String(frame, StandardCharsets.UTF_8);
        assertEquals((byte) 0xF4, frame[4]);
        assertTrue(written, written.contains("\"ssid\":\"HomeNet\"") && written.contains("\"password\":\"secret-1\"")
                && written.contains("\"register_code\":\"RC-77\""));
    }
}
