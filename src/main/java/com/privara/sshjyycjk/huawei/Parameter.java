/*
 * Holds one mutable, public static packaging flag, a string initialised to "true".
 */
package com.privara.sshjyycjk.huawei;

/**
 * 打包参数
 */
public class Parameter {
    public static String isTestAd = "true";
}
