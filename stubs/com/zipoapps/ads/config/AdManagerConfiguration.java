// Stand-in for the ad library's configuration: it only holds the ad-unit ids it is given.
package com.zipoapps.ads.config;

public final class AdManagerConfiguration {
    private final Builder builder;

    private AdManagerConfiguration(Builder builder) {
        this.builder = builder;
    }

    public String getBanner() { return builder.banner; }
    public String getInterstitial() { return builder.interstitial; }
    public String getNative() { return builder.nativeAd; }
    public String getRewarded() { return builder.rewarded; }
    public String getExit_banner() { return builder.exitBanner; }
    public String getExit_native() { return builder.exitNative; }

    public static final class Builder {
        private String banner, interstitial, nativeAd, rewarded, exitBanner, exitNative;

        public Builder bannerAd(String id) { banner = id; return this; }
        public Builder interstitialAd(String id) { interstitial = id; return this; }
        public Builder nativeAd(String id) { nativeAd = id; return this; }
        public Builder rewardedAd(String id) { rewarded = id; return this; }
        public Builder exitBannerAd(String id) { exitBanner = id; return this; }
        public Builder exitNativeAd(String id) { exitNative = id; return this; }

        public AdManagerConfiguration build() { return new AdManagerConfiguration(this); }
    }
}
