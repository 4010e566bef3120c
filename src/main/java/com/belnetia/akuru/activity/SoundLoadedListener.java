/*
 * Plays a sound as soon as the SoundPool reports it loaded. After a fixed 700 ms wait, it unloads
 * the sound, releases the pool and moves the activity's sequence on to the next index with the
 * same callback.
 */
package com.belnetia.akuru.activity;

import android.media.SoundPool;

import java.util.List;

import app.util.SoundCallback;

class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {

    final MainActivity activity;
    final int soundId;
    final float volume;
    final List list;
    final int index;
    final SoundCallback callback;

    SoundLoadedListener(MainActivity activity, int soundId, float volume, List list, int index, SoundCallback callback) {
        this.activity = activity;
        this.soundId = soundId;
        this.volume = volume;
        this.list = list;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onLoadComplete(SoundPool sp, int sampleId, int status) {
        // Plays soundId from the constructor at equal left and right volume, with priority 1, no
        // loop and 1.2 times normal speed.
        activity.soundPool.play(soundId, volume, volume, 1, 0, 1.2f);

        // Let the sound finish, without holding up the main thread
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.soundPool.unload(soundId);
                activity.soundPool.release();
                activity.playSequence(list, index + 1, callback);
            }
        }, 700);
    }
}
