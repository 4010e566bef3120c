/*
 * Frees the current MediaPlayer and continues the activity's sound sequence at the next position.
 */
package com.belnetia.akuru.activity;

class PlaybackAdvanceRunnable implements Runnable {

    final MainActivity activity;

    PlaybackAdvanceRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaPlayer.release();

        activity.playPosition = activity.playPosition + 1;
        // A null token clears every pending callback and message on the handler, so none queued
        // earlier also runs.
        activity.handler.removeCallbacksAndMessages(null);
        activity.playSequence(activity.soundIds, activity.playPosition, null);
    }
}
