package com.belnetia.akuru.activity;

import android.widget.Toast;

import com.xequalz.akuru.R;

/**
 * Shows the outcome of a donation-screen share as a toast: thanks on success, cancel message, or
 * error message.
 */
class DonationShareCallback implements com.facebook.j<com.facebook.c.b_2.a_2> {
    final DonationActivity donationActivity;

    DonationShareCallback(DonationActivity activity) {
        this.donationActivity = activity;
    }

    @Override
    public void a(com.facebook.c.b_2.a_2 shareResult) {
        Toast.makeText(donationActivity.context, R.string.thankSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(donationActivity.context, R.string.cancelSharingMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(com.facebook.m error) {
        Toast.makeText(donationActivity.context, R.string.errorSharingMsg, Toast.LENGTH_LONG).show();
    }

}
