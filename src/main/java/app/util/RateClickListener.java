/*
 * Opens the app's store page through a market: link. It then stores true under the dontshowagain
 * key when an editor is given and closes the dialog, the same close-out that DontShowAgainListener
 * does.
 */
package app.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    RateClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // ACTION_VIEW on a market: URI needs an app that handles that scheme; without one,
            // startActivity throws ActivityNotFoundException, which is caught below.
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=com.xequalz.akuru")));
        } catch (ActivityNotFoundException e) {
            // No store app to open the link: the choice is still kept and the dialog closed.
        }
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();

    }
}
