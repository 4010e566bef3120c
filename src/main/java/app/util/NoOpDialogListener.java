/*
 * A dialog button listener that does nothing, so pressing the button only closes the dialog.
 */
package app.util;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
