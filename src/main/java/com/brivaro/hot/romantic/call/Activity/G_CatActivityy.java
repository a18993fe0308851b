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
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.FakeCall.ConnectAcCallPrank;
import com.brivaro.hot.romantic.call.R;
import com.brivaro.hot.romantic.call.live.ConnectingSevenHot;

import app.module.ads.core.support.helper.ActivityNavigator;
import app.module.ads.core.support.helper.AdBannerLoader;
import app.module.ads.core.support.helper.AdConfig;

/**
 * Category screen. Each of the five tiles c1 to c5 shows a loading dialog for 2 s, then opens a
 * call screen chosen by AdConfig.column41.
 */
public class G_CatActivityy extends AppCompatActivity {
    public ActivityNavigator navigator;
    public Handler       handler       = new Handler(Looper.getMainLooper());
    public Dialog loadingDialog;
    /**
     * loadingDialog is only assigned at the end of onCreate, so this must run after onCreate
     * returns, as click handlers do. Only onDestroy cancels an earlier post, so each tap queues
     * its own navigation.
     */
    public void openCallScreen(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(G_CatActivityy.this, R.anim.viewpush));
        // Show progress dialog

        loadingDialog.show();
// Delay for 2 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hide progress dialog
                if (loadingDialog.isShowing()) {
                    // Dismiss only if the dialog is still showing when the delay ends.
                    loadingDialog.dismiss();
                }

                // Start next activity
                Intent intent;
                // Only the exact string "1" selects ConnectingSevenHot. Every other value goes to
                // ConnectAcCallPrank.
                if (AdConfig.column41.equals("1")) {
                    intent = new Intent(G_CatActivityy.this, ConnectingSevenHot.class);
                } else {
                    intent = new Intent(G_CatActivityy.this, ConnectAcCallPrank.class);
                }

                navigator.navigate(intent);
            }
        }, 2000); // 2000 ms = 2 seconds
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g__cat_activityy);
        navigator = new ActivityNavigator(this);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);

        // All five tiles share one Animation instance, so they move in step.
        findViewById(R.id.c1).setAnimation(animation);
        findViewById(R.id.c2).setAnimation(animation);
        findViewById(R.id.c3).setAnimation(animation);
        findViewById(R.id.c4).setAnimation(animation);
        findViewById(R.id.c5).setAnimation(animation);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        new AdBannerLoader(this, adMobView).load();

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());




        findViewById(R.id.c1).setOnClickListener(view -> {
            openCallScreen(view);
        });


        findViewById(R.id.c2).setOnClickListener(view -> {
             openCallScreen(view);
        });


        findViewById(R.id.c3).setOnClickListener(view -> {
            openCallScreen(view);
        });


        findViewById(R.id.c4).setOnClickListener(view -> {
            openCallScreen(view);
        });


        findViewById(R.id.c5).setOnClickListener(view -> {
            openCallScreen(view);
        });

        // The dialog cannot be closed by back or by an outside tap. Only the delayed runnable
        // (or onDestroy) dismisses it. The transparent window background leaves only the layout's
        // content visible.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialod_adss, null);
        loadingDialog.setContentView(R.layout.dialod_adss);
        Rect rect = new Rect();
        Window window = this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending tap goes with the screen and its dialog is closed, so neither outlives it.
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
    }
}
