/*
 * Called when a screen is left, it passes the activity to PremiumUtils.onBackPressed.
 */
package o6;

import android.app.Activity;

import utils.PremiumUtils;

public final class Helper {

    /** Called when a screen is left */
    public static void onActivityClosed(Activity activity) {
        PremiumUtils.onBackPressed(activity);
    }
}
