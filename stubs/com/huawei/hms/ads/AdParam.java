// Stand-in for Huawei's ad SDK, which is not served here: an ad request carries no options.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
