/*
 * When a sound sequence ends, restores the play icon and re-enables the play button so that
 * playback can start again.
 */
package com.belnetia.akuru.activity;

import com.xequalz.akuru.R;

import app.util.SoundCallback;

class PlayButtonResetListener implements SoundCallback {

    final MainActivity activity;

    PlayButtonResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.playButton.setImageResource(R.drawable.play_btn);
        activity.playButton.setEnabled(true);
    }
}
