/*
 * Implements QRCodeView's decoding hooks with ZXing's MultiFormatReader. setupReader must run
 * before processData, because it creates the reader and chooses its hint map from barcodeType; the
 * hints field is read only for the CUSTOM type. processData crops each camera frame to the scan
 * box when a box is given. It tries a GlobalHistogramBinarizer first and falls back to a
 * HybridBinarizer, and it resets the reader after every attempt. Decoded text becomes a
 * ScanResult, but result points can first go to handleResultPoints, which may discard the frame.
 * processBitmapData skips the reader and the crop and calls QRCodeDecoder.decodeBitmap.
 */
package com.braderix.yrqrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.braderix.yrqrcode.core.BGAQRCodeUtil;
import com.braderix.yrqrcode.core.BarcodeType;
import com.braderix.yrqrcode.core.QRCodeView;
import com.braderix.yrqrcode.core.ScanResult;

import java.util.Map;

public class ZXingView extends QRCodeView {
    public MultiFormatReader reader;
    /**
     * A raw map passed straight to setHints, and only when barcodeType is CUSTOM.
     */
    public Map hints;


    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        Result result = null;
        Rect scanBoxAreaRect = null;
        try {
            // A null rectangle means the whole frame is decoded.
            scanBoxAreaRect = scanBoxView.getScanBoxAreaRect(height);

            PlanarYUVLuminanceSource source;
            if (scanBoxAreaRect != null) {
                // Crops the YUV frame to the box; for example, a 1280x720 frame with a box at
                // (200,100) sized 600x600 decodes only that 600x600 region, and the final false
                // means no horizontal flip.
                source = new PlanarYUVLuminanceSource(data, width, height, scanBoxAreaRect.left, scanBoxAreaRect.top, scanBoxAreaRect.width(), scanBoxAreaRect.height(), false);
            } else {
                source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }

            try {
                // The faster global-histogram pass runs first. If it throws, the hybrid pass is
                // tried, and if that also throws, the outer catch leaves result null.
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (Exception e) {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                if (result != null) {
                    BGAQRCodeUtil.log("GlobalHistogramBinarizer 没识别到，HybridBinarizer 能识别到");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so decoder state from this frame never carries into
            // the next.
            reader.reset();
        }

        if (result == null) {
            return null;
        }

        String resultStr = result.getText();
        if (TextUtils.isEmpty(resultStr)) {
            return null;
        }

        BarcodeFormat format = result.getBarcodeFormat();
        BGAQRCodeUtil.log("格式为：" + format.name());

        boolean isQRCode = isQrCodeFormat(format);

        // Points are gathered when location points are enabled, or when the code is a QR code and
        // auto-zoom is on.
        if (isLocationPointEnabled() || isQRCode) {
            ResultPoint[] resultPoints = result.getResultPoints();
            // ZXing gives these points relative to the luminance source, meaning the cropped box,
            // so the crop rectangle (null when uncropped) is passed along with them.
            PointF[] pointArr = new PointF[resultPoints.length];
            int i = 0;
            for (ResultPoint resultPoint : resultPoints) {
                pointArr[i] = new PointF(resultPoint.getX(), resultPoint.getY());
                i++;
            }

            // A true return drops this frame's result and produces no ScanResult.
            if (handleResultPoints(pointArr, scanBoxAreaRect, isQRCode, resultStr)) {
                return null;
            }
        }

        return new ScanResult(resultStr);
    }

    public final boolean isQrCodeFormat(BarcodeFormat format) {
        // A QR code counts here only while auto-zoom is enabled, so with auto-zoom off this is
        // always false.
        return isAutoZoomEnabled() && format == BarcodeFormat.QR_CODE;
    }

    @Override
    public void setupReader() {
        reader = new MultiFormatReader();
        if (barcodeType == BarcodeType.ONE_DIMENSION) {
            reader.setHints(QRCodeDecoder.ONE_DIMENSION_HINT_MAP);
        } else if (barcodeType == BarcodeType.TWO_DIMENSION) {
            reader.setHints(QRCodeDecoder.TWO_DIMENSION_HINT_MAP);
        } else if (barcodeType == BarcodeType.ONLY_QR_CODE) {
            reader.setHints(QRCodeDecoder.QR_CODE_HINT_MAP);
        } else if (barcodeType == BarcodeType.ONLY_CODE_128) {
            reader.setHints(QRCodeDecoder.CODE_128_HINT_MAP);
        } else if (barcodeType == BarcodeType.ONLY_EAN_13) {
            reader.setHints(QRCodeDecoder.EAN_13_HINT_MAP);
        } else if (barcodeType == BarcodeType.HIGH_FREQUENCY) {
            reader.setHints(QRCodeDecoder.HIGH_FREQUENCY_HINT_MAP);
        } else if (barcodeType == BarcodeType.CUSTOM) {
            reader.setHints(hints);
        } else {
            reader.setHints(QRCodeDecoder.ALL_HINT_MAP);
        }
    }

    @Override
    public ScanResult processBitmapData(Bitmap bitmap) {
        // Wraps the decoder's text directly, without the empty-text check that processData
        // applies.
        return new ScanResult(QRCodeDecoder.decodeBitmap(bitmap));
    }
}
