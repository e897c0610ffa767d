/*
 * Registers a camera scanner view with the React bridge under the name YRQRScan and relays each
 * decoded code to JavaScript. createViewInstance builds a ZXingRNView and gives it a delegate: on
 * a successful scan it restarts scanning, then sends the text as an onScanResult event. Three
 * boolean props drive the live view: startScan starts or stops scanning, setFlashLight switches
 * the flash, and releaseScanCode releases the scanner. The event is exported as a bubbling event,
 * so EVENT_SCAN_RESULT must stay in step with the key registered in
 * getExportedCustomBubblingEventTypeConstants.
 */
package com.braderix.yrqrcode.react;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apeman.react.bridge.Arguments;
import com.apeman.react.bridge.ReactContext;
import com.apeman.react.bridge.WritableMap;
import com.apeman.react.common.MapBuilder;
import com.apeman.react.uimanager.SimpleViewManager;
import com.apeman.react.uimanager.ThemedReactContext;
import com.apeman.react.uimanager.annotations.ReactProp;
import com.apeman.react.uimanager.events.RCTEventEmitter;
import com.braderix.yrqrcode.core.QRCodeView;
import com.braderix.yrqrcode.zxing.ZXingRNView;

import java.util.HashMap;
import java.util.Map;

public class ReactQRScanViewManager extends SimpleViewManager<ZXingRNView> {
    public static final String REACT_CLASS = "YRQRScan";

    public static final String EVENT_SCAN_RESULT = "onScanResult";

    /**
     * Builds a map holding only scanResult and emits it for the view's id. The view's context may
     * be wrapped, so the code walks the wrapper chain to find a ReactContext. If none turns up,
     * the event is dropped without any log.
     */
    private void onReceiveNativeEvent(ZXingRNView qrView, String result) {
        WritableMap event = Arguments.createMap();
        event.putString("scanResult", result);

        // 获取 reactContext
        Context context = qrView.getContext();
        // The walk stops at the first ReactContext, or once the current context is no longer a
        // ContextWrapper and has no base to unwrap.
        while (context instanceof ContextWrapper) {
            if (context instanceof ReactContext) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        ReactContext reactContext = null;
        if (context instanceof ReactContext) {
            reactContext = (ReactContext) context;
        }

        if(reactContext != null){
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(qrView.getId(), EVENT_SCAN_RESULT, event);
        }
    }

    @Nullable
    @Override
    public Map<String,Object> getExportedCustomBubblingEventTypeConstants() {
        Map<String, Object> map = new HashMap<>();
        // The bubbled name is the prop that JavaScript uses to subscribe, and the outer key must
        // match the name passed to receiveEvent.
        map.put(EVENT_SCAN_RESULT, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled","onScanResult")));
        return map;
    }

    /**
     * The default of true applies when JavaScript resets the prop, so clearing it starts scanning
     * rather than stopping it.
     */
    @ReactProp(name = "startScan", defaultBoolean = true)
    public void startScan(ZXingRNView view, boolean startScan){
        if(startScan){
            view.startScanning();
        }else{
            view.stopScanning();
        }
    }

    @ReactProp(name = "setFlashLight", defaultBoolean = false)
    public void setFlashLight(ZXingRNView view, boolean on){
        view.setFlashLight(on);
    }

    /**
     * Only a true value has an effect; setting the prop back to false does not undo a release.
     */
    @ReactProp(name = "releaseScanCode", defaultBoolean = false)
    public void releaseScanCode(ZXingRNView view, boolean release){
        if(release){
            view.release();
        }
    }

    @NonNull
    @Override
    public ZXingRNView createViewInstance(@NonNull ThemedReactContext context) {
        ZXingRNView  scanView = new ZXingRNView(context);
        scanView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Log.d(REACT_CLASS, "-->>ReactQRScanViewManager onScanQRCodeSuccess result=" + result);
                // Pausing and then starting again keeps the camera ready for the next code, and
                // the JavaScript event is sent only after that restart has been requested.
                scanView.pauseScanning();
                scanView.startScanning();
                onReceiveNativeEvent(scanView, result);
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                Log.d(REACT_CLASS, "-->>ReactQRScanViewManager onScanQRCodeOpenCameraError");
            }
        });
        return scanView;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
