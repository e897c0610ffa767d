/*
 * Turns a boolean data point into display text and command JSON. Display strings are looked up in
 * the displays map under a lowercase key made of a prefix, the schema code and an "_on" or "_off"
 * suffix. The quick-op lookup by status falls back to the key itself, while the others fall back
 * to an empty string.
 */
package dp.types

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IBoolDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

class BoolDp(dpId: String, current: Boolean, name: String, showType: String,
             schema: SchemaBean, functionSchemaBean: ProductStandardConfig.FunctionSchemaBean?, val displays: Map<*, *>)
    : BaseDp<Any>(dpId, current, name, "bool", showType, schema, functionSchemaBean), IBoolDp {

    /**
     * By default the status is the current value, so getValue must hold a Boolean or the cast
     * throws; e.g. prefix "dp_", code "Switch" and true give "dp_switch_on".
     */
    fun buildStatusKey(prefix: String, status: Boolean = getValue() as Boolean): String =
        "$prefix${getSchema().code}${if (status) "_on" else "_off"}".lowercase()

    override fun getDisplayMessageForStatus(status: Boolean): String =
        buildStatusKey("quickop_dp_", status)
            .let { key -> displays[key] as String? ?: key }

    fun toCommandJson(status: Boolean): String =
        JSONObject().put(getDpId(), status).toString()

    /**
     * The status must be a Boolean, and any other type fails the cast; the result is a one-entry
     * object keyed by the dp id.
     */
    override fun getCommands(status: Any): String =
        toCommandJson(status as Boolean)

    override fun getDisplayStatus(): String =
        (displays[buildStatusKey("dp_")] as String?).orEmpty()

    override fun getDisplayStatusForQuickOp(): String =
        (displays[buildStatusKey("quickop_dp_")] as String?).orEmpty()
}
