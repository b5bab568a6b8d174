/*
 * Click handler that builds a mailto: URI from the developer_email string and starts an
 * ACTION_SENDTO intent. That intent is offered to mail apps rather than to every share target.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raltara.colorizeit.R;
import com.raltara.colorizeit.SettingsActivity;

/** Writes an e-mail to the developer. */
public final class DeveloperEmailClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public DeveloperEmailClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.developer_email))));
    }
}
