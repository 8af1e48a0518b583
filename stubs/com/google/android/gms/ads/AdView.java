// Stand-in for Google's ads banner: the ads service is not rebuilt here. It is a plain view that
// takes a request and a release and shows nothing, so the app's banner code runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the real banner fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }

    /** Releases the banner. */
    public void destroy() {
    }
}
