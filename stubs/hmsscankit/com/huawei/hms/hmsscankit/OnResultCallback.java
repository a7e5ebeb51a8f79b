// Stand-in for Huawei HMS ScanKit's camera result callback (not served by any registry).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
