/*
 * Listens for taps on the list of saved texts and reads the tapped item's text from the list view
 * by its position.
 */
package com.belnetia.akuru.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class SaveListItemClickListener implements AdapterView.OnItemClickListener {

    final SaveActivity activity;
    final ListView listView;

    SaveListItemClickListener(SaveActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.getItemAtPosition(position).toString();
    }
}
