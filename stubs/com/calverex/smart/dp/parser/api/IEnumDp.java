// Stand-in for the cloud device SDK (com.calverex, not available): a data point with named values.
package com.calverex.smart.dp.parser.api;

import java.util.List;

public interface IEnumDp extends IDpParser<String> {
    List<String> getNames();

    List<String> getRange();
}
