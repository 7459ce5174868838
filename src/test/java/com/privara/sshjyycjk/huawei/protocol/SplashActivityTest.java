/*
 * Specifies SplashActivity, started by a launcher intent, and the hand-off from HuaweiInitActivity
 * to UnityPlayerActivity. With the stub SplashView the ad fails at once and the screen moves on
 * 200 ms later. The PendingAd shadow instead keeps the load pending and keeps its listener, so a
 * test can fire a dismissal or let the timeout run. The cases check that the screen moves on only
 * once, ignores a timeout while unfocused, does nothing while stopped and moves on at once after a
 * restart.
 */
package com.privara.sshjyycjk.huawei.protocol;

import static com.privara.sshjyycjk.huawei.protocol.ProtocolActivityTest.HUAWEI_INIT;
import static com.privara.sshjyycjk.huawei.protocol.ProtocolActivityTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.privara.sshjyycjk.huawei.R;
import com.privara.sshjyycjk.huawei.custom.HuaweiInitActivity;
import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new test instance per case, so each test gets its own controller, which it
     * drives through lifecycle steps.
     */
    private final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

    /**
     * Advances the main looper by 200 ms, then takes the next started activity, removing it from
     * the queue.
     */
    private String nextAfter200ms() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return next(splash.get());
    }

    @Test
    public void failedLoadLeadsToHuaweiInitAfter200ms() {
        SplashView view = splash.setup().get().findViewById(R.id.splash_ad_view);
        // The stub's load sets the background from the slogan id, so this shows the activity
        // passed the landscape slogan.
        assertEquals(R.drawable.default_slogan_landscape, shadowOf(view.getBackground()).getCreatedFromResId());
        // Nothing starts at once after the failure; the hand-off waits for the 200 ms delay.
        assertNull(next(splash.get()));
        assertEquals(HUAWEI_INIT, nextAfter200ms());
        assertTrue(splash.get().isFinishing());
    }

    /** An ad that loads and stays until the test answers. */
    @Implements(SplashView.class)
    public static class PendingAd extends ShadowViewGroup {
        /**
         * Holds the listener from the latest load, so each test can answer the ad itself.
         */
        static SplashView.SplashAdLoadListener listener;

        @Implementation
        protected void load(String adId, int orientation, AdParam adParam, SplashView.SplashAdLoadListener listener) {
            // Never calls back, so the ad stays pending until the test calls the listener.
            PendingAd.listener = listener;
        }
    }

    @Test
    @Config(shadows = PendingAd.class)
    public void focusedTimeoutLeadsOnOnce() {
        splash.setup().windowFocusChanged(true);
        // Ten seconds pass with the window focused, which lets the splash timeout fire.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(HUAWEI_INIT, nextAfter200ms());
        PendingAd.listener.onAdDismissed();
        // A dismissal after the timeout starts nothing more, so the screen moves on only once.
        assertNull(nextAfter200ms());
    }

    @Test
    @Config(shadows = PendingAd.class)
    public void unfocusedTimeoutIsIgnoredAndDismissalLeadsOn() {
        splash.setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Without window focus, the timeout starts nothing.
        assertNull(nextAfter200ms());
        PendingAd.listener.onAdDismissed();
        assertEquals(HUAWEI_INIT, nextAfter200ms());
    }

    @Test
    @Config(shadows = PendingAd.class)
    public void nothingJumpsAfterStopAndRestartGoesStraightToHuaweiInit() {
        // Stops the screen before any answer; the dismissal while stopped must start nothing.
        splash.setup().pause().stop();
        PendingAd.listener.onAdDismissed();
        assertNull(nextAfter200ms());
        splash.restart();
        // After a restart the screen starts HuaweiInitActivity at once, without waiting 200 ms.
        assertEquals(HUAWEI_INIT, next(splash.get()));
        PendingAd.listener.onAdDismissed();
        assertNull(nextAfter200ms());
    }

    @Test
    public void launcherIntentIntoARunningTaskFinishesAtOnce() {
        // When the activity is not the task root, the launcher intent is going into a task that is
        // already running.
        shadowOf(splash.get()).setIsTaskRoot(false);
        // Only create is run, so the activity finishes while it is still being created.
        assertTrue(splash.create().get().isFinishing());
    }

    @Test
    public void huaweiInitOpensTheGameShowingTheUnityPlayer() {
        HuaweiInitActivity init = Robolectric.buildActivity(HuaweiInitActivity.class).setup().get();
        assertTrue(init.isFinishing());
        // Builds the game screen from the intent HuaweiInitActivity started and takes the first
        // child of its content frame.
        View player = Robolectric.buildActivity(UnityPlayerActivity.class, shadowOf(init).getNextStartedActivity())
                .setup().get().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertTrue(player instanceof UnityPlayer && player.isFocused());
    }
}
