/*
 * Turns the outcome of a Facebook share started from AlphabetActivity into a long toast: thanks on
 * success, a note on cancel, or a note on error. The error's details are not shown.
 */
package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.xequalz.akuru.R;

class AlphabetShareCallback implements FacebookCallback<Sharer.Result> {
    final AlphabetActivity alphabetActivity;

    AlphabetShareCallback(AlphabetActivity activity) {
        this.alphabetActivity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result shareResult) {
        // Reads alphabetActivity.context when the callback runs, so that field must already be set
        // when a share result arrives.
        Toast.makeText(alphabetActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(alphabetActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(alphabetActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
