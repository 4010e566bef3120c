/*
 * Drives saving on the main activity and reads the result from the shared preferences file named
 * by sharedpref_savelist, which holds the saved texts as one string set under the same key. The
 * save helper types text, asks to save by menu or button, presses one dialog button and runs the
 * looper. Tests then read the set back, covering empty text, the 16-text limit, duplicates and the
 * No answer.
 */
package com.belnetia.akuru.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.xequalz.akuru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Saving typed text from the main screen, by its menu item and by its button. */
@RunWith(RobolectricTestRunner.class)
public class SaveTextTest {

    private MainActivity activity;
    private SharedPreferences prefs;
    private String key;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        key = activity.getString(R.string.sharedpref_savelist);
        // Mode 0 is MODE_PRIVATE. The activity must use this same file name and key for these
        // reads to see its writes.
        prefs = activity.getSharedPreferences(key, 0);
    }

    private Set<String> saved() {
        // An empty set stands for nothing saved yet.
        return prefs.getStringSet(key, new HashSet<>());
    }

    /** Types text, asks to save it by the menu item or the button, and answers the dialog. */
    private void save(String text, boolean byMenu, int answer) {
        activity.typeLayout.setText(text);
        if (byMenu)
            shadowOf(activity).clickMenuItem(R.id.action_save);
        else
            activity.onclickSave(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // getButton takes the DialogInterface constants, so answer is BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        dialog.getButton(answer).performClick();
        // Idling lets any write or toast posted by the button's handler run before the test checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void yesSavesTheTextByMenuAndByButton() {
        save("මල්", true, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.save_msg), toast());
        save("ගල්", false, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Set.of("මල්", "ගල්"), saved());
    }

    @Test
    public void emptyTextIsNotOfferedForSaving() {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(activity.getString(R.string.empty_save_msg), toast());
        activity.onclickSave(null);
        assertEquals(activity.getString(R.string.empty_save_msg), toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void atSixteenSavedTextsTheNextIsRefusedBothWays() {
        for (boolean byMenu : new boolean[] {true, false}) {
            Set<String> fifteen = new HashSet<>();
            for (int i = 0; i < 15; i++)
                fifteen.add("word" + i);
            // commit writes synchronously, so the activity sees fifteen texts before the next
            // save. Rewriting the set on each pass also resets the 16 left by the first pass.
            prefs.edit().putStringSet(key, fifteen).commit();

            save("sixteenth", byMenu, DialogInterface.BUTTON_POSITIVE);
            assertEquals(16, saved().size());
            // Sixteen is the cap: the sixteenth text was accepted, and the seventeenth is refused
            // with a toast, leaving the set at 16.
            save("seventeenth", byMenu, DialogInterface.BUTTON_POSITIVE);
            assertEquals(activity.getString(R.string.save_max_allowed_msg), toast());
            assertEquals(16, saved().size());
        }
    }

    @Test
    public void aDuplicateIsStoredOnceAndNoStoresNothing() {
        save("මල්", false, DialogInterface.BUTTON_POSITIVE);
        // A string set keeps each text once, so saving the same text again leaves one entry.
        save("මල්", false, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Set.of("මල්"), saved());

        save("ගල්", false, DialogInterface.BUTTON_NEGATIVE);
        save("ගල්", true, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Set.of("මල්"), saved());
    }
}
