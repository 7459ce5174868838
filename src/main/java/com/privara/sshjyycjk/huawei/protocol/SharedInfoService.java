/*
 * Persists whether the user accepted the agreement, in the private "shared_info" preferences file.
 * getInstance builds a new wrapper on every call, and the stored value lives only in the
 * preferences.
 */
package com.privara.sshjyycjk.huawei.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地信息存储
 */
public class SharedInfoService {
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // A key that was never written reads as false.
        return preferences.getBoolean("isAgreeProtocol", false);
    }

    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean("isAgreeProtocol", isAgreeProtocol).apply();
    }
}
