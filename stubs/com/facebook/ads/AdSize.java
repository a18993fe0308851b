/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

/** A banner's size. */
public class AdSize {
    /**
     * Holds no size at all, unlike the SDK's 50dp-high banner size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
