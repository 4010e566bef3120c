/*
 * Starts playback of one saved word as a run of sounds. The row's play icon is shown disabled and
 * stops taking clicks, the word is split into raw sound ids, and the adapter plays them from index
 * 0 before PlayFinishedCallback restores the icon.
 */
package app.lansalor;

import android.view.View;
import android.widget.ImageView;

import app.util.ResourceHelper;
import app.util.SoundResolver;

import com.xequalz.akuru.R;

import java.util.List;

class PlayClickListener implements View.OnClickListener {

	final SavedListAdapter adapter;
	final ImageView imageView;
	final String word;

	PlayClickListener(SavedListAdapter adapter, ImageView imageView, String word) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		System.out.println("On Play click ############################");
		imageView.setImageResource(R.drawable.play_arrow_disabled);
		imageView.setEnabled(false);
		List<Integer> soundIds = SoundResolver.toRawResourceIds(word,
				ResourceHelper.signCodes, adapter.context);
		adapter.playSequence(soundIds, 0, new PlayFinishedCallback(this));

	}

}
