/*
 * Click handler on the settings restore row. Its work follows from one boolean: the result of
 * restorePurchases.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.raltara.colorizeit.R;
import com.raltara.colorizeit.SettingsActivity;

import e7.g_2;

/** Restores earlier purchases, tells the outcome and shows the premium rows again. */
public final class RestoreClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public RestoreClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The returned boolean picks both the toast text and whether the settings screen is
        // rebuilt.
        boolean premium = g_2.a_2.a().restorePurchases();
        Toast.makeText(activity, premium ? R.string.restore_done : R.string.restore_none, Toast.LENGTH_SHORT).show();
        if (premium) {
            // recreate runs SettingsActivity's onCreate again, so its rows are laid out for the
            // new premium state. When nothing was restored, the screen stays as it is.
            activity.recreate();
        }
    }
}
