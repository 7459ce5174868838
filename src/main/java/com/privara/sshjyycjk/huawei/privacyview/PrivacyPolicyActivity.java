/*
 * Shows the privacy policy from a fixed layout; the tests expect its privacy_policy_text view to
 * carry the privacy_policy string.
 */
package com.privara.sshjyycjk.huawei.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.privara.sshjyycjk.huawei.R;

/**
 * 隐私政策 Activity
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
