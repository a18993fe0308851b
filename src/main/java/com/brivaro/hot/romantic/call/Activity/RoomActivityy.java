/*
 * Shows four animated room tiles, and a tap on any of them leads to a call screen after a short
 * loading pause. Each tap plays a press animation and shows a loading dialog that cannot be
 * cancelled. It then posts a 2000 ms runnable on the main-thread handler. When the runnable fires,
 * it closes the dialog, reads AdConfig.column41 to pick ConnectingSevenHot or ConnectAcCallPrank,
 * and launches that screen through the ActivityNavigator built in onCreate. onDestroy drops any
 * runnable still pending and closes the dialog, so nothing fires after the screen is gone.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.FakeCall.ConnectAcCallPrank;
import com.brivaro.hot.romantic.call.R;
import com.brivaro.hot.romantic.call.live.ConnectingSevenHot;

import app.module.ads.core.support.helper.ActivityNavigator;
import app.module.ads.core.support.helper.AdConfig;
import lib.common.app.helper.AppHelper;

public class RoomActivityy extends AppCompatActivity {
    /**
     * One dialog, built once in onCreate, is shared by all four tiles. Each tap shows it and the
     * matching delayed runnable closes it.
     */
    public Dialog loadingDialog;
    /**
     * Bound to the main looper, so the delayed runnables run on the UI thread, where they may
     * touch the dialog and start activities. onDestroy clears this same handler.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    public ActivityNavigator navigator;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_activityy);

        navigator = new ActivityNavigator(this);
        // One Animation instance is attached to all four tiles, so they share its timing and slide
        // in together.
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.room1).setAnimation(bottomUp);
        findViewById(R.id.room2).setAnimation(bottomUp);
        findViewById(R.id.room3).setAnimation(bottomUp);
        findViewById(R.id.room4).setAnimation(bottomUp);


        AppHelper.initAds(this);

        this.loadingDialog = new Dialog(this);
        // The transparent window background leaves only the dialod_adss layout visible, without
        // the default dialog frame.
        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View loadingView = getLayoutInflater().inflate(R.layout.dialod_adss, null);
        this.loadingDialog.setContentView(R.layout.dialod_adss);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        this.loadingDialog.setContentView(loadingView);
        // Because the dialog cannot be cancelled by touch or back, only the delayed runnable
        // (or onDestroy) closes it. While it is up, it also blocks further taps on the tiles.
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setCancelable(false);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                RoomActivityy.this.onBackPressed();
            }
        });
        // The four tile listeners are identical apart from the view they sit on. A change to this
        // flow has to be made in all four, or the tiles will behave differently.
        findViewById(R.id.room1).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivityy.this, R.anim.viewpush));
                RoomActivityy.this.loadingDialog.show();
                // The 2000 ms delay is measured from the tap, and the loading dialog stays up for
                // that whole time.
                RoomActivityy.this.delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent;
                        // Dismiss is called only while the dialog is still showing.
                        if (RoomActivityy.this.loadingDialog.isShowing()) {
                            RoomActivityy.this.loadingDialog.dismiss();
                        }
                        // column41 is read when the runnable fires, not at tap time, and is
                        // compared as an exact string. "1" opens ConnectingSevenHot, and any other
                        // value, such as "0" or "01", opens ConnectAcCallPrank. column41 must be
                        // non-null here, because equals is called on it.
                        if (AdConfig.column41.equals("1")) {
                            intent = new Intent(RoomActivityy.this, ConnectingSevenHot.class);
                        } else {
                            intent = new Intent(RoomActivityy.this, ConnectAcCallPrank.class);
                        }
                        // The launch goes through navigator, which was created in onCreate with
                        // this activity, rather than through startActivity.
                        RoomActivityy.this.navigator.navigate(intent);
                    }
                }, 2000);
            }
        });
        // Same flow as room1: press animation, loading dialog, then after 2000 ms the column41
        // check and navigation.
        findViewById(R.id.room2).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivityy.this, R.anim.viewpush));
                RoomActivityy.this.loadingDialog.show();
                RoomActivityy.this.delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent;
                        if (RoomActivityy.this.loadingDialog.isShowing()) {
                            RoomActivityy.this.loadingDialog.dismiss();
                        }
                        if (AdConfig.column41.equals("1")) {
                            intent = new Intent(RoomActivityy.this, ConnectingSevenHot.class);
                        } else {
                            intent = new Intent(RoomActivityy.this, ConnectAcCallPrank.class);
                        }
                        RoomActivityy.this.navigator.navigate(intent);
                    }
                }, 2000);
            }
        });
        // Same flow as room1, for the third tile.
        findViewById(R.id.room3).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivityy.this, R.anim.viewpush));
                RoomActivityy.this.loadingDialog.show();
                RoomActivityy.this.delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent;
                        if (RoomActivityy.this.loadingDialog.isShowing()) {
                            RoomActivityy.this.loadingDialog.dismiss();
                        }
                        if (AdConfig.column41.equals("1")) {
                            intent = new Intent(RoomActivityy.this, ConnectingSevenHot.class);
                        } else {
                            intent = new Intent(RoomActivityy.this, ConnectAcCallPrank.class);
                        }
                        RoomActivityy.this.navigator.navigate(intent);
                    }
                }, 2000);
            }
        });
        // Same flow as room1, for the fourth tile.
        findViewById(R.id.room4).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivityy.this, R.anim.viewpush));
                RoomActivityy.this.loadingDialog.show();
                RoomActivityy.this.delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent;
                        if (RoomActivityy.this.loadingDialog.isShowing()) {
                            RoomActivityy.this.loadingDialog.dismiss();
                        }
                        if (AdConfig.column41.equals("1")) {
                            intent = new Intent(RoomActivityy.this, ConnectingSevenHot.class);
                        } else {
                            intent = new Intent(RoomActivityy.this, ConnectAcCallPrank.class);
                        }
                        RoomActivityy.this.navigator.navigate(intent);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending tap goes with the screen and its dialog is closed, so neither outlives it.
        this.delayHandler.removeCallbacksAndMessages(null);
        this.loadingDialog.dismiss();
    }
}
