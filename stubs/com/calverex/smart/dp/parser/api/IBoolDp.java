// Stand-in for the cloud device SDK (com.calverex, not available): an on/off data point.
package com.calverex.smart.dp.parser.api;

public interface IBoolDp extends IDpParser<Object> {
    String getDisplayMessageForStatus(boolean status);
}
