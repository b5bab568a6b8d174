/*
 * Click handler that opens a market: details URI for the running package name. The id is read at
 * run time, so it always matches the installed package.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raltara.colorizeit.SettingsActivity;

/** Opens the app's own store page. */
public final class JustColorizeItClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public JustColorizeItClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
