// Stand-in for the cloud device SDK (com.calverex, not available): one data point of a device, read against its schema.
package com.calverex.smart.dp.parser.api;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

public interface IDpParser<T> {
    String getCommands(T status);

    String getDisplayStatus();

    String getDisplayStatusForQuickOp();

    String getDisplayTitle();

    String getDpId();

    String getDpShowType();

    String getIconFont();

    SchemaBean getSchema();

    ProductStandardConfig.FunctionSchemaBean getStandardSchema();

    String getType();

    T getValue();
}
