/*
 * Click handler on the settings upgrade row that starts StartLikeProActivity as a plain activity,
 * with no result asked back.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.raltara.colorizeit.SettingsActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

/** Opens the paywall. */
public final class UpgradeClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public UpgradeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, StartLikeProActivity.class));
    }
}
