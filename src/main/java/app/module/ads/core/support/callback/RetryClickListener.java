/*
 * Closes the dialog it was given, asking StartActivity.isNetworkConnected afresh on every tap.
 */
package app.module.ads.core.support.callback;

import android.app.Dialog;
import android.view.View;

import com.brivaro.hot.romantic.call.Activity.StartActivity;

/** Ok on the offline dialog: it closes once the network is back, and stays while still offline. */
public class RetryClickListener implements View.OnClickListener {
    private final StartActivity activity;
    private final Dialog dialog;

    public RetryClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // While offline the tap does nothing, so the dialog stays until a tap comes with a network
        // present.
        if (activity.isNetworkConnected()) {
            dialog.dismiss();
        }
    }
}
