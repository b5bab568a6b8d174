/*
 * Robolectric tests for the settings flow: the saved render factor and expert mode, the unpaid and
 * paid layouts with each row's click, DataActivity's confirm and cancel, and
 * SocialNetworkReceiver's share flags. All of them use the same "preferences" file the app reads
 * and clears. @After turns premium off so a paid test cannot leak into the next.
 */
package com.raltara.colorizeit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import e7.g_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name that DialogClickListener clears, so the tests see the app's own writes.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE);

    @After
    public void unpaid() {
        g_2.y.setPremium(false);
    }

    /**
     * Idling after setup lets the first layout pass run, which is when SettingsLayoutListener
     * applies the saved expert flag.
     */
    private static SettingsActivity open(ActivityController<SettingsActivity> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String started(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        // Gives the component class for explicit intents, otherwise the action and data, such as a
        // VIEW action with a market: URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void renderFactorAndExpertModeAreSavedAndShownAgain() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
        SettingsActivity settings = open(controller);
        TextView label = settings.findViewById(R.id.textView);
        View renderFactorRow = settings.findViewById(R.id.render_factor_setting);
        // With nothing saved, the label reads 35 and the row is hidden because expert mode is off.
        assertEquals("35", label.getText().toString());
        assertEquals(View.GONE, renderFactorRow.getVisibility());

        // The click goes through SettingsLayoutListener's checked listener, which shows the row.
        settings.expertMode.performClick();
        assertEquals(View.VISIBLE, renderFactorRow.getVisibility());
        // The label is progress plus one: progress 9 shows 10.
        settings.renderFactor.setProgress(9);
        assertEquals("10", label.getText().toString());
        // After pause, stop and destroy, the label value 10 is saved, not the progress.
        controller.pause().stop().destroy();
        assertEquals(10, prefs.getInt("renderFactor", 0));

        // A fresh instance turns the saved 10 back into progress 9, and the checked switch shows
        // the row again.
        settings = open(Robolectric.buildActivity(SettingsActivity.class));
        assertEquals("10", ((TextView) settings.findViewById(R.id.textView)).getText().toString());
        assertEquals(9, settings.renderFactor.getProgress());
        assertTrue(settings.expertMode.isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.render_factor_setting).getVisibility());
    }

    @Test
    public void unpaidAndPaidRowsAndClicks() {
        SettingsActivity settings = open(Robolectric.buildActivity(SettingsActivity.class));
        ShadowActivity shadow = shadowOf(settings);
        for (View row : new View[]{settings.upgrade, settings.restore, settings.divider, settings.divider2}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        assertEquals(settings.getString(R.string.verify_status), settings.verify_status.getText().toString());
        settings.upgrade.performClick();
        assertEquals(StartLikeProActivity.class.getName(), started(shadow));
        settings.restore.performClick();
        assertEquals(settings.getString(R.string.restore_none), ShadowToast.getTextOfLatestToast());
        settings.verify_status.performClick();
        assertEquals(settings.getString(R.string.premium_no), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.just_colorize_it).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.raltara.colorizeit", started(shadow));
        settings.findViewById(R.id.developer_email).performClick();
        assertEquals("android.intent.action.SENDTO mailto:" + settings.getString(R.string.developer_email), started(shadow));
        settings.findViewById(R.id.clear_data).performClick();
        assertEquals(DataActivity.class.getName(), started(shadow));
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());

        // Premium is set before building a new instance, because the rows are chosen while the
        // screen is built.
        g_2.y.setPremium(true);
        settings = open(Robolectric.buildActivity(SettingsActivity.class));
        for (View row : new View[]{settings.upgrade, settings.restore, settings.divider, settings.divider2}) {
            assertEquals(View.GONE, row.getVisibility());
        }
        // Paid users see verify_options where unpaid users see verify_status.
        assertEquals(settings.getString(R.string.verify_options), settings.verify_status.getText().toString());
        settings.verify_status.performClick();
        assertEquals(settings.getString(R.string.premium_yes), ShadowToast.getTextOfLatestToast());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearDataConfirmClearsAndCancelKeeps() {
        // commit() writes synchronously, so the flag is stored before the first dialog opens.
        prefs.edit().putBoolean("expert", true).commit();
        // Negative first, so the flag survives the cancel; positive then clears it. The order
        // matters because both rounds share one file.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // DataActivity shows its dialog during setup, so the latest dialog is its own.
            DataActivity data = Robolectric.buildActivity(DataActivity.class).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(data.isFinishing());
            // Expected true only after the cancel round.
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, prefs.getBoolean("expert", false));
        }
    }

    @Test
    public void shareTargetRecordsFlagsForInstalledAppsOnly() {
        Intent chosen = new Intent(app, SocialNetworkReceiver.class);
        app.sendBroadcast(chosen.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.not.installed", "A")));
        // Broadcasts are delivered on the main looper, so it is idled before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("twitter-used"));

        // putExtra replaces the chosen component on the same intent. This app's own component is
        // installed, so all three flags get set.
        app.sendBroadcast(chosen.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(app, FullscreenActivity.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("insta-used", false));
        assertTrue(prefs.getBoolean("twitter-used", false));
        assertTrue(prefs.getBoolean("remove-watermark", false));
    }
}
