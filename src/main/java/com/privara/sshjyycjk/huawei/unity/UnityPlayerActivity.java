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
    //是否为海外版
    public static boolean isHaiWai = false;
    //是否有开屏广告
    public static boolean isExistAd = true;
    //是否横屏
    public static boolean isHorizontal = true;
    public static Handler MainHandler = new Handler(Looper.getMainLooper());
    //友盟 AppKey 与渠道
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
