// Stand-in for the premium library's paywall: it shows the configured layout and sells nothing.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import e7.g_2;

public class StartLikeProActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(g_2.a_2.a().configuration.startLikeProLayouts[0]);
    }
}
