/*
 * Handles a tap on a base letter in the main grid. The letter's sounds play first. The letter is
 * then either typed straight into the text field in the iskpota font or offered through the letter
 * popup anchored at gridLocation.
 */
package com.belnetia.akuru.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import app.util.ResourceHelper;
import app.util.SoundResolver;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    MainItemClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resets playPosition, which is shared with playSequence, before a new sequence starts.
        mainActivity.playPosition = 0;

        mainActivity.playSequence(SoundResolver.toRawResourceIds(MainActivity.baseLetters[position],
                ResourceHelper.signCodes, mainActivity.getApplicationContext()), 0, null);

        // position indexes both baseLetters and backgroundColors. When gridLocation is null and
        // the code is not special, only the sound plays.
        if (mainActivity.isSpecialCode(position)) {
            mainActivity.typeLayout.getText().insert(mainActivity.typeLayout.getSelectionStart(), MainActivity.baseLetters[position]);
            Typeface typeFace = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/iskpota.ttf");
            mainActivity.typeLayout.setTypeface(typeFace);
        } else if (mainActivity.gridLocation != null) {
            mainActivity.showLetterPopup(mainActivity, mainActivity.gridLocation, MainActivity.baseLetters[position], mainActivity.backgroundColors[position], position);
        }
    }
}
