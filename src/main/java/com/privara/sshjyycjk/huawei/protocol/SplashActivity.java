/*
 * Shows a Huawei splash ad and then hands over to HuaweiInitActivity. onCreate drops a duplicate
 * launcher start and then either loads the ad or jumps at once. An ad that fails, is dismissed or
 * passes the 10 s timeout calls jump(). jump() uses the hasPaused flag so that the hand-over
 * happens at most once. The pause, resume and destroy lifecycle calls are passed on to the
 * SplashView.
 */
package com.privara.sshjyycjk.huawei.protocol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.privara.sshjyycjk.huawei.Parameter;
import com.privara.sshjyycjk.huawei.R;
import com.privara.sshjyycjk.huawei.custom.HuaweiInitActivity;
import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;

/**
 * SplashActivity
 */
public class SplashActivity extends Activity {

    private static final String TAG = "CTKJLogcat";
    /**
     * This flag turns true once a jump has started or the activity has stopped, and jump() checks
     * it so that later callers do nothing.
     */
    private boolean hasPaused = false;
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * The timeout is 10 * 1000 = 10000 ms from the start of the load.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private SplashView splashView;
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The timeout jumps only while the window has focus; without focus it does nothing.
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }

    });

    /**
     * Failure and dismissal both end the splash screen; a successful load only logs, because the
     * ad then stays until it is dismissed.
     */
    private SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "SplashAdLoadListener " + "onAdLoaded.");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e(TAG, "SplashAdLoadListener " + "onAdFailedToLoad, errorCode: " + errorCode);
            jump();
        }

        @Override
        public void onAdDismissed() {
            Log.d(TAG, "SplashAdLoadListener " + "onAdDismissed.");
            jump();
        }
    };

    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            Log.d(TAG, "SplashAdDisplayListener " + "onAdShowed.");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "SplashAdDisplayListener " + "onAdClick.");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this is not the task root and the intent is a launcher MAIN intent, an existing task
        // is already running, so this duplicate instance finishes at once.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);
        if(UnityPlayerActivity.isExistAd){
            loadAd();

        }
        else{
            jump();
        }


    }

    private void loadAd() {
        Log.d(TAG, "Start to load ad");

        // The isHorizontal flag picks landscape or portrait; the choice sets the window
        // orientation, the slogan image and the ad request.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if(UnityPlayerActivity.isHorizontal)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }

        else{
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        AdParam adParam = new AdParam.Builder().build();
        //华为广告
        splashView = findViewById(R.id.splash_ad_view);
        splashView.setAdDisplayListener(adDisplayListener);

        String adId = "YOUR_SPLASH_AD_ID";
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            splashView.setSloganResId(R.drawable.default_slogan);
        }
        else
        {

            splashView.setSloganResId(R.drawable.default_slogan_landscape);

        }

        // Only the exact string "false" selects the first ID; any other value selects the one in
        // the else branch.
        if(Parameter.isTestAd.equals("false")){
            adId = "YOUR_SPLASH_AD_ID";
        }else{
            adId = "q6zq98hecj";// Test ID
        }

        splashView.setLogo(findViewById(R.id.logo_area));

        splashView.setLogoResId(R.drawable.ic_launcher);

        splashView.setMediaNameResId(R.string.media_name);
        splashView.setAudioFocusType(1);
        splashView.load(adId, orientation, adParam, splashAdLoadListener);
        Log.i(TAG, "End to load ad");


        // Clearing any earlier timeout first leaves only one pending timeout message.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }

    /**
     * Any configuration that is not portrait, including undefined, maps to landscape.
     */
    private int getScreenOrientation() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {

            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }



    }

    private void jump() {
        Log.d(TAG, "jump hasPaused: " + hasPaused);
        // Setting the flag before posting means that a second failure, dismissal or timeout cannot
        // start HuaweiInitActivity twice.
        if (!hasPaused) {
            hasPaused = true;
            Log.d(TAG, "jump into application");
            {
                // The handover to HuaweiInitActivity is posted with a 200 ms delay on the main
                // thread's Handler.
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(this, HuaweiInitActivity.class));
                    finish();
                }, 200);
            }
        }
    }
    @Override
    protected void onStop() {
        Log.d(TAG, "SplashActivity onStop.");
        // Removing the timeout and setting the flag means that no callback arriving after the stop
        // can launch the next screen.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "SplashActivity onRestart.");
        super.onRestart();
        hasPaused = true;
        // When the activity comes back after being stopped, it skips the ad and forwards straight
        // to HuaweiInitActivity.
        startActivity(new Intent(this, HuaweiInitActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "SplashActivity onDestroy.");
        super.onDestroy();
        // splashView is set only in loadAd, so it stays null when no ad was loaded.
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "SplashActivity onPause.");
        super.onPause();
        // Pausing and resuming the SplashView follows the activity's lifecycle.
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "SplashActivity onResume.");
        super.onResume();
        if (splashView != null) {
            splashView.resumeView();
        }
    }
}
