// Stand-in for Huawei's ad SDK, not served here: load shows the slogan and answers "no ad".
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private int sloganResId;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
    }

    public void setSloganResId(int resId) {
        sloganResId = resId;
    }

    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void setMediaNameResId(int resId) {
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        Log.i("SplashView", "load " + adId + ": no ad server");
        setBackgroundResource(sloganResId);
        // Reports failure synchronously inside load, unlike Huawei's SDK, which requests an ad and
        // answers later.
        listener.onAdFailedToLoad(3); // no ad
    }

    public void destroyView() {
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }
}
