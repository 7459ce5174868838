// Stand-in for Huawei Mobile Services, which are not served here: nothing to hand the app to.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
