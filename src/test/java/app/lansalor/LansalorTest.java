/*
 * Robolectric tests of LansalorActivity. It starts on HomeFragment with 18 sign buttons under one
 * parent. A sign button replaces the fragment in fragmentContainer with a LansalorFragment for
 * that sign, and back walks the stack to home and then out. The helpers click a button, idle the
 * main looper so the fragment transaction runs, and return the shown fragment. The sound tests
 * rely on setUp's fixed 300 ms media length to idle past the end of a word's sound.
 */
package app.lansalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.util.ResourceHelper;

import com.belnetia.akuru.activity.LansalorActivity;
import com.google.android.gms.ads.AdView;
import com.xequalz.akuru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The vowel-sign lessons: the home page, a page per sign, and the words' sounds. */
@RunWith(RobolectricTestRunner.class)
public class LansalorTest {

    /**
     * Replaced in recreatingKeepsTheOpenPage by the instance that the controller builds and
     * recreates.
     */
    private LansalorActivity activity;

    @Before
    public void setUp() {
        // Robolectric plays no audio: every sound lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // setupActivity takes the activity through create, start and resume, so the home page is
        // in place.
        activity = Robolectric.setupActivity(LansalorActivity.class);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * performClick only queues the fragment transaction, and idling runs it before the lookup. The
     * cast fails if home is still shown.
     */
    private LansalorFragment open(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (LansalorFragment) shown();
    }

    /**
     * Robolectric records the resource id each drawable was built from, so the tests compare ids
     * instead of bitmaps.
     */
    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void opensOnTheHomePageWithTheEighteenSigns() {
        assertTrue(shown() instanceof HomeFragment);
        // Counts the siblings of halpillaBtn, so all 18 buttons must share its parent.
        assertEquals(18, ((ViewGroup) activity.findViewById(R.id.halpillaBtn).getParent()).getChildCount());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The free build counts the visit and asks for an ad.
        assertEquals("1", ResourceHelper.getPreference("lansalorCount", activity));
        assertTrue(((AdView) activity.findViewById(R.id.ad_view)).isLoading());
    }

    @Test
    public void aSignOpensItsPage() {
        LansalorFragment page = open(R.id.alapillaBtn);
        assertEquals(activity.getString(R.string.alapilla), page.titleView.getText().toString());
        assertEquals(activity.getString(R.string.aa_sound), page.soundView.getText().toString());
        assertEquals("තාරාවා", page.word1View.getText().toString());
        assertEquals("නළාව", page.word4View.getText().toString());
        assertEquals(R.drawable.tharawa, resourceOf(page.mainImage.getDrawable()));
        assertEquals(R.drawable.alapilla_tr, resourceOf(page.titleImage.getDrawable()));
        assertEquals(R.drawable.orange_bg, resourceOf(page.titleImage.getBackground()));
    }

    @Test
    public void laterSignsReplaceThePageAndBackReturnsToIt() {
        open(R.id.halpillaBtn);
        LansalorFragment second = open(R.id.kombudekaBtn);
        // Only one fragment is attached, because the second sign replaced the first rather than
        // stacking on it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(activity.getString(R.string.kombu_deka), second.titleView.getText().toString());

        // Back pops the last transaction, and the idle below lets the pop run.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.halpilla), ((LansalorFragment) shown()).titleView.getText().toString());

        // Back goes on to the home page, and from there leaves the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HomeFragment);
        activity.onBackPressed();
        // With the back stack empty, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingKeepsTheOpenPage() {
        // Built with a controller so the activity can be recreated. This replaces the instance
        // from setUp.
        ActivityController<LansalorActivity> controller = Robolectric.buildActivity(LansalorActivity.class).setup();
        activity = controller.get();
        open(R.id.papillaBtn);
        // recreate destroys and rebuilds the activity. The field is pointed at the new instance,
        // whose fragment and back stack come from saved state.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.papilla), ((LansalorFragment) shown()).titleView.getText().toString());
        // One entry: the sign page added over home, which holds no entry of its own.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aWordPlaysItsSoundAndIsDisabledUntilItEnds() {
        LansalorFragment page = open(R.id.halpillaBtn);
        page.word1View.performClick();
        // The word is disabled at once on click, before any sound has played.
        assertFalse(page.word1View.isEnabled());
        MediaPlayer player = page.player;
        assertTrue(player.isPlaying());

        // 300 ms is setUp's fake media length, so this runs past the completion callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.word1View.isEnabled());
        // A finished sound frees its player, so tapping word after word leaks none.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aWordWithoutSoundSaysSo() {
        LansalorFragment page = open(R.id.kombudekaBtn);
        // This page's fourth word is blank. Clicking it shows the toast and leaves the word
        // enabled.
        assertEquals("", page.word4View.getText().toString());
        page.word4View.performClick();
        assertEquals("Sound not available", ShadowToast.getTextOfLatestToast());
        assertTrue(page.word4View.isEnabled());
    }

    @Test
    public void aPageReleasesItsPlayerWhenItEnds() {
        LansalorFragment page = open(R.id.halpillaBtn);
        page.word2View.performClick();
        MediaPlayer player = page.player;
        // Opening another sign removes the page while word2 is still playing, and that player must
        // still end up released.
        open(R.id.adayaBtn);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
