package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.xequalz.akuru.R;

/**
 * Shows the outcome of an alphabet share as a toast through the activity's context: thanks on
 * success, cancel message, or error message.
 */
class AlphabetShareCallback implements com.facebook.j<com.facebook.c.b_2.a_2> {
    final AlphabetActivity alphabetActivity;

    AlphabetShareCallback(AlphabetActivity activity) {
        this.alphabetActivity = activity;
    }

    @Override
    public void a(com.facebook.c.b_2.a_2 shareResult) {
        Toast.makeText(alphabetActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(alphabetActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(com.facebook.m error) {
        Toast.makeText(alphabetActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
