/*
 * Age selection screen that works like a three-way radio group of image views. On create it slides
 * the options in, then reads the stored "agee" value from the "MyPrefs" preferences. The matching
 * option shows its selected drawable and the other two show unselected drawables. Each tap swaps
 * the drawables and writes its own value under the same key, so the last tap wins. The continue
 * button reads that key back and opens SelectActivityy only once some option has been stored;
 * otherwise it shows a toast.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

import lib.common.app.helper.AppHelper;
import app.module.ads.core.support.helper.AdBannerLoader;

public class Agee extends AppCompatActivity {
    public ImageView age1View, age2View, age3View;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agee);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        new AdBannerLoader(this, adMobView).load();

        age1View = findViewById(R.id.age1);
        age2View = findViewById(R.id.age2);
        age3View = findViewById(R.id.age3);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        Animation bottomToTop = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        findViewById(R.id.countinuee).setAnimation(bottomToTop);

        // age1 and age3 each get their own animation object from createSlideInAnimation and enter
        // from the right; the middle option is handled differently below.
        age1View.startAnimation(createSlideInAnimation());
        // The middle option slides in from the left
        Animation leftSlideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        leftSlideAnimation.setDuration(900);
        leftSlideAnimation.setInterpolator(new AccelerateInterpolator());
        age2View.startAnimation(leftSlideAnimation);
        age3View.startAnimation(createSlideInAnimation());

        // initialize preferences and editor here
        AppHelper.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // One editor serves all three listeners below. Because apply updates the in-memory
        // preferences at once, the continue check sees a tap's value immediately.
        SharedPreferences.Editor prefsEditor = AppHelper.prefs.edit();

        // Restore previous selection
        switch (AppHelper.prefs.getString("agee", "")) {
            // An empty or unrecognised stored value matches no case, so the layout's own images
            // stay as they are.
            case "age1":
                age1View.setImageResource(R.drawable.s_age1);
                age2View.setImageResource(R.drawable.u_age2);
                age3View.setImageResource(R.drawable.u_age3);
                break;
            case "age2":
                age1View.setImageResource(R.drawable.u_age1);
                age2View.setImageResource(R.drawable.s_age2);
                age3View.setImageResource(R.drawable.u_age3);
                break;
            case "age3":
                age1View.setImageResource(R.drawable.u_age1);
                age2View.setImageResource(R.drawable.u_age2);
                age3View.setImageResource(R.drawable.s_age3);
                break;
        }

        // Selection listeners
        age1View.setOnClickListener(v -> {
            age1View.setImageResource(R.drawable.s_age1);
            age2View.setImageResource(R.drawable.u_age2);
            age3View.setImageResource(R.drawable.u_age3);
            prefsEditor.putString("agee", "age1");
            prefsEditor.apply();
        });

        age2View.setOnClickListener(v -> {
            age1View.setImageResource(R.drawable.u_age1);
            age2View.setImageResource(R.drawable.s_age2);
            age3View.setImageResource(R.drawable.u_age3);
            prefsEditor.putString("agee", "age2");
            prefsEditor.apply();
        });

        age3View.setOnClickListener(v -> {
            age1View.setImageResource(R.drawable.u_age1);
            age2View.setImageResource(R.drawable.u_age2);
            age3View.setImageResource(R.drawable.s_age3);
            prefsEditor.putString("agee", "age3");
            prefsEditor.apply();
        });

        findViewById(R.id.countinuee).setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
            // The check reads the stored preference rather than the views, so a choice saved on an
            // earlier visit also lets the user continue.
            if (AppHelper.prefs.getString("agee", "").equals("")) {
                Toast.makeText(this, "Please Select Age", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Agee.this, SelectActivityy.class);
                // SINGLE_TOP reuses a SelectActivityy instance that is already on top of the task
                // instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    // Helper method for consistent slide-in animation
    public final Animation createSlideInAnimation() {
        // Offsets are fractions of the parent's size: the view starts one full parent width to the
        // right (1.0) and ends at its laid-out place (0.0), with no vertical move.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        anim.setDuration(900);
        // The accelerate interpolator starts slowly and speeds up over the 900 ms, so the view
        // arrives at full speed.
        anim.setInterpolator(new AccelerateInterpolator());
        // A new instance is built on every call, so age1 and age3 do not share one animation
        // object.
        return anim;
    }
}
