/*
 * Robolectric tests of the launcher screen's consent flow. launch resolves the launcher activity
 * from the manifest's launch intent, and the tests check that it is AppProtocolActivity. Dialogs
 * and pages are checked by searching the view tree for a TextView with given text. Started
 * activities are read from the activity shadow. The first-start flag is FIRST_START in the
 * NB_FIRST_START preferences and defaults to true; one test sets it false before launching to take
 * the later-start path.
 */
package org.cocos2dx.javascript.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppProtocolActivityTest {

    /** Starts the launcher activity that the manifest declares, as the host does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null if the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null. contentEquals compares as a CharSequence, so styled text still matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView button(Dialog dialog, String text) {
        TextView view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // or null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean firstStart() {
        // Mode 0 is MODE_PRIVATE. A missing key reads as true, so a fresh install counts as a
        // first start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", 0)
                .getBoolean("FIRST_START", true);
    }

    @Test
    public void firstStartShowsTheConsentDialogThatOnlyAButtonCloses() throws Exception {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(activity instanceof AppProtocolActivity);
        assertTrue(dialog.isShowing());
        for (String text : new String[] {"温馨提示", "用户协议", "隐私政策", "取消", "同意"}) {
            button(dialog, text);
        }
        // Touching outside and pressing back must both leave the dialog up with nothing started,
        // so only a button can close it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void agreeStoresTheChoiceAndOpensTheGame() throws Exception {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, "同意").performClick();
        // Agreeing must clear the flag so that the next launch skips the dialog.
        assertFalse(firstStart());
        assertFalse(dialog.isShowing());
        assertEquals(AppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelFinishesWithoutTheGameAndTheDialogComesBack() throws Exception {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(nextStarted(activity));
        // Cancelling leaves the flag true, so the second launch must show a new dialog.
        assertTrue(firstStart());

        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenTheirPagesAndBackReturnsToTheDialog() throws Exception {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        openPage(activity, dialog, "用户协议", ProtocolActivity.class);
        openPage(activity, dialog, "隐私政策", PrivacyActivity.class);
    }

    private void openPage(Activity activity, Dialog dialog, String link, Class<? extends Activity> page) {
        button(dialog, link).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from the intent that the link started, and it must show the link's own
        // text as its title.
        Activity pageActivity = Robolectric.buildActivity(page, intent).setup().get();
        assertNotNull(find(pageActivity.getWindow().getDecorView(), link));
        pageActivity.onBackPressed();
        assertTrue(pageActivity.isFinishing());
        // Back finishes only the page, and the launcher and its dialog stay, so the second link
        // can be tested on the same dialog.
        assertFalse(activity.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterStartOpensTheGameAfterTwoSecondsAndConsumesBack() throws Exception {
        // commit writes synchronously, so the launch below already reads false.
        RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", 0)
                .edit().putBoolean("FIRST_START", false).commit();
        Activity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());

        // A full back press, down then up, must not finish the launcher while it waits.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // The game must open at 2000 ms and not before: nothing has started after 1900 ms, and
        // another 100 ms reaches the delay exactly.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted(activity));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
