/*
 * A completion hook for a sound run; playSequence calls onFinished once no ids are left to play.
 */
package app.util;

public interface SoundCallback {

	void onFinished();

}
