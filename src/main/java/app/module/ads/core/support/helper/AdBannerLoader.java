/*
 * load builds a banner 50 dp high with the given screen as its context, appends it to the
 * container and starts the ad request.
 */
package app.module.ads.core.support.helper;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/** Puts a banner ad view into a screen's container and loads it. */
public class AdBannerLoader {
    private final Activity activity;
    private final RelativeLayout container;

    public AdBannerLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        // The banner's placement id is AdConfig.column11.
        AdView adView = new AdView(activity, AdConfig.column11, AdSize.BANNER_HEIGHT_50);
        // addView appends, so each call to load adds one more banner; call it once per container.
        // Tests find the banner as the container's first child.
        container.addView(adView);
        adView.loadAd();
    }
}
