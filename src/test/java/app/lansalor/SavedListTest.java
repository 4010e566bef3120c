/*
 * Robolectric tests of SaveActivity's list of saved texts. setUp writes one word into the
 * preference set named by sharedpref_savelist before the activity starts, so the adapter has
 * exactly one row. The tests drive the row's play and delete controls directly. They signal
 * SoundPool loads by hand and idle the looper through the 700 ms gap between sounds.
 */
package app.lansalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnetia.akuru.activity.SaveActivity;
import com.xequalz.akuru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The saved-words screen: listing, playing and deleting saved texts. */
@RunWith(RobolectricTestRunner.class)
public class SavedListTest {

    private SharedPreferences prefs;
    private String key;
    private SaveActivity activity;
    private SavedListAdapter adapter;
    private ListView list;

    @Before
    public void setUp() {
        // The same string names both the preferences file and the set stored inside it.
        key = RuntimeEnvironment.getApplication().getString(R.string.sharedpref_savelist);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(key, 0);
        // commit writes synchronously, so the set is in place before setupActivity reads it.
        prefs.edit().putStringSet(key, Set.of("මල්")).commit();
        activity = Robolectric.setupActivity(SaveActivity.class);
        list = activity.findViewById(R.id.mylist);
        adapter = (SavedListAdapter) list.getAdapter();
    }

    /**
     * Builds a fresh row with no convertView on each call. Its clicks act on the one shared
     * adapter.
     */
    private View row() {
        return adapter.getView(0, null, list);
    }

    /**
     * Clicks delete, answers the confirm dialog with the given button, then idles so any posted
     * work runs.
     */
    private void answerDelete(int answer) {
        row().findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedTexts() {
        assertEquals(1, adapter.getCount());
        assertEquals("මල්", ((TextView) row().findViewById(R.id.my_string)).getText().toString());
    }

    @Test
    public void playingAWordDisablesItsIconUntilItsSoundsHavePlayed() {
        ImageView play = row().findViewById(R.id.play);
        play.performClick();
        assertFalse(play.isEnabled());
        assertEquals(R.drawable.play_arrow_disabled, shadowOf(play.getDrawable()).getCreatedFromResId());

        // මල් is two sounds; each step loads its sound into a new pool.
        SoundPool first = adapter.sp;
        // Robolectric's SoundPool never finishes a load by itself, so the test reports the load of
        // s32, which both sounds of මල් use here.
        shadowOf(first).notifyResourceLoaded(R.raw.s32, true);
        // The next sound waits 700 ms for this one without holding up the screen.
        assertSame(first, adapter.sp);
        // After the 700 ms gap a new pool exists for the second sound, and play stays disabled
        // until that sound has played too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(play.isEnabled());
        shadowOf(adapter.sp).notifyResourceLoaded(R.raw.s32, true);
        assertTrue(shadowOf(adapter.sp).wasResourcePlayed(R.raw.s32));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The icon and enabled state come back only after the gap that follows the last sound.
        assertTrue(play.isEnabled());
        assertEquals(R.drawable.play_arrow, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void yesDeletesTheWordAndReopensTheScreen() {
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        // The stored set is now empty rather than removed.
        assertEquals(new HashSet<>(), prefs.getStringSet(key, null));
        // Deleting finishes the screen and starts SaveActivity again, which shows the shorter
        // list.
        assertTrue(activity.isFinishing());
        assertEquals(SaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noKeepsTheWord() {
        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Set.of("මල්"), prefs.getStringSet(key, null));
        // No leaves both the stored set and the screen as they were.
        assertFalse(activity.isFinishing());
    }
}
