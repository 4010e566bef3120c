/*
 * Robolectric tests for ActivityHelper's rate prompt, reached by launching MainActivity
 * repeatedly, and for VolumeDialog through MainActivity's volume menu item. Preferences persist
 * across the launches within one test, so the launch count builds up. ShadowDialog.getLatestDialog
 * shows whether a launch opened a new prompt. The helpers launch, press a prompt button, and
 * search a dialog's views for the SeekBar.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.belnetia.akuru.activity.MainActivity;
import com.xequalz.akuru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt that MainActivity sets up, and the volume dialog of its menu. */
@RunWith(RobolectricTestRunner.class)
public class RateAndVolumeTest {

    private static MainActivity launch() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Launches until the prompt shows, and returns the launch that shows it. */
    private static MainActivity launchUntilPrompt() {
        // With LAUNCHES_UNTIL_PROMPT at 5, launches 1 to 4 must open no dialog and the fifth must
        // show one.
        for (int i = 1; i < ActivityHelper.LAUNCHES_UNTIL_PROMPT; i++) {
            launch();
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity activity = launch();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void press(int button) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(button).performClick();
        // Each button pressed in these tests must close the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndThePromptNeverReturns() {
        MainActivity activity = launchUntilPrompt();
        press(R.id.rate);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The rate button opens the store's market URI for the app's package.
        assertEquals("market://details?id=com.xequalz.akuru", store.getDataString());

        Dialog answered = ShadowDialog.getLatestDialog();
        launch();
        // A new prompt would replace the latest dialog, so getting the same object back means the
        // launch showed nothing.
        assertSame(answered, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterLetsThePromptReturnAndNoThanksStopsIt() {
        launchUntilPrompt();
        press(R.id.rate_later);
        Dialog later = ShadowDialog.getLatestDialog();
        launch();
        // After "later" the count keeps rising, so the sixth launch shows a fresh prompt.
        assertNotSame(later, ShadowDialog.getLatestDialog());

        press(R.id.rate_no_thanks);
        Dialog declined = ShadowDialog.getLatestDialog();
        launch();
        assertSame(declined, ShadowDialog.getLatestDialog());
    }

    /**
     * Depth-first search of the view tree, needed because VolumeDialog adds its bar without an id.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar)
            return (SeekBar) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void theVolumeItemsBarSetsTheMusicVolume() {
        MainActivity activity = launch();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Sets a known starting volume so the bar's initial progress can be checked against it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);

        shadowOf(activity).clickMenuItem(R.id.action_volume);
        SeekBar bar = findSeekBar(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, bar.getProgress());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // Setting progress from code still fires onProgressChanged, so the stream volume follows
        // the bar.
        bar.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
