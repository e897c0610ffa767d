/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * A camera preview that decodes frames one at a time (processData, on a worker thread) while
 * scanning, and hands the first decoded text to the delegate.
 */
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    private static final String TAG = "QRCodeView";

    protected ScanBoxView scanBoxView;
    protected BarcodeType barcodeType = BarcodeType.HIGH_FREQUENCY;
    protected Camera mCamera;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean playBeep;
    private boolean vibrate;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupReader();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public boolean isLocationPointEnabled() {
        return false;
    }

    public boolean isAutoZoomEnabled() {
        return false;
    }

    /** True withholds the frame's result; without auto zoom no frame is withheld. */
    protected boolean handleResultPoints(PointF[] resultPoints, Rect scanBoxAreaRect, boolean isNeedAutoZoom, String result) {
        return false;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no camera");
            }
            // This stub gives the camera no preview surface, while BGAQRCode-Android hands the
            // opened camera to its own preview view, which shows the frames on screen.
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopScanning();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Opens the camera if needed and decodes frames until a result comes. */
    public void startScanning() {
        mSpotAble = true;
        startCamera();
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopScanning() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    /** Stops decoding and leaves the preview running. */
    public void pauseScanning() {
        stopScanning();
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(mode);
        mCamera.setParameters(parameters);
    }

    /** Decodes the given barcode type; for CUSTOM the decoder's hints must be set first. */
    public void setType(BarcodeType type, java.util.Map<?, ?> hintMap) {
        barcodeType = type;
        setupReader();
    }

    public void hiddenScanRect() {
        scanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startScanning();
    }

    public void stopSpotAndHiddenRect() {
        stopScanning();
        hiddenScanRect();
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Beeps and vibrates briefly, as set. */
    public void playBeepSoundAndVibrate() {
        try {
            if (playBeep) {
                new android.media.ToneGenerator(android.media.AudioManager.STREAM_NOTIFICATION, 100)
                        .startTone(android.media.ToneGenerator.TONE_PROP_BEEP, 150);
            }
            if (vibrate) {
                ((android.os.Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "beep failed", e);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(() -> {
            ScanResult scanResult = processData(data, size.width, size.height, false);
            mMainHandler.post(() -> {
                if (!mSpotAble) {
                    return;
                }
                if (scanResult != null && scanResult.result != null) {
                    mSpotAble = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(scanResult.result);
                    }
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(this);
                }
            });
        }).start();
    }

    public abstract ScanResult processData(byte[] data, int width, int height, boolean isRetry);

    public abstract ScanResult processBitmapData(Bitmap bitmap);

    protected abstract void setupReader();

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * This stub never calls this, while BGAQRCode-Android calls it from incoming preview
         * frames when the measured light crosses its dark threshold.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
