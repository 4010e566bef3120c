/*
 * Restores the play icon image and the enabled state that PlayClickListener changed, once the
 * adapter reports that the sound run has ended.
 */
package app.lansalor;

import app.util.SoundCallback;

import com.xequalz.akuru.R;

class PlayFinishedCallback implements SoundCallback {

	final PlayClickListener parent;

	PlayFinishedCallback(PlayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFinished() {
		parent.imageView.setImageResource(R.drawable.play_arrow);
		parent.imageView.setEnabled(true);
	}

}
