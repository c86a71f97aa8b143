// Stand-in for Huawei's HMS Core availability check (com.huawei.hms:base, served only by Huawei's
// repository): this build has no Huawei Mobile Services, so it always answers "not available".
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
