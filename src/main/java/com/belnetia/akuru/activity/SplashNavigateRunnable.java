/*
 * Leaves the splash screen for MainActivity; finishing the splash removes it from the back stack,
 * so Back does not return to it.
 */
package com.belnetia.akuru.activity;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {

    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
