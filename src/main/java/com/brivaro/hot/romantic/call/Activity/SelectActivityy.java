/*
 * A menu screen with a banner ad and three animated tiles. Each tile opens its own screen at once:
 * GirrllsActivity, G_CatActivityy or RoomActivityy. The back button behaves like the system back
 * press. Unlike RoomActivityy, there is no loading dialog and no delay before a launch.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

import app.module.ads.core.support.helper.AdBannerLoader;

public class SelectActivityy extends AppCompatActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_activityy);
        RelativeLayout bannerContainer = findViewById(R.id.adMobView11);
        // The banner is loaded into the adMobView11 container as soon as the layout is set.
        new AdBannerLoader(this, bannerContainer).load();
        // One animation instance is shared by the three tiles, so they enter together. The ll
        // container gets its own bottom_to_top animation.
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.a1_random_call).setAnimation(bottomUp);
        findViewById(R.id.a2_livecall).setAnimation(bottomUp);
        findViewById(R.id.a3_hot_videocall).setAnimation(bottomUp);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        findViewById(R.id.ll).setAnimation(animation);

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                SelectActivityy.this.onBackPressed();
            }
        });
        findViewById(R.id.a1_random_call).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The press animation is started and the next screen is launched in the same
                // click, with no wait for the animation to finish.
                v.startAnimation(AnimationUtils.loadAnimation(SelectActivityy.this, R.anim.viewpush));
                Intent intent = new Intent(SelectActivityy.this, GirrllsActivity.class);
                SelectActivityy.this.startActivity(intent);
            }
        });
        findViewById(R.id.a2_livecall).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(SelectActivityy.this, R.anim.viewpush));
                Intent intent = new Intent(SelectActivityy.this, G_CatActivityy.class);
                SelectActivityy.this.startActivity(intent);
            }
        });
        findViewById(R.id.a3_hot_videocall).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(SelectActivityy.this, R.anim.viewpush));
                // This tile leads to the room list, which adds its own 2000 ms loading step before
                // any call screen.
                Intent intent = new Intent(SelectActivityy.this, RoomActivityy.class);
                SelectActivityy.this.startActivity(intent);
            }
        });
    }
}
