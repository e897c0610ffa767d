/*
 * Renders a string as a QR code bitmap of the requested pixel size. The optional character set,
 * error correction and margin arguments become encoder hints for ZXing. The resulting bit matrix
 * is copied pixel by pixel into an ARGB_8888 bitmap using the given dark and light colors. Empty
 * text, non-positive sizes and encoding failures all give null.
 */
@file:JvmName("QRCodeUtilKt")

package com.mivizo.xconfignet.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 * Generate QR Code Bitmap
 */
fun String.toQRCodeBitmap(
    width: Int, height: Int,
    character_set: String? = "UTF-8",
    error_correction: String? = "H",
    margin: String? = "2",
    @ColorInt color_black: Int = Color.BLACK,
    @ColorInt color_white: Int = Color.WHITE
): Bitmap? {
    if (this.isEmpty()) return null

    // Zero or negative sizes yield null, as no bitmap can be created for them.
    if (width <= 0 || height <= 0)
        return null

    var bitmap: Bitmap?
    try {
        // A null or empty hint argument is left out of the table, so the encoder uses its own
        // default for that hint.
        val hints = Hashtable<EncodeHintType, Any>()
        //CHARACTER_SET
        if (!character_set.isNullOrEmpty()) {
            hints[EncodeHintType.CHARACTER_SET] = character_set
        }
        //ERROR_CORRECTION
        if (!error_correction.isNullOrEmpty()) {
            hints[EncodeHintType.ERROR_CORRECTION] = error_correction
        }
        //MARGIN
        if (!margin.isNullOrEmpty()) {
            hints[EncodeHintType.MARGIN] = margin
        }
        val bitMatrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels are stored row by row, so with width 200 the point x=5, y=2 lands at index
        // 2*200+5 = 405.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // A set bit marks a dark module and gets the dark color; every other pixel gets
                // the light color.
                if (bitMatrix[x, y]) {
                    pixels[y * width + x] = color_black
                } else {
                    pixels[y * width + x] = color_white
                }
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    } catch (e: WriterException) {
        e.printStackTrace()
        bitmap = null
    }
    return bitmap
}
