/*
 * Builds the main activity under Robolectric and exercises it through its fields and handlers. The
 * tests cover the 52-cell letter grid and the popups a tapped cell opens, editing at the cursor,
 * sound playback through SoundPool, SoundResolver's grouping, the visit counter and ad, sharing,
 * and the menu. Playback is stepped by advancing the main looper by hand. Small helpers read the
 * typed text, the grid, the latest popup and the resource a cell's background came from, so tests
 * compare what was drawn against R.drawable ids.
 */
package com.belnetia.akuru.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.xequalz.akuru.R;

import app.util.ResourceHelper;
import app.util.SoundResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The main screen: the letter keyboard, its popups, editing, playing, visits, ads, sharing and menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The system reports focus once the window shows; popups are placed from it.
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    private String typed() {
        return activity.typeLayout.getText().toString();
    }

    private GridView grid() {
        return activity.findViewById(R.id.base_letter_grid);
    }

    /**
     * Robolectric records popups on the application's shadow, so this returns the most recent
     * popup even after it was dismissed. It returns null before any popup opened.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Asserts that the popup is still showing before reading its grid. A tap that was expected to
     * open a new popup therefore fails here if only an old, dismissed one exists.
     */
    private GridView popupGrid() {
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.more_letter_grid);
    }

    private static int backgroundOf(Adapter adapter, int position, GridView parent) {
        View cell = adapter.getView(position, null, parent);
        // A cell with no background counts as 0. Otherwise the drawable's shadow gives the
        // resource id it was created from.
        return cell.getBackground() == null ? 0 : shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    @Test
    public void gridShowsTheLettersOnTheirBackgrounds() {
        Adapter adapter = grid().getAdapter();
        assertEquals(52, adapter.getCount());
        assertEquals("අ", adapter.getItem(0));
        assertEquals("ක", adapter.getItem(12));
        // Positions 0, 40 and 51 sample the three backgrounds: red at the first cell, the special
        // background at 40, and blue on the last cell.
        assertEquals(R.drawable.red_bg, backgroundOf(adapter, 0, grid()));
        assertEquals(R.drawable.special_letter_bg, backgroundOf(adapter, 40, grid()));
        assertEquals(R.drawable.blue_bg, backgroundOf(adapter, 51, grid()));
    }

    @Test
    public void tappingAVowelOrSignTypesItAtTheCursorAndSoundsIt() {
        activity.typeLayout.setText("ක");
        activity.typeLayout.setSelection(0);
        // A null view with a position and id is enough to drive the grid's item-click listener as
        // a tap would.
        grid().performItemClick(null, 0, 0);
        assertEquals("අක", typed());
        // SoundPool loads asynchronously and a sound is played only after its load is reported.
        // The test therefore reports s32 loaded before checking that it played.
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.s32, true);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s32));

        // Position 33 is one of the special signs, so it is typed at once and opens no popup. The
        // cursor moved past the first insert, so "අක" with the cursor at 1 becomes "අඃක".
        grid().performItemClick(null, 33, 33);
        assertEquals("අඃක", typed());
        assertNull(latestPopup());
    }

    @Test
    public void tappingAConsonantOffersItsFormsAndTypesTheChosenOne() {
        // Position 12 is ක, a consonant. Tapping it opens a popup of its 15 forms instead of
        // typing; the last form, ">", leads to more forms.
        grid().performItemClick(null, 12, 12);
        GridView forms = popupGrid();
        Adapter adapter = forms.getAdapter();
        assertEquals(15, adapter.getCount());
        assertEquals("කා", adapter.getItem(2));
        assertEquals(">", adapter.getItem(14));
        assertEquals(R.drawable.blue_bg, backgroundOf(adapter, 0, forms));

        forms.performItemClick(null, 2, 2);
        assertEquals("කා", typed());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void moreFormsOpensTheCompoundFormsWhoseChoiceIsTyped() {
        grid().performItemClick(null, 12, 12);
        PopupWindow forms = latestPopup();
        // The text size of a cell in the first popup is taken here, for the size comparison made
        // against the compound popup below.
        float formSize = ((TextView) popupGrid().getAdapter().getView(0, null, popupGrid())).getTextSize();
        // Choosing ">" closes the forms popup without typing and opens the compound popup, so
        // popupGrid now reads the new window.
        popupGrid().performItemClick(null, 14, 14);
        assertFalse(forms.isShowing());
        assertEquals("", typed());

        GridView compound = popupGrid();
        assertEquals(21, compound.getAdapter().getCount());
        // The compound form holds a zero-width joiner (U+200D) after the virama, and that joiner
        // is part of the typed text.
        assertEquals("ක්\u200Dය", compound.getAdapter().getItem(5));
        assertEquals(0, backgroundOf(compound.getAdapter(), 5, compound));
        // Compound forms are longer, so they are drawn smaller than the forms of the first popup.
        assertTrue(((TextView) compound.getAdapter().getView(5, null, compound)).getTextSize() < formSize);
        compound.performItemClick(null, 5, 5);
        assertEquals("ක්\u200Dය", typed());
    }

    @Test
    public void popupBackgroundsAndTheExtraLettersCell() {
        // Above position 33 the forms take the red background instead of the cell's own.
        grid().performItemClick(null, 34, 34);
        GridView forms = popupGrid();
        assertEquals(R.drawable.red_bg, backgroundOf(forms.getAdapter(), 0, forms));
        assertEquals("ඟ", forms.getAdapter().getItem(0));

        // The last cell lists the letters the grid lacks, on no background of their own.
        grid().performItemClick(null, 51, 51);
        GridView extra = popupGrid();
        assertEquals(13, extra.getAdapter().getCount());
        assertEquals("ඍ", extra.getAdapter().getItem(0));
        assertEquals(0, backgroundOf(extra.getAdapter(), 0, extra));
        extra.performItemClick(null, 0, 0);
        assertEquals("ඍ", typed());
    }

    @Test
    public void editingButtonsWorkAtTheCursor() {
        activity.typeLayout.setText("අම");
        activity.typeLayout.setSelection(1);
        // With "අම" and the cursor at 1, a space is inserted between the letters. Clear then
        // removes the one character before the cursor, the space, giving "අම" again.
        activity.addSpace(null);
        assertEquals("අ ම", typed());

        activity.clear(null);
        assertEquals("අම", typed());

        activity.onClickPlaySound(null);
        SoundPool playing = activity.soundPool;
        shadowOf(playing).notifyResourceLoaded(R.raw.s32, true);
        // clearAll runs while the first sound is still pending. It must therefore re-enable play
        // itself instead of waiting for the sequence to end.
        activity.clearAll(null);
        assertEquals("", typed());
        assertTrue(activity.playButton.isEnabled());
        // Clearing stops the sounds still to come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertSame(playing, activity.soundPool);
    }

    @Test
    public void playingEmptyTextIsRefused() {
        activity.onClickPlaySound(null);
        assertEquals("Enter text to play.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.soundPool);
        assertTrue(activity.playButton.isEnabled());
    }

    @Test
    public void playDisablesTheButtonUntilEverySoundHasPlayed() {
        // "මල්" resolves to two sounds (see the resolver test), so playback takes two steps of 700
        // ms each.
        activity.typeLayout.setText("මල්");
        activity.onClickPlaySound(null);
        assertFalse(activity.playButton.isEnabled());
        assertEquals(R.drawable.play_btn_disabled, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());

        SoundPool first = activity.soundPool;
        shadowOf(first).notifyResourceLoaded(R.raw.s32, true);
        // The next sound waits 700 ms for this one without holding up the screen.
        assertSame(first, activity.soundPool);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Each step gets a fresh SoundPool, so every check reads activity.soundPool as it is at
        // that moment.
        assertNotSame(first, activity.soundPool);
        assertFalse(activity.playButton.isEnabled());
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.s32, true);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s32));
        // The button comes back only after the last sound's 700 ms wait, not when that sound is
        // played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(activity.playButton.isEnabled());
        assertEquals(R.drawable.play_btn, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void soundResolverGroupsALetterWithItsSignsAndFallsBackToS32() {
        // The letter and its sign form one group, so "කා" yields a single id. That group has no
        // sound of its own and falls back to s32.
        List<Integer> ids = SoundResolver.toRawResourceIds("කා", ResourceHelper.signCodes, activity);
        assertEquals(List.of(R.raw.s32), ids);
        assertEquals(2, SoundResolver.toRawResourceIds("මල්", ResourceHelper.signCodes, activity).size());
        // The joiner is dropped, and leaves no sound of its own behind.
        assertEquals(2, SoundResolver.toRawResourceIds("ක්\u200Dය", ResourceHelper.signCodes, activity).size());
        // ක, the space and ග give three ids, so a space produces a sound of its own.
        assertEquals(3, SoundResolver.toRawResourceIds("ක ග", ResourceHelper.signCodes, activity).size());
    }

    @Test
    public void specialCodesAreTheVowelsAndTheTwoSigns() {
        // Codes 0 to 11, 32 and 33 are special. The checks sit on each border (11/12, 31/32,
        // 33/34) and on -1 below the range.
        assertTrue(activity.isSpecialCode(0));
        assertTrue(activity.isSpecialCode(11));
        assertFalse(activity.isSpecialCode(12));
        assertFalse(activity.isSpecialCode(31));
        assertTrue(activity.isSpecialCode(32));
        assertTrue(activity.isSpecialCode(33));
        assertFalse(activity.isSpecialCode(34));
        assertFalse(activity.isSpecialCode(-1));
    }

    @Test
    public void freeBuildCountsVisitsAndLoadsTheAd() {
        // Robolectric resets shared preferences between tests, so this first launch counts 1. The
        // count is stored as a string.
        assertEquals("1", ResourceHelper.getPreference("homeCount", activity));
        AdView adView = activity.findViewById(R.id.ad_view);
        assertTrue(adView.isLoading());

        // A second launch reads and bumps the same preference, so the count carries across
        // activities.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("2", ResourceHelper.getPreference("homeCount", activity));
    }

    @Test
    public void shareThanksOffersTheStoreLinkAndReportsTheOutcome() {
        shadowOf(activity).clickMenuItem(R.id.action_fb);
        assertEquals(activity.getString(R.string.thankSharinConsidergMsg), ShadowToast.getTextOfLatestToast());

        // The chooser wraps the real send intent, so that intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.xequalz.akuru",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // The chooser's RESULT_OK must reach the registered share callback for the toast to change
        // to the thank-you message.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.thankSharingMsg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        // The two arrays are paired by index: each menu item must start the screen at the same
        // position.
        int[] items = {R.id.action_view_list, R.id.action_alphabet, R.id.action_lansalor, R.id.action_donation};
        Class<?>[] screens = {SaveActivity.class, AlphabetActivity.class, LansalorActivity.class, DonationActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
