/*
 * Shows one bundled HTML page in a WebView. No network is needed, because the page comes from the
 * app's assets folder.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

/** The privacy page that the home screen's privacy link opens. */
public class WebPrivacy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_privacy);
        WebView privacyWebView = findViewById(R.id.privacyweb);
        // The consent screen loads the same asset, so both show the same text; StartActivityTest
        // checks this address.
        privacyWebView.loadUrl("file:///android_asset/ppandtu.html");
    }
}
