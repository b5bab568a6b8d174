/*
 * Click handler for a settings row that starts DataActivity, whose dialog does the actual
 * clearing. It keeps the settings screen only to start the intent from it.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.raltara.colorizeit.DataActivity;
import com.raltara.colorizeit.SettingsActivity;

/** Opens the screen that clears the user's data. */
public final class ClearDataClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public ClearDataClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DataActivity.class));
    }
}
