/*
 * Handles a colour light data point whose value is a colour string. getColorCurrent decodes that
 * string with ColorUtil in one of two formats, chosen by newColorData. getLightColorDesc then
 * reads the first decoded element as a hue to pick a localized colour name, and getStringColorHSV
 * encodes values back in the matching format. getCommands either expands the function schema's
 * strategy template into JSON keyed by related dp ids or sends the raw string under this dp's id.
 */
package dp.types

import android.content.Context
import android.graphics.Color
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.StringSchemaBean
import com.calverex.smart.dp.parser.R
import com.calverex.smart.dp.parser.api.ILightDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import dp.util.ColorUtil
import org.json.JSONObject

internal class LightDp(dpId: String, current: String, name: String, showType: String,
                       schema: SchemaBean, private val functionSchema: ProductStandardConfig.FunctionSchemaBean,
                       private val newColorData: Boolean)
    : BaseDp<String>(dpId, current, name, "string", showType, schema, functionSchema), ILightDp {
    private val maxLen: Int

    init {
        val stringSchemaBean = JSON.parseObject(schema.property, StringSchemaBean::class.java)
        // If the property JSON parses to null, this falls back to 0.
        maxLen = stringSchemaBean?.maxlen ?: 0
    }

    override fun isNewColorData(): Boolean = newColorData

    /**
     * Strings too short for the selected format never reach the parser and return the default {0,
     * 1000, 1000}; e.g. an old-format string of 13 characters takes the default.
     */
    override fun getColorCurrent(): FloatArray {
        val vals = this.getValue()
        if (isNewColorData()) {
            if (vals.isNotEmpty() && vals.length >= 12) {
                return ColorUtil.parseNewColor(vals)
            }
        } else if (vals.isNotEmpty() && vals.length >= 14) {
            return ColorUtil.parseOldColor(vals)
        }
        return floatArrayOf(0f, 1000f, 1000f)
    }

    /**
     * The bounds switch on the same flag as parsing, so callers get limits that match the format
     * being decoded.
     */
    override fun getColorMax(): IntArray =
        if (isNewColorData()) intArrayOf(1000, 1000) else intArrayOf(0xff, 0xff)

    override fun getColorMin(): IntArray =
        if (isNewColorData()) intArrayOf(0, 0xa) else intArrayOf(0, 0x1b)

    /**
     * The hue is binned into 30-degree bands starting at 15, and anything below 15 or at 345 and
     * above counts as red, including the default hue 0; e.g. h = 200 falls in [195, 225) and gives
     * indigo.
     */
    override fun getLightColorDesc(context: Context): String {
        val h = getColorCurrent()[0]
        val resId = when {
            h >= 15f && h < 45f -> R.string.thing_dp_control_color_orange
            h >= 45f && h < 75f -> R.string.thing_dp_control_color_yellow
            h >= 75f && h < 105f -> R.string.thing_dp_control_color_yellow_green
            h >= 105f && h < 135f -> R.string.thing_dp_control_color_green
            h >= 135f && h < 165f -> R.string.thing_dp_control_color_cyan_green
            h >= 165f && h < 195f -> R.string.thing_dp_control_color_cyan
            h >= 195f && h < 225f -> R.string.thing_dp_control_color_indigo
            h >= 225f && h < 255f -> R.string.thing_dp_control_color_blue
            h >= 255f && h < 285f -> R.string.thing_dp_control_color_purple
            h >= 285f && h < 315f -> R.string.thing_dp_control_color_magenta
            h >= 315f && h < 345f -> R.string.thing_dp_control_color_purple_red
            else -> R.string.thing_dp_control_color_red
        }
        return context.getString(resId)
    }

    /**
     * The array has 361 entries so that both 0 and 360 are included; entry i is the fully
     * saturated, full-brightness colour at hue i, e.g. index 120 is pure green.
     */
    override fun getLightColorRange(): IntArray =
        IntArray(361) { Color.HSVToColor(floatArrayOf(it.toFloat(), 1f, 1f)) }

    override fun getStringColorHSV(hsvPoint: FloatArray, hsvValue: IntArray): String =
        if (isNewColorData()) ColorUtil.toNewColorString(hsvValue)
        else ColorUtil.hsvToRgbHsv(hsvPoint, hsvValue)

    override fun getCommands(status: String): String {
        // "$" in the strategy template stands for the status; the filled values are keyed by related dp ids
        return functionSchema.strategyValue.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { strategy ->
                val strategyObject = JSONObject(strategy.replace("\$", status))
                val relationDpIdMaps = functionSchema.relationDpIdMaps
                JSONObject().apply {
                    // A code reaches the output only if the strategy object has a value for it and
                    // its related dp id is non-null; if no code matches, the result is "{}".
                    relationDpIdMaps.forEach { (schemaCode, relationDpId) ->
                        val value = strategyObject.opt(schemaCode as String)
                        if (relationDpId != null && value != null) {
                            putOpt(relationDpId.toString(), value)
                        }
                    }
                }.toString()
            }
            ?: JSONObject().put(getDpId(), status).toString()
    }

    /**
     * This type never has display text, so both display methods return an empty string.
     */
    override fun getDisplayStatus(): String = ""

    override fun getDisplayStatusForQuickOp(): String = ""
}
