/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view: empty, and loading it does nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
