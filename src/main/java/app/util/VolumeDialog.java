/*
 * Shows an alert dialog holding a SeekBar built in code, ranged from 0 to the music stream's
 * maximum volume and starting at its current volume. Each change writes straight to the
 * AudioManager, so the volume follows the bar while it moves and there is no confirm step. The
 * Close button is given a NoOpDialogListener.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xequalz.akuru.R;

/**
 * A dialog with a bar that sets the volume of the music stream, on which the app plays its sounds.
 */
public class VolumeDialog {

    public static void show(AppCompatActivity activity) {
        final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        SeekBar volumeBar = new SeekBar(activity);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags of 0 change the volume without showing system volume UI or playing a
                // sound. fromUser is not checked, so changes made by code reach the stream as
                // well.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        new AlertDialog.Builder(activity)
                .setTitle(R.string.action_volume)
                .setView(volumeBar)
                .setPositiveButton(R.string.close, new NoOpDialogListener())
                .show();
    }
}
