// Stand-in for the cloud device SDK (com.calverex, not available): the values an enum data point may take (its schema's property JSON).
package com.calverex.smart.dp.parser.bean;

import java.util.ArrayList;
import java.util.List;

public class EnumSchemaExt {
    private List<String> range = new ArrayList<>();

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }
}
