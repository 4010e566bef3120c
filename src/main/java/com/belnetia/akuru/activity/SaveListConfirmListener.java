/*
 * Handles the save dialog's positive button, and ignores every other button. It adds the typing
 * field's text to a string set kept in private shared preferences. The same string resource names
 * both the preference file and the key. A toast then reports either that the text was saved or
 * that the limit was reached.
 */
package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.xequalz.akuru.R;

import java.util.HashSet;
import java.util.Set;

class SaveListConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SaveListConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final SharedPreferences pref = activity.getSharedPreferences(
                    activity.getString(R.string.sharedpref_savelist), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Work on a copy; the set returned by getStringSet must not be modified
            final Set<String> set = new HashSet<>(pref.getStringSet(
                    activity.getString(R.string.sharedpref_savelist), new HashSet<>()));

            // The size is checked before adding, so a set of 15 still accepts one more and grows
            // to 16, and from 16 on every save is refused. Adding a text that is already in the
            // set leaves its size unchanged.
            if (set.size() <= 15) {
                set.add(activity.typeLayout
                        .getText().toString());
                editor.putStringSet(
                        activity.getString(R.string.sharedpref_savelist), set);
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
