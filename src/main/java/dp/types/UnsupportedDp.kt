/*
 * Acts as the parser for data points that have no dedicated type. Only the id, schema, standard
 * schema and value are answered, and each other method here throws UnsupportedOperationException.
 * Callers therefore have to know the type before asking for commands, titles or display text.
 */
package dp.types

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.dp.parser.bean.NoValue
import com.calverex.smart.sdk.bean.ProductStandardConfig

/**
 * The class implements IDpParser directly rather than extending BaseDp, so none of the BaseDp
 * behaviour applies.
 */
internal class UnsupportedDp(private val dpId: String, private val value: Any?,
                             private val schemaBean: SchemaBean,
                             private val standardSchema: ProductStandardConfig.FunctionSchemaBean?)
    : IDpParser<Any> {

    /**
     * This throws whatever the status is.
     */
    override fun getCommands(status: Any): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getDisplayStatus(): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getDisplayStatusForQuickOp(): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getDisplayTitle(): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getDpId(): String = dpId

    override fun getDpShowType(): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getIconFont(): String {
        throw UnsupportedOperationException("not supported")
    }

    override fun getSchema(): SchemaBean = schemaBean

    override fun getStandardSchema(): ProductStandardConfig.FunctionSchemaBean? = standardSchema

    override fun getType(): String {
        throw UnsupportedOperationException("not supported")
    }

    /**
     * A null value is replaced by a new NoValue on every call, so this never returns null, and two
     * calls do not return the same instance.
     */
    override fun getValue(): Any = value ?: NoValue()
}
