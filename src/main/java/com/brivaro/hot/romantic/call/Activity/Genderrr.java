/*
 * Gender selection screen that stores "male" or "female" under "gen" in the "MyPrefs" preferences.
 * On create it prepares a non-cancelable loading dialog and restores any stored choice as selected
 * and unselected drawables. It also binds the two options to swap those drawables and write their
 * value. The continue button refuses to proceed until a value is stored; otherwise it shows the
 * dialog and, after 2 seconds on the main-thread handler, closes it and opens Agee. onDestroy
 * clears every pending post, so a delayed navigation never fires after the screen is gone.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

import lib.common.app.helper.AppHelper;
import app.module.ads.core.support.helper.ActivityNavigator;

public class Genderrr extends AppCompatActivity {
    public ImageView maleView, femaleView;
    public ActivityNavigator navigator;
    /**
     * Bound to the main looper so the delayed runnable runs on the UI thread, where dismissing the
     * dialog and starting an activity are allowed.
     */
    public Handler       handler       = new Handler(Looper.getMainLooper());
    public Dialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genderrr);
        maleView = findViewById(R.id.male);
        femaleView = findViewById(R.id.female);

        AppHelper.initAds(Genderrr.this);

        navigator = new ActivityNavigator(Genderrr.this);
        // This dialog is made non-cancelable below, so the user cannot close it during the wait.
        // Only the delayed runnable (or onDestroy) dismisses it.
        loadingDialog = new Dialog(Genderrr.this);
        // The transparent window background leaves only the inflated layout's content visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = Genderrr.this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialod_adss, null);
        loadingDialog.setContentView(R.layout.dialod_adss);
        Rect rect = new Rect();
        Window window = Genderrr.this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);






        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        // Both options and the continue button share one Animation instance, so they play it in
        // step.
        maleView.setAnimation(animation);
        femaleView.setAnimation(animation);
        findViewById(R.id.continu).setAnimation(animation);

        // AppHelper.prefs is a static field that other screens also assign from the same "MyPrefs"
        // file, so every screen reads and writes the same stored keys.
        AppHelper.prefs = getSharedPreferences(
                "MyPrefs", MODE_PRIVATE);


        SharedPreferences.Editor prefsEditor;
        prefsEditor = AppHelper.prefs.edit();

        // A missing value reads as the empty string and matches neither branch, so the layout's
        // own images stay until the user taps.
        if (AppHelper.prefs.getString("gen", "").equals("male")) {
            maleView.setImageResource(R.drawable.s_male);
            femaleView.setImageResource(R.drawable.u_female);
        } else if (AppHelper.prefs.getString("gen", "").equals("female")) {
            maleView.setImageResource(R.drawable.u_male);
            femaleView.setImageResource(R.drawable.s_female);
        }

        maleView.setOnClickListener(view -> {
            maleView.setImageResource(R.drawable.s_male);
            femaleView.setImageResource(R.drawable.u_female);
            prefsEditor.putString("gen", "male");
            prefsEditor.apply();


        });

        femaleView.setOnClickListener(view -> {
            maleView.setImageResource(R.drawable.u_male);
            femaleView.setImageResource(R.drawable.s_female);
            prefsEditor.putString("gen", "female");
            prefsEditor.apply();


        });


        findViewById(R.id.continu).setOnClickListener(view -> {

            view.startAnimation(AnimationUtils.loadAnimation(Genderrr.this, R.anim.viewpush));
            // Because apply updates the in-memory preferences at once, a tap made just before
            // continue is already seen here.
            if (AppHelper.prefs.getString("gen", "").equals("")) {
                Toast.makeText(Genderrr.this, "Please select gender", Toast.LENGTH_SHORT).show();


            } else {
                // The dialog is shown before the post so it covers the screen for the whole 2000
                // ms wait.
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
                        Intent intent = new Intent(Genderrr.this, Agee.class);
                        // SINGLE_TOP reuses an Agee instance that is already on top of the task
                        // instead of stacking another.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        navigator.navigate(intent);
                    }
                }, 2000); // 2000 ms = 2 seconds


            }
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
