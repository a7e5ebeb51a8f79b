// Stand-in for Huawei HMS ScanKit's scan result (not served by any registry): the decoded text.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
