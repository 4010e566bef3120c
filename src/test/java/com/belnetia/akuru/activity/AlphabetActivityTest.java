/*
 * Robolectric tests of AlphabetActivity, opened the way a user opens it. MainActivity's alphabet
 * menu item records an intent, which then builds and sets up the activity. The 300 ms media info
 * lets the fake players start. The tests check the page count and first page, that settling on a
 * page plays a sound and frees the previous player, and the share item's toast, chooser and cancel
 * message.
 */
package com.belnetia.akuru.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.xequalz.akuru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The alphabet pager, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

    private AlphabetActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_alphabet);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // clickMenuItem only records the started intent, so the activity is built from that intent
        // by hand.
        activity = Robolectric.buildActivity(AlphabetActivity.class, opened).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void opensOnTheFirstLetter() {
        // 51 pages: the grid's letter names less their final "more" entry.
        assertEquals(51, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Page 0 is the pager's first child.
        assertEquals("අ", ((TextView) pager.getChildAt(0)).getText().toString());
    }

    @Test
    public void settlingOnAPagePlaysItsLetter() {
        pager.setCurrentItem(1);
        // Settling on page 1 starts a player for that page.
        assertTrue(activity.mediaPlayer.isPlaying());
        // ආ has no sound of its own, so it sounds as s32.
        assertEquals(R.raw.s32, activity.soundResIds[1]);

        // The next page stops and frees the last page's player.
        MediaPlayer previous = activity.mediaPlayer;
        pager.setCurrentItem(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void shareThanksAndOffersTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.action_fb);
        assertEquals(activity.getString(R.string.thankSharinConsidergMsg), ShadowToast.getTextOfLatestToast());
        // The share shows up as a chooser started for result, wrapping a send intent whose text is
        // the store link.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.xequalz.akuru",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // The canceled result goes through onActivityResult to the share callback, which shows the
        // cancel toast.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.cancelSharingMsg), ShadowToast.getTextOfLatestToast());
    }
}
