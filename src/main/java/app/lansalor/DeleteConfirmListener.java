/*
 * Carries out the delete once the user confirms. Yes releases the adapter's sound pool, removes
 * the word from the saved-word string set in shared preferences, and restarts SaveActivity so the
 * list is built again from the new set. No does nothing, and the dialog closes either way.
 */
package app.lansalor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belnetia.akuru.activity.SaveActivity;
import com.xequalz.akuru.R;

import java.util.HashSet;
import java.util.Set;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			if(parent.adapter.sp != null){
				parent.adapter.sp.release();
			}
			SharedPreferences saveListPref = parent.adapter.context
					.getSharedPreferences(parent.adapter.context
							.getString(R.string.sharedpref_savelist),
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = saveListPref.edit();
			// The stored set is copied before remove, because the instance returned by
			// getStringSet must not be changed in place; with no stored set the copy is empty and
			// remove does nothing.
			Set<String> savelist = new HashSet<String>(saveListPref.getStringSet(
					parent.adapter.context.getString(R.string.sharedpref_savelist),
					new HashSet<String>()));
			savelist.remove(parent.word);
			editor.putStringSet(
					parent.adapter.context.getString(R.string.sharedpref_savelist),
					savelist);
			// commit writes synchronously, so the restarted activity reads the updated set.
			editor.commit();

			Intent intent = new Intent(parent.adapter.activity, SaveActivity.class);
			parent.adapter.activity.finish();
			parent.adapter.context.startActivity(intent);
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
