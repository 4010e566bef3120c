/*
 * Lists saved words; each row shows its word in a bundled font, with play and delete icons whose
 * listeners hold this adapter. playSequence plays raw sound ids one at a time. Each call makes a
 * new SoundPool in sp and loads one sample, and SoundLoadListener plays it and calls playSequence
 * again with the next index until the list is used up.
 */
package app.lansalor;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SoundCallback;

import com.xequalz.akuru.R;

import java.util.List;

public class SavedListAdapter extends ArrayAdapter<String> {
	SoundPool sp;
	Context context;
	AppCompatActivity activity;

	public SavedListAdapter(Context context, int textViewResourceId,
			List<String> strings, AppCompatActivity activity) {
		super(context, textViewResourceId, strings);
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Returning false keeps rows from being selected or clicked as list items; the play and delete
	 * icons still get their own clicks.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public void playSequence(final List<Integer> soundIds, final int index,
			final SoundCallback callback) {
		// Example: for three ids, the calls with index 0, 1 and 2 each play one sound, and the
		// call with index 3 fails this test and reports completion.
		if (soundIds.size() > index) {
			sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
			AudioManager mgr = (AudioManager) this.context.getSystemService(
					Context.AUDIO_SERVICE);
			final float volume = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// The load is asynchronous; SoundLoadListener plays the sample once the pool reports
			// it loaded.
			final int soundId = sp.load(this.context, soundIds.get(index), 1);
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			sp.setOnLoadCompleteListener(new SoundLoadListener(this, soundId,
					volume, soundIds, index, callback));
		} else if (callback != null) {
			// A null callback ends the run with nothing reported.
			callback.onFinished();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi;
			vi = LayoutInflater.from(getContext());
			// Recycled rows keep their inflated view; only new rows are inflated.
			v = vi.inflate(R.layout.saved_list_row, null);

		}
		String p = getItem(position);

		if (p != null) {
			TextView tv = v.findViewById(R.id.my_string);
			ImageView play_view = v.findViewById(R.id.play);
			ImageView delete_view = v.findViewById(R.id.delete);
			// Listeners are set anew on every bind, so a recycled row acts on the word it now
			// shows.
			delete_view.setOnClickListener(new DeleteClickListener(this, p));
			play_view.setOnClickListener(new PlayClickListener(this, play_view, p));
			if (tv != null) {
				tv.setText(p);
				Typeface iskFont = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/iskpota.ttf");
				tv.setTypeface(iskFont);

			}
		}
		return v;
	}
}
