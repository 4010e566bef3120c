package com.belnetia.akuru.activity;

import android.media.MediaPlayer;

import androidx.viewpager.widget.ViewPager;

/**
 * Plays a letter sound when the user settles on a page. The other two callbacks do nothing.
 */
class AlphabetPageChangeListener implements ViewPager.OnPageChangeListener {
    final AlphabetActivity alphabetActivity;

    AlphabetPageChangeListener(AlphabetActivity activity) {
        this.alphabetActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * i is the selected page index and must be within soundResIds. Each selection releases the
     * previous player and creates a new one.
     */
    @Override
    public void onPageSelected(int i) {
        // Play the sound of the selected page
        if (alphabetActivity.mediaPlayer != null)
            alphabetActivity.mediaPlayer.release();
        alphabetActivity.mediaPlayer = MediaPlayer.create(alphabetActivity, alphabetActivity.soundResIds[i]);
        alphabetActivity.mediaPlayer.start();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }
}
