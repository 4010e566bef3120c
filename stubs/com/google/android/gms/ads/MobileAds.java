// Stand-in for Google Mobile Ads' MobileAds: this build serves no ads. See README.md.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to set up: no ad network is reached. */
    public static void initialize(Context context, String applicationId) {
    }
}
