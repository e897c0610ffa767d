package dp.types

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

/**
 * What every data point type shares: its id, current value, title, type and schema. Each subclass
 * gives its display texts; the command sets the data point to the status unless a subclass builds
 * its own.
 */
abstract class BaseDp<T>(private val dpId: String, private val current: T, private val name: String,
                         private val type: String, private val showType: String,
                         private val schema: SchemaBean,
                         private val standardSchema: ProductStandardConfig.FunctionSchemaBean?)
    : IDpParser<T> {

    override fun getCommands(status: T): String = JSONObject().put(dpId, status).toString()

    override fun getDpId(): String = dpId

    override fun getValue(): T = current

    override fun getDisplayTitle(): String = name

    override fun getType(): String = type

    override fun getDpShowType(): String = showType

    override fun getIconFont(): String = schema.iconname.orEmpty()

    override fun getSchema(): SchemaBean = schema

    override fun getStandardSchema(): ProductStandardConfig.FunctionSchemaBean? = standardSchema
}
