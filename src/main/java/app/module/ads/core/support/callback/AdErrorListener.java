/*
 * Volley calls onErrorResponse when the ad-settings request fails, and the only effect is a
 * warning. AdConfig and the adview table keep whatever SplashActivity loaded before the request.
 */
package app.module.ads.core.support.callback;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivaro.hot.romantic.call.Activity.SplashActivity;

/** A failed ad-settings request: SplashActivity keeps the cached settings it loaded. */
public class AdErrorListener implements Response.ErrorListener {
    private final SplashActivity activity;

    public AdErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // SplashActivityTest waits for a log line under this tag to know that the failure has
        // reached the app.
        Log.w("AdErrorListener", "ad settings request failed in " + activity.getLocalClassName()
                + ", cached settings kept", error);
    }
}
