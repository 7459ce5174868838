/*
 * Drives the app under Robolectric from its launcher entry, as a user would, and prints each
 * screen's views, dialog and toasts. The system property tap holds comma-separated runs. Each run
 * starts afresh at ProtocolActivity, applies its '+'-separated taps to the agreement dialog, then
 * follows every activity that is started until none is. A tap is "permissionN" (a permission
 * result with request code N), "privacy" (the first link in the dialog text), "none", or the
 * suffix of a protocol_dialog_ button id.
 */
package com.privara.sshjyycjk.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privara.sshjyycjk.huawei.protocol.ProtocolActivity;
import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start (README.md): launches the app as the launcher does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to stdout, so app logs appear among the printed screens.
        ShadowLog.stream = System.out;
        // With no property set, this is a single run with no taps; "agree,disagree" gives two
        // separate runs.
        for (String tap : System.getProperty("tap", "none").split(",")) {
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), ProtocolActivity.class);
            while (next != null) {
                System.out.println("-> " + next.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // getLatestDialog can still return a dialog from an earlier screen, so it is
                // printed only on ProtocolActivity and only while it is showing.
                if (activity instanceof ProtocolActivity && dialog != null && dialog.isShowing()) {
                    show(dialog.getWindow().getDecorView());
                }
                // Taps apply only to ProtocolActivity; every other screen gets an empty list and
                // is just shown.
                for (String button : activity instanceof ProtocolActivity ? tap.split("\\+") : new String[0]) {
                    if (button.startsWith("permission")) {
                        // "permission" is 10 characters long, so "permission0" yields request code
                        // 0; the permission and result arrays are passed as null.
                        activity.onRequestPermissionsResult(Integer.parseInt(button.substring(10)), null, null);
                    } else if (button.equals("privacy")) {
                        // Clicks the first clickable span in the dialog body text, which the tests
                        // show opens the privacy policy.
                        TextView text = dialog.findViewById(R.id.center_content);
                        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
                    } else if (!button.equals("none")) {
                        // The id is looked up by name, so "agree" becomes
                        // R.id.protocol_dialog_agree; an unknown name resolves to 0, finds no view
                        // and fails on the click.
                        dialog.findViewById(activity.getResources().getIdentifier(
                                "protocol_dialog_" + button, "id", activity.getPackageName())).performClick();
                    }
                }
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                    // Drops the delayed work queued with the toast, such as the exit scheduled
                    // after disagreeing, so it cannot fire during a later screen.
                    UnityPlayerActivity.MainHandler.removeCallbacksAndMessages(null);
                    // Clearing the toast keeps the same toast from being printed again for the
                    // next screen.
                    ShadowToast.reset();
                }
                // Lets 200 ms of main-looper time pass, so delayed launches such as the splash
                // screen's 200 ms hand-off happen before the next screen is read.
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                System.out.println(activity.getClass().getSimpleName() + " finishing: " + activity.isFinishing());
                // Takes the next started intent off Robolectric's queue; null ends this run.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(View view) {
        // The pattern matches both android.* and com.android.* classes, so framework containers
        // are skipped, while app or library views such as UnityPlayer and every TextView are
        // printed.
        if (view instanceof TextView || !view.getClass().getName().matches("(com\\.)?android\\..*")) {
            System.out.println("  " + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        // The instanceof test in the loop condition makes views that are not groups end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            show(((ViewGroup) view).getChildAt(i));
        }
    }
}
