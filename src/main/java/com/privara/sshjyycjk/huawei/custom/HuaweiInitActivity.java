/*
 * Passes straight through to the game: onCreate starts UnityPlayerActivity and finishes itself at
 * once, so Back never returns to this screen.
 */
package com.privara.sshjyycjk.huawei.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;

/**
 * 华为初始化 Activity，完成后进入游戏
 */
public class HuaweiInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
