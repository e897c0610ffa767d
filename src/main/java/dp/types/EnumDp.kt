/*
 * Wraps an enumerated data point. At construction it parses the schema's property JSON into the
 * allowed values and works out a quick-op display name for each one, so names stays index-aligned
 * with range. At query time it builds the lookup keys from the current value instead. The quick-op
 * text falls back to the key itself, and the plain status falls back to an empty string.
 */
package dp.types

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IEnumDp
import com.calverex.smart.dp.parser.bean.EnumSchemaExt
import com.calverex.smart.sdk.bean.ProductStandardConfig

class EnumDp(dpId: String, current: String, name: String, showType: String, schema: SchemaBean,
             functionSchemaBean: ProductStandardConfig.FunctionSchemaBean?, private val displays: Map<*, *>)
    : BaseDp<String>(dpId, current, name, "enum", showType, schema, functionSchemaBean), IEnumDp {
    /**
     * These are declared above the init block so that they already exist when it fills them.
     */
    private val range: ArrayList<String> = ArrayList()
    private val names: ArrayList<String?> = ArrayList()

    init {
        // If parsing yields null, range stays empty, and so does names.
        val enumSchemaExt = JSON.parseObject(schema.property, EnumSchemaExt::class.java)
        enumSchemaExt?.let {
            range.addAll(it.range)
        }
        // Each name is the quick-op display text, or the lookup key itself when none is configured
        range.forEach { value ->
            val key = value.buildValueKey("quickop_dp_")
            names.add(displays[key] as String? ?: key)
        }
    }

    /**
     * The whole key is lowercased; e.g. prefix "dp_", code "Mode" and value "Auto" give
     * "dp_mode_auto".
     */
    fun String.buildValueKey(prefix: String): String =
        "$prefix${getSchema().code}_${this}".lowercase()

    override fun getDisplayStatusForQuickOp(): String {
        val key = getValue().buildValueKey("quickop_dp_")
        return displays[key] as String? ?: key
    }

    override fun getDisplayStatus(): String =
        (displays[getValue().buildValueKey("dp_")] as String?).orEmpty()

    /**
     * This returns the backing list itself rather than a copy, as getRange does, so a caller's
     * changes show up in later calls.
     */
    override fun getNames(): MutableList<String?> = names

    override fun getRange(): ArrayList<String> = range
}
