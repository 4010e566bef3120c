/*
 * On the positive button, stores the typing field's text in a string set kept in private shared
 * preferences under one resource string, which is both the file name and the key. The listener
 * ignores other buttons, and it toasts either success or the reached limit.
 */
package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.xequalz.akuru.R;

import java.util.HashSet;
import java.util.Set;

class SaveListDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SaveListDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final SharedPreferences pref = activity
                    .getSharedPreferences(
                            activity.getString(R.string.sharedpref_savelist), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // Work on a copy; the set returned by getStringSet must not be modified
            final Set<String> set = new HashSet<>(pref.getStringSet(
                    activity.getString(R.string.sharedpref_savelist), new HashSet<>()));
            // The limit is tested before adding, so 15 saved texts still let one more in, giving
            // 16. Re-saving an existing text keeps the same size.
            if (set.size() <= 15) {
                set.add(activity.typeLayout
                        .getText().toString());
                editor.putStringSet(
                        activity.getString(R.string.sharedpref_savelist), set);
                // commit writes synchronously before returning, so the success toast follows the
                // stored change.
                editor.commit();
                Toast.makeText(activity, R.string.save_msg,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.save_max_allowed_msg,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
