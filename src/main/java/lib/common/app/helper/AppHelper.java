/*
 * prefs is null until some screen assigns it, and every screen then shares that one reference.
 * initAds passes the given activity to AudienceNetworkAds.initialize.
 */
package lib.common.app.helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;

/** The preferences that the screens share ("MyPrefs", set by each screen) and the ad SDK's start. */
public class AppHelper {
    public static SharedPreferences prefs;

    public static void initAds(Activity activity) {
        AudienceNetworkAds.initialize(activity);
    }
}
