/*
 * Positive-button handler for DataActivity's dialog: it empties the private "preferences" file and
 * then finishes.
 */
package listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.raltara.colorizeit.DataActivity;

/** Confirms clearing: drops everything saved in "preferences", then closes. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    private final DataActivity activity;

    public DialogClickListener(DataActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply() changes the in-memory copy at once and writes the file in the background. This
        // means later reads in the same process already see the file as empty.
        activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().apply();
        activity.finish();
    }
}
