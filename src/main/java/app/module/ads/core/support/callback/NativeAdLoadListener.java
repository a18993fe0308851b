/*
 * The ad SDK calls onAdLoaded once the native ad's content has arrived. The listener hands the ad
 * and the home screen to StartActivity.populateNativeAd, which fills the exit dialog.
 */
package app.module.ads.core.support.callback;

import com.brivaro.hot.romantic.call.Activity.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/** The exit dialog's native ad: once it has loaded, it fills the dialog's ad views. */
public class NativeAdLoadListener implements NativeAdListener {
    private final StartActivity activity;

    public NativeAdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast holds only when this listener is attached to a NativeAd; any other Ad type
        // would throw ClassCastException.
        StartActivity.populateNativeAd((NativeAd) ad, activity);
    }
}
