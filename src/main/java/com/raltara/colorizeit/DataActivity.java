/*
 * Shows the activity_data layout and immediately opens a dialog asking the user to confirm
 * clearing user data. The confirm and cancel buttons each get a listener built with this activity
 * and DEFAULT_FLAG.
 */
package com.raltara.colorizeit;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import e7.g_2;

import listeners.DialogClickListener;
import listeners.DialogCancelListener;

public class DataActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call runs before super.onCreate.
        g_2.a_2.a().f();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.clear_user_data_warning_text))
                .setTitle(getString(R.string.clear_user_data))
                .setPositiveButton(getString(R.string.confirm_text).toUpperCase(), new DialogClickListener(this, DEFAULT_FLAG))
                .setNegativeButton(getString(R.string.cancel_text).toUpperCase(), new DialogCancelListener(this, DEFAULT_FLAG))
                .show();
    }
}
