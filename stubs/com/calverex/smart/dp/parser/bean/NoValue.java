// Stand-in for the cloud device SDK (com.calverex, not available): the value of a data point that has none.
package com.calverex.smart.dp.parser.bean;

public class NoValue {
    @Override
    public String toString() {
        return "";
    }
}
