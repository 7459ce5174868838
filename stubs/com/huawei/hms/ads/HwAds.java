// Stand-in for Huawei's ad SDK, which is not served here: there is no ad service to set up.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
