/*
 * Shows a long toast for each way a Facebook share started from MainActivity can end: success,
 * cancel or error. The error's details are not shown.
 */
package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.xequalz.akuru.R;

class MainShareCallback implements FacebookCallback<Sharer.Result> {
    final MainActivity mainActivity;

    MainShareCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result shareResult) {
        // Relies on mainActivity.context being set before the share dialog returns its result.
        Toast.makeText(mainActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(mainActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(mainActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
