/*
 * Runs once when the app process starts and sets up app-wide state: it forces the light theme,
 * reads ad unit IDs from string resources, and fills a PremiumHelperConfiguration.a_2 builder
 * through its fields and its string map b. It then repeats the builder's own checks, throwing
 * IllegalArgumentException on the first one that fails. It builds the configuration and creates
 * the shared g_2 instance under a lock, so only one is ever made. The checks read the values put
 * earlier, so every put must come before them.
 */
package com.raltara.colorizeit;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import e7.g_2;

import p7.b_2;

public class ColorizeIt extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // IMPORTANT: Disable Dark Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Admob Ad Unit IDs
        AdManagerConfiguration adManagerConfiguration = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.ph_banner))
                .interstitialAd(getString(R.string.ph_interstitial))
                .nativeAd(getString(R.string.ph_native))
                .rewardedAd(getString(R.string.ph_rewarded))
                .exitNativeAd(getString(R.string.ph_native))
                .exitBannerAd(getString(R.string.ph_banner))
                .build();

        // Initialize Premium-Helper Configurations
        PremiumHelperConfiguration.a_2 phConfig = new PremiumHelperConfiguration.a_2(0);
        // Map values in b are strings, so the enum constant is stored by its name().
        phConfig.b.put(g7.b_2.w.a, b_2.b_3.VALIDATE_INTENT.name());
        phConfig.d = new int[]{R.layout.activity_start_like_pro_styled};
        phConfig.g = new int[]{R.layout.activity_relaunch_premium};
        phConfig.h = new int[]{R.layout.activity_relaunch_premium_one_time};
        phConfig.i = FullscreenActivity.class;

        // Ad unit IDs (missing ones, except the interstitial, are stored as empty strings)
        String banner = adManagerConfiguration.getBanner();
        // A missing banner ID becomes an empty string rather than null; the ad check below treats
        // both the same through TextUtils.isEmpty.
        phConfig.b.put(g7.b_2.n.a, banner == null ? "" : banner);
        phConfig.b.put(g7.b_2.o.a, adManagerConfiguration.getInterstitial());
        String nativeAd = adManagerConfiguration.getNative();
        phConfig.b.put(g7.b_2.p.a, nativeAd == null ? "" : nativeAd);
        String rewarded = adManagerConfiguration.getRewarded();
        phConfig.b.put(g7.b_2.q.a, rewarded == null ? "" : rewarded);
        String exitBanner = adManagerConfiguration.getExit_banner();
        phConfig.b.put(g7.b_2.r.a, exitBanner == null ? "" : exitBanner);
        String exitNative = adManagerConfiguration.getExit_native();
        phConfig.b.put(g7.b_2.s.a, exitNative == null ? "" : exitNative);

        // k is passed to the constructor as its eleventh argument.
        phConfig.k = false;
        phConfig.a(g7.b_2.G, 60L);
        phConfig.a(g7.b_2.H, g7.b_2.b_3.SESSION);
        phConfig.a(g7.b_2.D, 120L);
        phConfig.a(g7.b_2.E, g7.b_2.b_3.SESSION);
        phConfig.b.put(g7.b_2.k.a, getString(R.string.product_name));
        phConfig.b.put(g7.b_2.y.a, getString(R.string.terms_url));
        phConfig.b.put(g7.b_2.z.a, getString(R.string.privacy_policy_url));
        // String.valueOf(true) gives "true", because b stores only strings.
        phConfig.b.put(g7.b_2.C.a, String.valueOf(true));

        // Validate the configuration before building it
        if (phConfig.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }
        // l is never set in this method, so it keeps the value the builder started with; when it
        // is true, every layout check below is skipped.
        boolean layoutChecksDisabled = phConfig.l;
        // d was set above to a one-element array, so this check passes unless that assignment is
        // removed.
        if (!layoutChecksDisabled && phConfig.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }
        if (!layoutChecksDisabled && phConfig.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }
        if (!layoutChecksDisabled && phConfig.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }
        // The k key was filled from R.string.product_name, so an empty resource string fails here.
        if (TextUtils.isEmpty(phConfig.b.get(g7.b_2.k.a))) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }
        // Nothing in this method puts the l or m keys, so both lookups return only what the
        // builder already held.
        String oneTimeSku = phConfig.b.get(g7.b_2.l.a);
        String strikethroughSku = phConfig.b.get(g7.b_2.m.a);
        // A present but empty value fails, while null passes; for example "" throws, but an absent
        // key does not.
        if ((oneTimeSku != null && oneTimeSku.length() == 0)
                || (strikethroughSku != null && strikethroughSku.length() == 0)) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        // A one-time SKU without its partner throws: oneTimeSku "x" with strikethroughSku null
        // fails here.
        if (!TextUtils.isEmpty(oneTimeSku) && TextUtils.isEmpty(strikethroughSku)) {
            throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
        }
        if (!layoutChecksDisabled && oneTimeSku != null && phConfig.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
        }
        // Fails only when both the banner and the interstitial are empty; a null banner was stored
        // as "", so with a null interstitial this throws.
        if (TextUtils.isEmpty(phConfig.b.get(g7.b_2.n.a)) && TextUtils.isEmpty(phConfig.b.get(g7.b_2.o.a))) {
            throw new IllegalArgumentException("Please provide ads configuration.");
        }
        if (TextUtils.isEmpty(phConfig.b.get(g7.b_2.y.a))) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
        }
        if (TextUtils.isEmpty(phConfig.b.get(g7.b_2.z.a))) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
        }
        // The W key is not put in this method, so this check applies only if the builder already
        // holds "APPLOVIN" there.
        if ("APPLOVIN".equals(phConfig.b.get(g7.b_2.W.a)) && TextUtils.isEmpty(phConfig.b.get(g7.b_2.Y.a))) {
            throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
        }

        // The arguments are passed by position; the null and the false are fixed values, not taken
        // from the builder.
        PremiumHelperConfiguration configuration = new PremiumHelperConfiguration(phConfig.i, phConfig.j, null,
                phConfig.c, phConfig.d, phConfig.e, phConfig.f, phConfig.g, phConfig.h, false, phConfig.k,
                phConfig.l, phConfig.m, phConfig.b);

        // Set up Premium Helper Lib (only once)
        if (g_2.y == null) {
            // Double-checked locking: the outer test skips the lock once y is set, and this inner
            // test stops a second thread that waited on g_2.w from building another instance.
            synchronized (g_2.w) {
                if (g_2.y == null) {
                    // Startup data may be absent, so the timestamp is recorded only when it
                    // exists, and always before g_2 is constructed.
                    StartupPerformanceTracker.StartupData startupData = StartupPerformanceTracker.a_2.a().m;
                    if (startupData != null) {
                        startupData.setPhStartTimestamp(System.currentTimeMillis());
                    }
                    g_2.y = new g_2(this, configuration);
                    // y is assigned first, so g_2.b receives the instance that is now shared.
                    g_2.b(g_2.y);
                }
            }
        }
    }
}
