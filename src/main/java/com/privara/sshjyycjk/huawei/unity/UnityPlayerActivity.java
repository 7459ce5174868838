/*
 * Hosts the game: onCreate makes a UnityPlayer the whole content view and gives it focus. The
 * public static fields are shared, mutable settings; tests change isHaiWai and isExistAd and must
 * restore them.
 */
package com.privara.sshjyycjk.huawei.unity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏主界面
 */
public class UnityPlayerActivity extends Activity {
    public static boolean isHaiWai = false;
    public static boolean isExistAd = true;
    public static boolean isHorizontal = true;
    /**
     * Runs posted work on the main thread; the tests clear it so a delayed exit from an earlier
     * case does not fire later.
     */
    public static Handler MainHandler = new Handler(Looper.getMainLooper());
    public static String Umkey = "YOUR_UMENG_APP_KEY";
    public static String QuDao = "huawei";

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
