// Stand-in for Huawei's ad SDK, not served here: no ad service to set up.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    /**
     * Does nothing here, unlike the SDK, which sets up the ad service.
     */
    public static void init(Context context) {
    }
}
