/*
 * Handles a broadcast whose extras hold ComponentName values. For each extra it resolves the app's
 * label and checks the component name and the label for "twitter" or "instagram". Whichever branch
 * matches, the same three flags in "preferences" are set to true, so any extra that resolves sets
 * them.
 */
package com.raltara.colorizeit;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Objects;

public class SocialNetworkReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast with no extras throws NullPointerException here, before the loop.
        Objects.requireNonNull(extras);
        for (String key : extras.keySet()) {
            // Each key is handled in its own try, so a value that is not a ComponentName, or a
            // package that cannot be found, is logged and the loop moves on to the next key.
            try {
                ComponentName component = (ComponentName) intent.getExtras().get(key);
                PackageManager packageManager = context.getPackageManager();
                // getApplicationLabel returns a CharSequence; if it is not a String, the cast
                // throws and the catch below handles it.
                String appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA));

                // The label is lower-cased first, so "Twitter" also matches.
                if (component.flattenToString().contains("twitter") || appName.toLowerCase().contains("twitter")) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("insta-used", true);
                    editor.putBoolean("twitter-used", true);
                    editor.putBoolean("remove-watermark", true);
                    editor.apply();
                }
                else if (component.flattenToString().contains("instagram") || appName.toLowerCase().contains("instagram")) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("insta-used", true);
                    editor.putBoolean("twitter-used", true);
                    editor.putBoolean("remove-watermark", true);
                    editor.apply();
                }
                else {
                    SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("insta-used", true);
                    editor.putBoolean("twitter-used", true);
                    editor.putBoolean("remove-watermark", true);
                    editor.apply();
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
