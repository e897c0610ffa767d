// Stand-in for the cloud device SDK (com.calverex, not available): the standard functions of a product.
package com.calverex.smart.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductStandardConfig {
    public static class FunctionSchemaBean {
        private String strategyValue;
        private Map<String, Integer> relationDpIdMaps = new LinkedHashMap<>();

        public String getStrategyValue() {
            return strategyValue;
        }

        public void setStrategyValue(String strategyValue) {
            this.strategyValue = strategyValue;
        }

        public Map<String, Integer> getRelationDpIdMaps() {
            return relationDpIdMaps;
        }

        public void setRelationDpIdMaps(Map<String, Integer> relationDpIdMaps) {
            this.relationDpIdMaps = relationDpIdMaps;
        }
    }
}
