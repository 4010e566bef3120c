/*
 * Reports how a Facebook share started from LansalorActivity ended. Each of the three outcomes
 * shows its own long toast, built on the activity's context field.
 */
package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.xequalz.akuru.R;

class LansalorShareListener implements FacebookCallback<Sharer.Result> {

    /**
     * Held only to reach the context for the toasts; no share state is kept here.
     */
    final LansalorActivity activity;

    LansalorShareListener(LansalorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        Toast.makeText(activity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }
}
