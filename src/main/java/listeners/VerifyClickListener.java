/*
 * Click handler that asks PremiumUtils at click time, not at construction, and shows premium_yes
 * or premium_no in a short toast. This way it reflects a purchase made while the screen is open.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.raltara.colorizeit.R;
import com.raltara.colorizeit.SettingsActivity;

import utils.PremiumUtils;

/** Tells whether the app is premium. */
public final class VerifyClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public VerifyClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, PremiumUtils.isPremium() ? R.string.premium_yes : R.string.premium_no, Toast.LENGTH_SHORT).show();
    }
}
