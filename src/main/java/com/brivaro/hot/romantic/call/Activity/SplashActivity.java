/*
 * The launch screen. It loads stored ad settings into AdConfig, fires a POST request for fresh
 * settings, and then forwards to the next screen. onCreate first copies the rows of the local
 * adview table into AdConfig's static fields. It then builds a request URL from an encoded prefix
 * plus the package name and hands the response and any failure to AdRequestListener and
 * AdErrorListener. onResume schedules the move to StartActivity or PrivacyActivity after 3000 ms,
 * based on the saved privacy choice. onPause, onDestroy and back all cancel that move.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.module.ads.core.support.callback.AdErrorListener;
import app.module.ads.core.support.callback.AdRequestListener;
import app.module.ads.core.support.helper.AdConfig;
import app.module.ads.core.support.helper.AdDatabaseHelper;
import lib.common.app.helper.AppHelper;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public AdDatabaseHelper dbHelper;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * super is not called, so back does not close the activity through the default path. It calls
     * ExitHelper.exit and cancels the pending forward, so the next screen is not opened
     * afterwards.
     */
    public void onBackPressed() {
        ExitHelper.exit();
        this.handler.removeCallbacksAndMessages(null);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_seven_hot);

        this.dbHelper = new AdDatabaseHelper(this);
        // This runs before the network request is queued, so AdConfig already holds the last
        // stored values while the reply is pending.
        loadAdData();

        RequestQueue queue = Volley.newRequestQueue(this);
        StringBuilder sb = new StringBuilder();
        // character table used to decode the request string
        String table = ")(*&^%$#~!";
        // The table starts with ten punctuation characters and gains one character for each code
        // from 161 to 320, so it ends up 170 characters long.
        for (int i = 1; i <= 160; i++) {
            table = new StringBuilder().append(table).append((char) (i + 160)).toString();
        }
        // each encoded character is replaced by the alphabet entry at its position in the table
        String str9 = "";
        // The loop runs 41 times, once for each encoded character. Each character must be found in
        // the table at an index below 69, the length of the alphabet string. If it is not found,
        // indexOf returns -1 and substring(-1, 0) throws StringIndexOutOfBoundsException.
        for (int i2 = 0; i2 <= 40; i2++) {
            int indexOf = table.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9"
                    .substring(i2, i2 + 1).charAt(0));
            str9 = new StringBuilder().append(str9)
                    .append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_"
                    .substring(indexOf, indexOf + 1)).toString();
        }
        sb.append(str9);
        // Appending the package name makes the request URL depend on the application id.
        sb.append(getPackageName());
        // The request is a POST with no body parameters. Both listeners receive this activity, so
        // they can act on it when the reply or error arrives.
        queue.add(new StringRequest(Request.Method.POST, sb.toString(), new AdRequestListener(this), new AdErrorListener(this)));

        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        findViewById(R.id.looogo).setAnimation(blink);
    }

    /**
     * Each row overwrites all 50 AdConfig fields, columns 0 to 49, so with several rows the last
     * one wins. An empty table leaves the fields as they were. The table must have at least 50
     * columns, or getString throws for the missing index.
     */
    public final void loadAdData() {
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            AdConfig.column0 = cursor.getString(0);
            AdConfig.column1 = cursor.getString(1);
            AdConfig.column2 = cursor.getString(2);
            AdConfig.column3 = cursor.getString(3);
            AdConfig.column4 = cursor.getString(4);
            AdConfig.column5 = cursor.getString(5);
            AdConfig.column6 = cursor.getString(6);
            AdConfig.column7 = cursor.getString(7);
            AdConfig.column8 = cursor.getString(8);
            AdConfig.column9 = cursor.getString(9);
            AdConfig.column10 = cursor.getString(10);
            AdConfig.column11 = cursor.getString(11);
            AdConfig.column12 = cursor.getString(12);
            AdConfig.column13 = cursor.getString(13);
            AdConfig.column14 = cursor.getString(14);
            AdConfig.column15 = cursor.getString(15);
            AdConfig.column16 = cursor.getString(16);
            AdConfig.column17 = cursor.getString(17);
            AdConfig.column18 = cursor.getString(18);
            AdConfig.column19 = cursor.getString(19);
            AdConfig.column20 = cursor.getString(20);
            AdConfig.column21 = cursor.getString(21);
            AdConfig.column22 = cursor.getString(22);
            AdConfig.column23 = cursor.getString(23);
            AdConfig.column24 = cursor.getString(24);
            AdConfig.column25 = cursor.getString(25);
            AdConfig.column26 = cursor.getString(26);
            AdConfig.column27 = cursor.getString(27);
            AdConfig.column28 = cursor.getString(28);
            AdConfig.column29 = cursor.getString(29);
            AdConfig.column30 = cursor.getString(30);
            AdConfig.column31 = cursor.getString(31);
            AdConfig.column32 = cursor.getString(32);
            AdConfig.column33 = cursor.getString(33);
            AdConfig.column34 = cursor.getString(34);
            AdConfig.column35 = cursor.getString(35);
            AdConfig.column36 = cursor.getString(36);
            AdConfig.column37 = cursor.getString(37);
            AdConfig.column38 = cursor.getString(38);
            AdConfig.column39 = cursor.getString(39);
            AdConfig.column40 = cursor.getString(40);
            AdConfig.column41 = cursor.getString(41);
            AdConfig.column42 = cursor.getString(42);
            AdConfig.column43 = cursor.getString(43);
            AdConfig.column44 = cursor.getString(44);
            AdConfig.column45 = cursor.getString(45);
            AdConfig.column46 = cursor.getString(46);
            AdConfig.column47 = cursor.getString(47);
            AdConfig.column48 = cursor.getString(48);
            AdConfig.column49 = cursor.getString(49);
        }
        // The cursor is closed once every row has been read.
        cursor.close();
    }

    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the pending forward. onResume posts a fresh 3000 ms delay, so
        // coming back restarts the full wait.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void onResume() {
        super.onResume();
        // AppHelper.prefs is a shared static that other screens assign as well, so it is set again
        // here on each resume.
        AppHelper.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The choice is read once per resume and captured as final for the runnable, so a change
        // during the 3 s wait is not seen.
        final String privacy = AppHelper.prefs.getString("Privacy", "");
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // Only the exact value "accept" goes to StartActivity. A missing value, read as
                // "", or any other value goes to PrivacyActivity.
                if (privacy.equals("accept")) {
                    intent = new Intent(SplashActivity.this, StartActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                }
                // finish removes the splash from the back stack, so back on the next screen does
                // not return here.
                SplashActivity.this.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                SplashActivity.this.finish();
            }
        }, 3000);
    }
}
