/*
 * Shows an alert with the given title and message and a single OK button that only dismisses it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogUtils {
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
