package com.brivaro.hot.romantic.call.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.FakeCall.ConnectAcCallPrank;
import com.brivaro.hot.romantic.call.R;
import com.brivaro.hot.romantic.call.live.ConnectingSevenHot;

import lib.common.app.helper.AppHelper;
import app.module.ads.core.support.helper.ActivityNavigator;
import app.module.ads.core.support.helper.AdConfig;

/**
 * Girls screen. The four tiles g1 to g4 have identical handlers. Each shows a non-cancelable
 * loading dialog for 2 s, then opens the call screen chosen by AdConfig.column41.
 */
public class GirrllsActivity extends AppCompatActivity {
    public ActivityNavigator navigator;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Dialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girrlls);


        // All four tiles share one Animation instance, so they animate in step.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.g1).setAnimation(animation);
        findViewById(R.id.g2).setAnimation(animation);
        findViewById(R.id.g3).setAnimation(animation);
        findViewById(R.id.g4).setAnimation(animation);
        // Ads are initialised before the navigator and dialog are built.
        AppHelper.initAds(GirrllsActivity.this);

        navigator = new ActivityNavigator(GirrllsActivity.this);
        // With cancel and outside-touch closing disabled below, only the delayed runnable (or
        // onDestroy) can dismiss this dialog.
        loadingDialog = new Dialog(GirrllsActivity.this);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = GirrllsActivity.this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialod_adss, null);
        loadingDialog.setContentView(R.layout.dialod_adss);
        Rect rect = new Rect();
        Window window = GirrllsActivity.this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The four tile handlers are copies, so any change must be made to all of them. Nothing
        // but onDestroy cancels an earlier post, so every tap queues its own navigation.
        findViewById(R.id.g1).setOnClickListener(view -> {

            view.startAnimation(AnimationUtils.loadAnimation(GirrllsActivity.this, R.anim.viewpush));

            // The dialog is shown before the post so it covers the whole 2 s wait.
            loadingDialog.show();
// Delay for 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hide progress dialog
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Start next activity
                    Intent intent;
                    // Only the exact string "1" selects ConnectingSevenHot. Every other value goes
                    // to ConnectAcCallPrank.
                    if (AdConfig.column41.equals("1")) {
                        intent = new Intent(GirrllsActivity.this, ConnectingSevenHot.class);
                    } else {
                        intent = new Intent(GirrllsActivity.this, ConnectAcCallPrank.class);
                    }

                    // The dialog is dismissed before this call, so it does not stay on screen over
                    // the next activity.
                    navigator.navigate(intent);
                }
            }, 2000); // 2000 ms = 2 seconds

        });


        findViewById(R.id.g2).setOnClickListener(view -> {

            view.startAnimation(AnimationUtils.loadAnimation(GirrllsActivity.this, R.anim.viewpush));

            loadingDialog.show();
// Delay for 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hide progress dialog
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Start next activity
                    Intent intent;
                    if (AdConfig.column41.equals("1")) {
                        intent = new Intent(GirrllsActivity.this, ConnectingSevenHot.class);
                    } else {
                        intent = new Intent(GirrllsActivity.this, ConnectAcCallPrank.class);
                    }

                    navigator.navigate(intent);
                }
            }, 2000); // 2000 ms = 2 seconds

        });


        findViewById(R.id.g3).setOnClickListener(view -> {

            view.startAnimation(AnimationUtils.loadAnimation(GirrllsActivity.this, R.anim.viewpush));
            loadingDialog.show();
// Delay for 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hide progress dialog
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Start next activity
                    Intent intent;
                    if (AdConfig.column41.equals("1")) {
                        intent = new Intent(GirrllsActivity.this, ConnectingSevenHot.class);
                    } else {
                        intent = new Intent(GirrllsActivity.this, ConnectAcCallPrank.class);
                    }

                    navigator.navigate(intent);
                }
            }, 2000); // 2000 ms = 2 seconds

        });


        findViewById(R.id.g4).setOnClickListener(view -> {

            view.startAnimation(AnimationUtils.loadAnimation(GirrllsActivity.this, R.anim.viewpush));
            loadingDialog.show();
// Delay for 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hide progress dialog
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Start next activity
                    Intent intent;
                    if (AdConfig.column41.equals("1")) {
                        intent = new Intent(GirrllsActivity.this, ConnectingSevenHot.class);
                    } else {
                        intent = new Intent(GirrllsActivity.this, ConnectAcCallPrank.class);
                    }

                    navigator.navigate(intent);
                }
            }, 2000); // 2000 ms = 2 seconds

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending tap goes with the screen and its dialog is closed, so neither outlives it.
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
    }
}
