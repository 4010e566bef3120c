package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.xequalz.akuru.R;

/**
 * Shows the outcome of a main-screen share as a toast: thanks on success, cancel message, or error
 * message.
 */
class MainShareCallback implements com.facebook.j<com.facebook.c.b_2.a_2> {
    final MainActivity mainActivity;

    MainShareCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void a(com.facebook.c.b_2.a_2 shareResult) {
        Toast.makeText(mainActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(mainActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(com.facebook.m error) {
        Toast.makeText(mainActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
