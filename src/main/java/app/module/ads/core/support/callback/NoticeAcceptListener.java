/*
 * Uses StartActivity's editor and noticeDialog fields, so both must be set before the accept
 * button can be clicked.
 */
package app.module.ads.core.support.callback;

import android.view.View;

import com.brivaro.hot.romantic.call.Activity.StartActivity;

/** Accept on the notice dialog: stores the acceptance, so the notice does not return, and closes it. */
public class NoticeAcceptListener implements View.OnClickListener {
    private final StartActivity activity;

    public NoticeAcceptListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // apply updates the in-memory preferences at once and writes to disk later. A
        // StartActivity created next therefore already sees "accept_Notice" and creates no notice.
        activity.editor.putString("NoticeDialog", "accept_Notice");
        activity.editor.apply();
        activity.noticeDialog.dismiss();
    }
}
