// Stand-in for the cloud device SDK (com.calverex, not available): settings of a BLE scan.
package com.calverex.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

public class LeScanSetting {
    private final long timeout;

    private LeScanSetting(Builder builder) {
        timeout = builder.timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private long timeout = 10000L;
        private final List<ScanType> scanTypes = new ArrayList<>();
        private boolean repeatFilter = true;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addScanType(ScanType scanType) {
            scanTypes.add(scanType);
            return this;
        }

        public Builder setRepeatFilter(boolean repeatFilter) {
            this.repeatFilter = repeatFilter;
            return this;
        }

        public LeScanSetting build() {
            return new LeScanSetting(this);
        }
    }
}
