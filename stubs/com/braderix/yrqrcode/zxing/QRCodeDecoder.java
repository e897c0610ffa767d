/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The ZXing hints for each barcode type, and decoding of a bitmap. */
public class QRCodeDecoder {
    public static final Map<DecodeHintType, Object> ALL_HINT_MAP = hints(Arrays.asList(BarcodeFormat.values()));
    public static final Map<DecodeHintType, Object> ONE_DIMENSION_HINT_MAP = hints(Arrays.asList(
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION));
    public static final Map<DecodeHintType, Object> TWO_DIMENSION_HINT_MAP = hints(Arrays.asList(
            BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE));
    public static final Map<DecodeHintType, Object> QR_CODE_HINT_MAP = hints(Arrays.asList(BarcodeFormat.QR_CODE));
    public static final Map<DecodeHintType, Object> CODE_128_HINT_MAP = hints(Arrays.asList(BarcodeFormat.CODE_128));
    public static final Map<DecodeHintType, Object> EAN_13_HINT_MAP = hints(Arrays.asList(BarcodeFormat.EAN_13));
    public static final Map<DecodeHintType, Object> HIGH_FREQUENCY_HINT_MAP = hints(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));

    private static Map<DecodeHintType, Object> hints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        return hints;
    }

    /** The text of the code in the bitmap, or null when none is found. */
    public static String decodeBitmap(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), ALL_HINT_MAP).getText();
        } catch (Exception e) {
            // Unlike BGAQRCode-Android, which retries a failed pass with GlobalHistogramBinarizer
            // before giving up, this stub returns null after the single HybridBinarizer pass.
            return null;
        }
    }
}
