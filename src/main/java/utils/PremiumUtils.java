/*
 * Reads the premium state from the shared helper object on every call. When leaving a screen, it
 * shows that object's interstitial ad only if the state is false.
 */
package utils;

import android.app.Activity;

import e7.g_2;

public final class PremiumUtils {

    public static boolean isPremium() {
        return g_2.a_2.a().isPremium();
    }

    /** On leaving a screen, an interstitial ad unless premium */
    public static void onBackPressed(Activity activity) {
        if (!isPremium()) {
            g_2.a_2.a().showInterstitialAd(activity);
        }
    }
}
