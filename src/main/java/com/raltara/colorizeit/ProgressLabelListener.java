/*
 * Shows a seek bar's value in a TextView as a one-based number.
 */
package com.raltara.colorizeit;

import android.widget.SeekBar;
import android.widget.TextView;

// Event handler to update a TextView with changes
// to the value of the attached SeekBar
public final class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener
{
    private final TextView labelView;

    public ProgressLabelListener(TextView view)
    {
        labelView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is zero-based, so progress 34 shows "35"; this matches SettingsActivity, which
        // saves progress + 1.
        labelView.setText(Integer.toString(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
