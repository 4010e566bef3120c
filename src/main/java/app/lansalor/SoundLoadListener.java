/*
 * Plays a sample once its pool has loaded it. After a fixed gap it unloads the sample, releases
 * the pool and asks the adapter for the next index, which continues the playSequence run.
 */
package app.lansalor;

import android.media.SoundPool;
import android.os.Handler;

import app.util.SoundCallback;

import java.util.List;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

	final SavedListAdapter adapter;
	final int soundId;
	final float volume;
	final List soundIds;
	final int index;
	final SoundCallback callback;

	SoundLoadListener(SavedListAdapter adapter, int soundId, float volume,
			List soundIds, int index, SoundCallback callback) {
		this.adapter = adapter;
		this.soundId = soundId;
		this.volume = volume;
		this.soundIds = soundIds;
		this.index = index;
		this.callback = callback;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Plays the id returned by load, at priority 1, with no looping, at 1.2 times the normal
		// rate.
		adapter.sp.play(soundId, volume, volume, 1, 0, 1.2f);
		// Waits 700 ms on the main looper, without blocking it, as a fixed gap between samples,
		// whatever the sample's real length.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.sp.unload(soundId);
				adapter.sp.release();
				// playSequence puts a new pool into sp, so the old pool is released first.
				adapter.playSequence(soundIds, index + 1, callback);
			}
		}, 700);

	}
}
