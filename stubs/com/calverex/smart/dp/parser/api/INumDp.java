// Stand-in for the cloud device SDK (com.calverex, not available): a number data point.
package com.calverex.smart.dp.parser.api;

public interface INumDp extends IDpParser<Object> {
    int getMax();

    int getMin();

    int getScale();

    int getStep();

    String getUnit();
}
