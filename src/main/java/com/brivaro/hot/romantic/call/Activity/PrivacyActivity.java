/*
 * Terms screen that must be accepted before moving on. It shows a bundled HTML page in a WebView
 * that keeps link navigation inside itself. The accept button proceeds only when both checkboxes
 * are ticked; it then stores "Privacy" as "accept", opens StartActivity, and finishes this
 * activity and those below it in the task. Leaving through back needs two presses within 2
 * seconds.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

import lib.common.app.helper.AppHelper;

public class PrivacyActivity extends AppCompatActivity {
    public WebView termsWebView;
    public Button acceptButton;
    public SharedPreferences.Editor prefsEditor;
    public long lastBackPressTime;
    public CheckBox firstCheckBox, secondCheckBox;
    @Override
    public void onBackPressed() {
        // Worked case: lastBackPressTime starts at 0, so a first press at time 10000 tests 2000 >
        // 10000, which is false, and shows the toast. A second press at 11500 tests 12000 > 11500
        // and exits; one at 12500 fails and only shows the toast again.
        if (this.lastBackPressTime + 2000L > System.currentTimeMillis()) {
            ExitHelper.exit();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(),"Press back again to exit",Toast.LENGTH_SHORT).show();
        }
        // Updated on both branches, so each press starts a new 2-second window.
        this.lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_seven_hot);

        AppHelper.prefs = getSharedPreferences(
                "MyPrefs", MODE_PRIVATE);

        prefsEditor = AppHelper.prefs.edit();

        this.termsWebView = findViewById(R.id.termsweb);
        this.acceptButton = findViewById(R.id.accept_button);
        this.firstCheckBox = findViewById(R.id.first_check);
        this.secondCheckBox = findViewById(R.id.second_check);

        // The page comes from the app's assets folder, so it loads without a network connection.
        this.termsWebView.loadUrl("file:///android_asset/ppandtu.html");
        this.termsWebView.getSettings().setJavaScriptEnabled(true);
        this.termsWebView.getSettings().setSaveFormData(true);
        this.termsWebView.getSettings().setBuiltInZoomControls(false);
        this.termsWebView.setWebViewClient(new PrivacyWebViewClient());

        this.acceptButton.setOnClickListener(new AcceptClickListener());
    }

    // Custom WebViewClient for WebView
    public class PrivacyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView rather
            // than handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    // Button Click Listener
    public class AcceptClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both boxes must be ticked; if either is unchecked, nothing is stored and only the
            // toast shows.
            if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
                // Handle the logic when both checkboxes are checked
                prefsEditor.putString("Privacy", "accept");
                prefsEditor.apply();
                Intent intent = new Intent(PrivacyActivity.this, StartActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and any below it in the same task, so back
                // from StartActivity does not return here.
                finishAffinity();
            } else {
                // Show a message if any of the checkboxes are not checked
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
