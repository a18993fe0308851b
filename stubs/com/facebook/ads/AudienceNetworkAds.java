/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

import android.content.Context;

/** The SDK's start: nothing to start in the stand-in. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
