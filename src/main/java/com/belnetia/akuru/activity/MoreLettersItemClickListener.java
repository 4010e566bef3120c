/*
 * Handles a tap in the popup of extra letters. The tapped position picks a sound code and a text;
 * the sound is played from its first step, and the text is inserted at the cursor of the typing
 * field. The popup then closes.
 */
package com.belnetia.akuru.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.util.ResourceHelper;
import app.util.SoundResolver;

class MoreLettersItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    /**
     * codes and texts are parallel arrays: both are indexed by the same tapped position, so they
     * must match in order and length.
     */
    final String[] codes;
    final String[] texts;
    final PopupWindow popup;

    MoreLettersItemClickListener(MainActivity activity, String[] codes, String[] texts, PopupWindow popup) {
        this.activity = activity;
        this.codes = codes;
        this.texts = texts;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resetting the shared position makes the sequence start at its first sound.
        activity.playPosition = 0;
        activity.playSequence(SoundResolver.toRawResourceIds(codes[position], ResourceHelper.signCodes, activity.getApplicationContext()), 0, null);

        activity.typeLayout.getText().insert(activity.typeLayout.getSelectionStart(), texts[position]);

        Typeface iksfFont = Typeface.createFromAsset(activity.getAssets(), "fonts/iskpota.ttf");
        activity.typeLayout.setTypeface(iksfFont);

        popup.dismiss();
    }
}
