/*
 * Asks for confirmation before deleting one saved word: a click opens a Yes/No dialog, and both of
 * its buttons go to a DeleteConfirmListener, which reaches the adapter and the word through this
 * listener.
 */
package app.lansalor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements View.OnClickListener {
	final SavedListAdapter adapter;
	final String word;

	DeleteClickListener(SavedListAdapter adapter, String word) {
		this.adapter = adapter;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		// A new dialog listener is made on each click, so each dialog acts on the word of the row
		// that opened it.
		DeleteConfirmListener dialogClickListener = new DeleteConfirmListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		// The same listener handles both buttons and
		// tells them apart by the which argument.
		builder.setMessage("Are you sure to delete?");
		builder.setPositiveButton("Yes", dialogClickListener);
		builder.setNegativeButton("No", dialogClickListener);
		builder.show();
	}
}
