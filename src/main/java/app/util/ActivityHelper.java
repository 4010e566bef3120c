/*
 * Keeps a launch counter in the "apprater" preferences and shows a three-button rate dialog once
 * the count reaches LAUNCHES_UNTIL_PROMPT. setUp runs once per launch. It returns early once the
 * "dontshowagain" flag is set. Otherwise it increments and commits the count, then passes the same
 * editor to showRateDialog so the button listeners can record the answer.
 */
package app.util;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.xequalz.akuru.R;

/**
 * Counts launches and, from LAUNCHES_UNTIL_PROMPT on, asks the user to rate the app until the user
 * rates it or declines.
 */
public class ActivityHelper {

    static final String PREFERENCES = "apprater";
    static final String LAUNCH_COUNT = "launch_count";
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void setUp(AppCompatActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFERENCES, 0);
        // RateClickListener and DontShowAgainListener store this once the user has answered.
        if (prefs.getBoolean("dontshowagain", false))
            return;

        SharedPreferences.Editor editor = prefs.edit();
        // The count starts at 0 when absent, so the first launch stores 1. With the limit of 5,
        // the fifth launch is the first to show the prompt, and each later launch shows it again
        // until the flag is set.
        int launchCount = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        editor.putInt(LAUNCH_COUNT, launchCount);
        editor.commit();

        if (launchCount >= LAUNCHES_UNTIL_PROMPT)
            showRateDialog(activity, editor);
    }

    static void showRateDialog(AppCompatActivity activity, SharedPreferences.Editor editor) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.rate_title);
        dialog.setContentView(R.layout.dialog_rate);

        dialog.findViewById(R.id.rate).setOnClickListener(new RateClickListener(activity, editor, dialog));
        dialog.findViewById(R.id.rate_later).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.rate_no_thanks).setOnClickListener(new DontShowAgainListener(editor, dialog));
        dialog.show();
    }
}
