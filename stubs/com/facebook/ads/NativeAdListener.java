/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

/** Told when a native ad has loaded. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
