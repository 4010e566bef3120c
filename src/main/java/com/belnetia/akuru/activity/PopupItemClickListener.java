/*
 * Handles a tap inside a letter popup opened from MainActivity. Each tap plays the entry's sounds
 * first. A ">" entry then closes this popup and asks for a further one at the same anchor and
 * text. Any other entry is inserted at the text field's cursor in the iskpota font, and then the
 * popup closes.
 */
package com.belnetia.akuru.activity;

import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ResourceHelper;
import app.util.SoundResolver;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final String[] items;
    final PopupWindow popupWindow;
    final AppCompatActivity parentActivity;
    final Point anchorPoint;
    final String selectedText;
    final MainActivity mainActivity;

    /**
     * All values are fixed at construction, so the follow-up popup reuses this popup's anchor
     * point and selected text.
     */
    PopupItemClickListener(MainActivity activity, String[] itemArray, PopupWindow popupWindow, AppCompatActivity parentActivity, Point anchorPoint, String selectedText) {
        this.mainActivity = activity;
        this.items = itemArray;
        this.popupWindow = popupWindow;
        this.parentActivity = parentActivity;
        this.anchorPoint = anchorPoint;
        this.selectedText = selectedText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mainActivity.playPosition = 0;
        mainActivity.playSequence(SoundResolver.toRawResourceIds(items[position], ResourceHelper.signCodes, mainActivity.getApplicationContext()), 0, null);

        if (items[position].equalsIgnoreCase(">")) {
            popupWindow.dismiss();
            mainActivity.showMoreLetters(parentActivity, anchorPoint, selectedText);
        } else {
            // Inserting at the selection start keeps any selected text and places the entry before
            // it.
            mainActivity.typeLayout.getText().insert(mainActivity.typeLayout.getSelectionStart(), items[position]);
            Typeface typeFace = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/iskpota.ttf");
            mainActivity.typeLayout.setTypeface(typeFace);
            popupWindow.dismiss();
        }
    }
}
