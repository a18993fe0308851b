/*
 * Wraps one screen and forwards intents to its startActivity. Because the context is an activity,
 * the new screen joins that screen's task without extra intent flags.
 */
package app.module.ads.core.support.helper;

import android.app.Activity;
import android.content.Intent;

/** Starts the screens that a screen opens, from that screen. */
public class ActivityNavigator {
    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void navigate(Intent intent) {
        activity.startActivity(intent);
    }
}
