/*
 * Specifies, through Robolectric, how ProtocolActivity, the agreement screen, behaves. Each test
 * builds the activity, taps dialog buttons by id, then checks which activity it starts next,
 * whether it finishes, the toast and the scheduled exit. The static settings on
 * UnityPlayerActivity are shared by all tests, so resetSettings restores them and drops pending
 * handler work after each one.
 */
package com.privara.sshjyycjk.huawei.protocol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.privara.sshjyycjk.huawei.R;
import com.privara.sshjyycjk.huawei.privacyview.PrivacyPolicyActivity;
import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    /**
     * SplashActivityTest imports HUAWEI_INIT and next from here, so they stay package-visible and
     * static.
     */
    static final String SPLASH = SplashActivity.class.getName();
    static final String HUAWEI_INIT = "com.privara.sshjyycjk.huawei.custom.HuaweiInitActivity";

    @After
    public void resetSettings() {
        UnityPlayerActivity.isHaiWai = false;
        UnityPlayerActivity.isExistAd = true;
        UnityPlayerActivity.MainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Robolectric removes the intent from its queue, so a second call returns the next launch or
     * null.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * setup runs create, start and resume, then the ids are clicked in order on the latest dialog.
     */
    private static ProtocolActivity launch(int... taps) {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        for (int id : taps) {
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        return activity;
    }

    @Test
    public void agreeIsRememberedAndLeadsToSplash() {
        // The checkbox is left as it starts (ticked, as the cleared-box case shows), so Agree
        // stores acceptance.
        ProtocolActivity activity = launch(R.id.protocol_dialog_agree);
        assertEquals(SPLASH, next(activity));
        assertTrue(activity.isFinishing());
        // A second launch goes straight to splash because acceptance was stored. The latest dialog
        // is the first, dismissed one, so no new dialog was shown.
        assertEquals(SPLASH, next(launch()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyKeyOpensThePolicy() {
        ProtocolActivity activity = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.center_content);
        Spanned text = (Spanned) content.getText();
        // Taps the first link in the dialog text; the intent it starts is used to build the policy
        // screen.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView shown = policy.findViewById(R.id.privacy_policy_text);
        assertEquals(activity.getString(R.string.privacy_policy), shown.getText().toString());
    }

    @Test
    public void agreeWithBoxClearedStoresNothingAndWithoutAdsGoesToHuaweiInit() {
        UnityPlayerActivity.isExistAd = false;
        // Clicking the checkbox clears it, so Agree stores nothing. With isExistAd false, the next
        // screen is HuaweiInitActivity instead of the splash screen.
        assertEquals(HUAWEI_INIT, next(launch(R.id.protocol_dialog_check, R.id.protocol_dialog_agree)));
        launch();
        // Because nothing was stored, a fresh launch shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disagreeToastsAndSchedulesTheExitOneSecondLater() {
        ProtocolActivity activity = launch(R.id.protocol_dialog_disagree);
        assertEquals("拒绝用户协议则退出游戏", ShadowToast.getTextOfLatestToast());
        // The looper's clock does not run by itself here, so the exit task sits exactly 1000 ms
        // after now.
        assertEquals(SystemClock.uptimeMillis() + 1000,
                shadowOf(UnityPlayerActivity.MainHandler.getLooper()).getLastScheduledTaskTime().toMillis());
        assertNull(next(activity));
    }

    @Test
    public void closeFinishesWithoutAnotherScreen() {
        ProtocolActivity activity = launch(R.id.protocol_dialog_close);
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
    }

    @Test
    public void overseasBuildSkipsTheAgreement() {
        // With isHaiWai set, no dialog is built at all and the activity goes straight to splash.
        UnityPlayerActivity.isHaiWai = true;
        assertEquals(SPLASH, next(launch()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionResultGoesOnOnlyForRequestCodeZero() {
        ProtocolActivity activity = launch();
        // Request code 1 finishes the screen without starting another, while code 0 goes on to
        // splash.
        activity.onRequestPermissionsResult(1, null, null);
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
        activity = launch();
        activity.onRequestPermissionsResult(0, null, null);
        assertEquals(SPLASH, next(activity));
    }
}
