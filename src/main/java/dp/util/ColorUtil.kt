package dp.util

import android.graphics.Color

/**
 * Colour data point strings. The new form is "HHHHSSSSVVVV" (hue 0–360, saturation and value
 * 0–1000, four hex digits each); the old form is "RRGGBBHHHHSSVV" (the colour, then hue in four hex
 * digits, saturation and value 0–255 in two each).
 */
object ColorUtil {

    fun parseNewColor(value: String): FloatArray = floatArrayOf(
        value.substring(0, 4).toInt(16).toFloat(),
        value.substring(4, 8).toInt(16).toFloat(),
        value.substring(8, 12).toInt(16).toFloat()
    )

    fun parseOldColor(value: String): FloatArray = floatArrayOf(
        value.substring(6, 10).toInt(16).toFloat(),
        value.substring(10, 12).toInt(16).toFloat(),
        value.substring(12, 14).toInt(16).toFloat()
    )

    fun toNewColorString(hsvValue: IntArray): String =
        "%04x%04x%04x".format(hsvValue[0], hsvValue[1], hsvValue[2])

    /** hsvPoint is the colour (hue 0–360, saturation and value 0–1), hsvValue its device values. */
    fun hsvToRgbHsv(hsvPoint: FloatArray, hsvValue: IntArray): String {
        val color = Color.HSVToColor(hsvPoint)
        return "%02x%02x%02x%04x%02x%02x".format(Color.red(color), Color.green(color), Color.blue(color),
            hsvValue[0], hsvValue[1], hsvValue[2])
    }
}
