package com.privara.sshjyycjk.huawei;

/**
 * 打包参数
 */
public class Parameter {
    // 是否使用测试广告位："false" 时使用正式广告位
    public static String isTestAd = "true";
}
