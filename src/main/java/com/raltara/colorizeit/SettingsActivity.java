/*
 * A settings screen backed by the "preferences" SharedPreferences. onCreate restores the expert
 * switch and wires the buttons, onResume restores the render factor and shows the premium state,
 * and onPause writes both values back. Because the seek bar is only looked up in onResume, onPause
 * depends on onResume having run first, which the activity lifecycle guarantees.
 */
package com.raltara.colorizeit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import listeners.ClearDataClickListener;
import listeners.DeveloperEmailClickListener;
import listeners.JustColorizeItClickListener;
import listeners.RestoreClickListener;
import listeners.SettingsLayoutListener;
import listeners.UpgradeClickListener;
import listeners.VerifyClickListener;

import utils.PremiumUtils;

public class SettingsActivity extends AppCompatActivity
{
	public static final int DEFAULT_CODE = 0;
	/**
	 * Assigned in onCreate and reused by onPause and onResume.
	 */
	public SharedPreferences prefs;
	/**
	 * Assigned in onResume rather than onCreate; onPause reads it.
	 */
	public SeekBar renderFactor;
	public SwitchCompat expertMode;
	public SettingsLayoutListener layoutListener = null;
	public TextView upgrade;
	public TextView restore;
	public TextView verify_status;
	public View divider;
	public View divider2;

	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();
		// Runs after the default back handling, including when the toolbar's up arrow is tapped.
		PremiumUtils.onBackPressed(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		// Setup ActionBar
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar is non-null here because the toolbar was installed on the line
		// above.
		actionBar.setTitle(getString(R.string.action_settings));
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Get user's expert choice
		prefs = getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
		boolean expert = prefs.getBoolean("expert", false);

		// Update UI with user's choice
		expertMode = findViewById(R.id.expertSwitch);
		expertMode.setChecked(expert);

        // Listen for layout passes of the render factor setting
        LinearLayout settingsLayout = findViewById(R.id.render_factor_setting);
        LinearLayout expertLayout = findViewById(R.id.expertSetting);
        // The listener gets both layouts and the stored expert flag, and is registered for every
        // global layout pass of the render factor layout.
        layoutListener = new SettingsLayoutListener(this, settingsLayout, expertLayout, expert);
        settingsLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        upgrade =  findViewById(R.id.upgrade_button);
        restore =  findViewById(R.id.restore_button);
        verify_status = findViewById(R.id.verify_button);
        divider = findViewById(R.id.divider);
        divider2 = findViewById(R.id.divider2);

        TextView justColorizeIt = findViewById(R.id.just_colorize_it);
        TextView developerEmail = findViewById(R.id.developer_email);
        TextView clearUserData = findViewById(R.id.clear_data);

        upgrade.setOnClickListener(new UpgradeClickListener(this));
        restore.setOnClickListener(new RestoreClickListener(this, DEFAULT_CODE));
        verify_status.setOnClickListener(new VerifyClickListener(this, DEFAULT_CODE));
        justColorizeIt.setOnClickListener(new JustColorizeItClickListener(this, DEFAULT_CODE));
		developerEmail.setOnClickListener(new DeveloperEmailClickListener(this));
		clearUserData.setOnClickListener(new ClearDataClickListener(this));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// The up arrow enabled above is routed through onBackPressed, so it takes the same
		// PremiumUtils path as the back key.
		if (item.getItemId() == android.R.id.home)
			onBackPressed();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause()
	{
		// Retrieve user's settings before leaving the activity
		SharedPreferences.Editor editor = prefs.edit();
		// Stored one-based: seek bar progress 34 is saved as 35, and onResume subtracts 1 again.
		editor.putInt("renderFactor", renderFactor.getProgress() + 1);
		editor.putBoolean("expert", expertMode.isChecked());
		// apply writes asynchronously, so leaving the screen is not blocked.
		editor.apply();

		// Carry on
		super.onPause();
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();

        // Restore user's previous configurations (default render factor is 35)
        int factor = prefs.getInt("renderFactor", 35);
        renderFactor = findViewById(R.id.renderFactor);
        TextView factorText = findViewById(R.id.textView);
        renderFactor.setProgress(factor - 1);
        // The label is set by hand because the listener is attached only after setProgress, so it
        // does not see the initial value.
        factorText.setText(Integer.toString(factor));

        renderFactor.setOnSeekBarChangeListener(new ProgressLabelListener(factorText));

		// Show verification status
		if(PremiumUtils.isPremium()) { // Pro
			upgrade.setVisibility(View.GONE);
			restore.setVisibility(View.GONE);
			verify_status.setText(getString(R.string.verify_options));
			divider.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
		} else {
			upgrade.setVisibility(View.VISIBLE);
			restore.setVisibility(View.VISIBLE);
			verify_status.setText(getString(R.string.verify_status));
			divider.setVisibility(View.VISIBLE);
			divider2.setVisibility(View.VISIBLE);
		}
	}
}
