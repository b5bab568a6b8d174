// Stand-in for the premium library's splash screen: it ends at once and hands over to h().
package com.zipoapps.premiumhelper.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import v7.b0_2;
import x7.k_2;

public abstract class PHSplashActivity extends AppCompatActivity {
    /** For tests only: makes i() ask for the paywall first. */
    public static boolean showPaywallFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h(new b0_2<k_2>() { });
    }

    /** Called when the splash is done. */
    public abstract void h(b0_2<k_2> onEnd);

    /** Whether the paywall should open before the main screen. */
    public boolean i() {
        return showPaywallFirst;
    }
}
