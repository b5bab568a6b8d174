/*
 * Robolectric tests for app start and the main screen. The launcher intent goes through
 * SplashActivity to FullscreenActivity, or to the paywall when the static flag asks. Application
 * setup fills the shared helper's configuration once. FullscreenActivity asks for the read
 * permission before opening the picker. VerticalSeekBar turns touch height into progress. @After
 * clears the static paywall flag so it cannot leak between tests.
 */
package com.raltara.colorizeit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import e7.g_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        PHSplashActivity.showPaywallFirst = false;
    }

    @Test
    public void launcherStartsSplashThenMainScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Splash finishes itself after starting the main screen, with from_splash set and
        // ACTION_MAIN as the action.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_splash", false));
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertFalse(Robolectric.buildActivity(FullscreenActivity.class, next).setup().get().isFinishing());

        g_2 helper = g_2.y;
        assertEquals(app.getString(R.string.ph_banner), helper.configuration.values.get(g7.b_2.n.a));
        assertEquals(app.getString(R.string.terms_url), helper.configuration.values.get(g7.b_2.y.a));
        assertEquals("SESSION", helper.configuration.values.get(g7.b_2.H.a));
        // The helper's main activity is FullscreenActivity.
        assertEquals(FullscreenActivity.class, helper.configuration.mainActivityClass);
        // Running onCreate again must keep the same helper instance, so setup does not rebuild it.
        app.onCreate();
        assertSame(helper, g_2.y);
    }

    @Test
    public void splashOpensPaywallWhenAsked() {
        // With the flag set, the splash starts StartLikeProActivity instead of the main screen.
        PHSplashActivity.showPaywallFirst = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartLikeProActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenAsksPermissionThenOpensPickerAndSettingsAndShowsPickedImage() {
        FullscreenActivity main = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Without a grant, the click only asks. Robolectric records the request as a started
        // ACTION_REQUEST_PERMISSIONS intent.
        main.findViewById(R.id.pick).performClick();
        assertEquals(FullscreenActivity.READ_IMAGES, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // The grant is set on the application first, so the retried openPicker passes its check.
        shadowOf(app).grantPermissions(FullscreenActivity.READ_IMAGES);
        // Calls the callback directly, as the system would after the user allows.
        main.onRequestPermissionsResult(FullscreenActivity.PICK_IMAGE, new String[]{FullscreenActivity.READ_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The path string is kept unchanged as the image tag.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("uri", "/sdcard/Pictures/a.jpg"));
        assertEquals("/sdcard/Pictures/a.jpg", main.image.getTag());

        main.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verticalSeekBarTakesProgressFromTouchHeight() {
        VerticalSeekBar bar = new VerticalSeekBar(app, null);
        bar.setMax(100);
        // A bar 200 pixels tall.
        bar.layout(0, 0, 40, 200);
        // A touch at y 50 of 200 is a quarter of the way down, so progress is 100 − 25 = 75: the
        // top is the maximum.
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 50, 0)));
        assertEquals(75, bar.getProgress());

        // Once disabled, the bar returns false for touches and keeps 75.
        bar.setEnabled(false);
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 150, 0)));
        assertEquals(75, bar.getProgress());
    }
}
