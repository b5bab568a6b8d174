// Stand-in for the premium helper (billing and ads). There is no store and no ad network here:
// billing answers unpaid unless a test calls setPremium, and ads show nothing.
package e7;

import android.app.Activity;
import android.app.Application;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class g_2 {
    public static final a_2 w = new a_2();
    public static volatile g_2 y;

    public final PremiumHelperConfiguration configuration;
    private boolean premium;

    public g_2(Application application, PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Starts the helper; the stand-in has nothing to start. */
    public static void b(g_2 helper) { }

    /** Called before a screen that should not be taken for a return to the app; nothing to skip here. */
    public void f() { }

    public boolean isPremium() { return premium; }

    /** For tests only: no purchase can be made here. */
    public void setPremium(boolean premium) { this.premium = premium; }

    /** Asks the store for earlier purchases: there is none, so the state stays as it is. */
    public boolean restorePurchases() { return premium; }

    public void showInterstitialAd(Activity activity) { }

    public static final class a_2 {
        public static g_2 a() { return y; }
    }
}
