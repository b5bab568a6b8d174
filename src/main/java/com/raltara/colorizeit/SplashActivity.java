/*
 * A splash screen built on PHSplashActivity. When h is called, it opens StartLikeProActivity or
 * FullscreenActivity depending on i(), then finishes so the splash screen is not left on the back
 * stack.
 */
package com.raltara.colorizeit;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import v7.b0_2;

import x7.k_2;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends PHSplashActivity {
    @Override
    public final void h(@NonNull b0_2<k_2> onEnd) {
        if (i()) {
            startActivity(new Intent(this, StartLikeProActivity.class));
        } else {
            Intent intent = new Intent(this, FullscreenActivity.class);
            // FullscreenActivity receives a "from_splash" flag and the action of the intent that
            // started the splash screen.
            intent.putExtra("from_splash", true);
            intent.setAction(getIntent().getAction());
            startActivity(intent);
        }
        finish();
    }
}
