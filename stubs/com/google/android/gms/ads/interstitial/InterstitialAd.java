/* Stand-in for Google Mobile Ads' interstitial type (ad services are not rebuilt): StartActivity only declares a field of it. */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
