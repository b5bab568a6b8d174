/*
 * Negative-button handler for DataActivity's dialog: it finishes the activity and writes nothing,
 * so the saved preferences stay as they were.
 */
package listeners;

import android.content.DialogInterface;

import com.raltara.colorizeit.DataActivity;

/** Cancels clearing: closes and keeps the data. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    private final DataActivity activity;

    public DialogCancelListener(DataActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
