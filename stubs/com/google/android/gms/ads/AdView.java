// Stand-in for Google Mobile Ads' AdView: an empty banner View that layouts can hold. It reaches
// no ad network; it only remembers whether an ad was asked for. See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
    }

    /** True from loadAd until destroy, since no ad ever arrives. */
    public boolean isLoading() {
        return loading;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loading = false;
    }
}
