/*
 * Run once by the home screen after the exit dialog opens. It reads the static
 * StartActivity.exitDialog when it runs, so it acts on whichever dialog is current at that moment,
 * not on the one that existed when it was posted.
 */
package app.module.ads.core.support.callback;

import com.brivaro.hot.romantic.call.Activity.StartActivity;

/** Posted for 15 minutes when the exit dialog shows: closes the dialog if it is still showing. */
public class ExitTimeoutTask implements Runnable {
    private final StartActivity activity;

    public ExitTimeoutTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (StartActivity.exitDialog.isShowing() && !activity.isFinishing()) {
            StartActivity.exitDialog.dismiss();
        }
    }
}
