/*
 * Formats an integer data point for display and builds its command JSON. Bounds, scale, step and
 * unit all come from the schema's property JSON, which is parsed once at construction. formatValue
 * picks a percent rendering when the show type asks for one. Otherwise it shifts the integer down
 * by 10^scale and appends the unit, where a quick-op unit override wins over a plain-dp one, which
 * wins over the schema unit.
 */
package dp.types

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.ValueSchemaBean
import com.calverex.smart.dp.parser.api.INumDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import dp.util.PercentUtil
import org.json.JSONObject
import kotlin.math.pow

class NumberDp(dpId: String, current: Int, name: String, showType: String, schema: SchemaBean,
               functionSchemaBean: ProductStandardConfig.FunctionSchemaBean?, displays: Map<*, *>)
    : BaseDp<Any>(dpId, current, name, "value", showType, schema, functionSchemaBean), INumDp {
    private val valueSchema: ValueSchemaBean = JSON.parseObject(schema.property, ValueSchemaBean::class.java)
    private val unitText = valueSchema.unit ?: ""

    // Unit shown next to the value: a display-config override if present, else the schema's unit
    private val unitTextForQuickOp: String = ((displays[schema.code.buildUnitKey("quickop_dp_")] as String?)
            ?: (displays[schema.code.buildUnitKey("dp_")] as String?)) ?: unitText

    /**
     * E.g. code "Temp" with prefix "dp_" gives "dp_temp_unit".
     */
    fun String.buildUnitKey(prefix: String): String = "${prefix}${this}_unit".lowercase()

    fun formatValue(): String {
        // The value is truncated to Int, so a fraction is lost, and a value that is not a Number
        // throws.
        val value = (this.getValue() as Number).toInt()
        return when {
            getDpShowType() == "percent" ->
                "${PercentUtil.toPercent(value, getMin(), getMax())}%"

            getDpShowType() == "percent1" ->
                "${PercentUtil.toPercentAlt(value, getMin(), getMax())}%"

            // E.g. value 235 with scale 1 gives 235 / 10 = 23.5, shown as "23.5" plus the unit.
            // The format follows the default locale, so the decimal separator can be a comma.
            getScale() > 0 ->
                "%.${getScale()}f".format(value / 10.0.pow(getScale())) + unitTextForQuickOp

            else -> "$value$unitTextForQuickOp"
        }
    }

    fun toCommandJson(status: Int): String = JSONObject().put(getDpId(), status).toString()

    /**
     * Any Number is accepted and truncated, so 12.9 sends 12.
     */
    override fun getCommands(status: Any): String =
        toCommandJson((status as Number).toInt())

    override fun getDisplayStatus(): String = formatValue()

    override fun getDisplayStatusForQuickOp(): String = formatValue()

    override fun getMax(): Int = valueSchema.max

    override fun getMin(): Int = valueSchema.min

    override fun getScale(): Int = valueSchema.scale

    override fun getStep(): Int = valueSchema.step

    /**
     * This returns the override-aware unit, not the raw schema unit.
     */
    override fun getUnit(): String = unitTextForQuickOp
}
