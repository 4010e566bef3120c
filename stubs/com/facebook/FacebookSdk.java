// Stand-in for the Facebook SDK's FacebookSdk: sharing through Facebook needs a registered Facebook
// app and its servers, which this build has not. See README.md.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Nothing to set up: the stand-in ShareDialog hands links to the system's share chooser. */
    public static void sdkInitialize(Context context) {
    }
}
