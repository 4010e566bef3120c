/*
 * Reports how a Facebook share started from DonationActivity ended, with one long toast for each
 * outcome: thanks, cancelled or failed. The exception passed to onError is not displayed.
 */
package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.xequalz.akuru.R;

class DonationShareCallback implements FacebookCallback<Sharer.Result> {
    final DonationActivity donationActivity;

    DonationShareCallback(DonationActivity activity) {
        this.donationActivity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result shareResult) {
        // Reads donationActivity.context when the callback runs, so that field must already be
        // non-null.
        Toast.makeText(donationActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(donationActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(donationActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
