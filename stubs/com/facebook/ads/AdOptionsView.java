/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad's choices control: empty. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
    }
}
