/*
 * The home screen. It shows a banner, animated buttons, a one-time notice dialog, and a check for
 * network access on every resume. Start first requires camera and microphone permission: if either
 * is missing it asks for both, and it opens Genderrr only once both are granted. If the user has
 * blocked further prompts, it points to the app settings instead. Back does not close the screen
 * directly. It builds a full-screen exit dialog, starts loading a native ad for it, and schedules
 * a 15-minute task. The static populateNativeAd later fills that dialog from the static fields,
 * and onDestroy tears all of it down.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brivaro.hot.romantic.call.R;

import app.module.ads.core.support.callback.ExitTimeoutTask;
import app.module.ads.core.support.callback.NativeAdLoadListener;
import app.module.ads.core.support.callback.NoticeAcceptListener;
import app.module.ads.core.support.callback.RetryClickListener;
import app.module.ads.core.support.helper.AdBannerLoader;
import app.module.ads.core.support.helper.AdConfig;
import lib.common.app.helper.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class StartActivity extends AppCompatActivity {
    /**
     * These fields are static so that the static populateNativeAd can reach the current exit
     * dialog and ad. Each back press overwrites them, and onDestroy clears them.
     */
    public static Dialog exitDialog;
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;
    public static NativeAdLayout nativeAdContainer;
    public static LinearLayout nativeAdView;
    public SharedPreferences.Editor editor;
    /**
     * Created only while the notice has not been accepted, and null otherwise, which is why
     * onDestroy checks it before dismissing.
     */
    public Dialog noticeDialog;
    /**
     * Holds only the exit timeout task. Each back press clears it before posting a new one.
     */
    public Handler exitTimeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Every back press builds a new dialog and starts a new native ad load. Nothing reuses the
     * previous ones: the previous ad is destroyed and its 15-minute timeout dropped.
     */
    public void onBackPressed() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        exitTimeoutHandler.removeCallbacksAndMessages(null);
        // The fulldialog style and MATCH_PARENT size make the exit dialog cover the screen. Since
        // it is not cancelable, only its two buttons close it.
        exitDialog = new Dialog(this, R.style.fulldialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.dialog_exit_);
        exitDialog.setCanceledOnTouchOutside(false);
        // The placement id comes from AdConfig.column12, which SplashActivity filled from the
        // stored settings.
        nativeAd = new NativeAd(this, AdConfig.column12);
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        // 900000 ms is 15 × 60 × 1000, that is 15 minutes.
        exitTimeoutHandler.postDelayed(new ExitTimeoutTask(this), 900000);
        exitDialog.findViewById(R.id.noo).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // "No" only closes the dialog. The loaded ad stays in the static field until the
                // next back press or onDestroy.
                StartActivity.exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.yesss).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                StartActivity.exitDialog.dismiss();
                // Because onBackPressed never calls super, this button is the only way a back
                // press ends the activity.
                StartActivity.this.finish();
            }
        });
        // The dialog is shown right after the ad load starts, so the ad may be placed into a
        // dialog that is already on screen.
        exitDialog.show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_seven_hot);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.bounce);
        findViewById(R.id.relative).startAnimation(shake);

        RelativeLayout  bannerContainer = findViewById(R.id.adMobView11);
        new AdBannerLoader(this, bannerContainer).load();
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.start).setAnimation(bottomUp);
        findViewById(R.id.img_rate).setAnimation(bottomUp);
        findViewById(R.id.img_share).setAnimation(bottomUp);
        findViewById(R.id.privacy).setAnimation(bottomUp);
        findViewById(R.id.tt).setAnimation(bottomUp);
        AppHelper.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        this.editor = AppHelper.prefs.edit();

        // The notice is shown unless the preference is exactly "accept_Notice". A missing
        // preference reads as "" and counts as not accepted.
        if (!AppHelper.prefs.getString("NoticeDialog", "").equals("accept_Notice")) {
            this.noticeDialog = new Dialog(this, R.style.Transparent);
            this.noticeDialog.setContentView(R.layout.noticedailog);
            this.noticeDialog.findViewById(R.id.accept).setOnClickListener(new NoticeAcceptListener(this));
            // The isFinishing check keeps the dialog from being shown on an activity that is
            // already closing.
            if (!isFinishing()) {
                this.noticeDialog.show();
            }
        }
        findViewById(R.id.start).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                int cameraPermission = ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.CAMERA);
                // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0
                // only when both are granted. For example, camera granted (0) and microphone
                // denied (-1) gives -1, so both are requested.
                if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.RECORD_AUDIO) + cameraPermission != 0) {
                    // request camera and microphone access
                    StartActivity activity = StartActivity.this;
                    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                    // The request code 123 must match the one checked in
                    // onRequestPermissionsResult, or the result is ignored.
                    int permsRequestCode = 123;
                    for (int i = 0; i < 2; i++) {
                        if (TextUtils.isEmpty(perms[i])) {
                            throw new IllegalArgumentException("Permission request for permissions "
                                    + Arrays.toString(perms) + " must not contain null or empty values");
                        }
                    }
                    // From Android M on, the activity's own requestPermissions is called, after an
                    // optional request-code check. Below M, the request goes through
                    // ActivityCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                            activity.validateRequestPermissionsRequestCode(permsRequestCode);
                        }
                        activity.requestPermissions(perms, permsRequestCode);
                    } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                        ActivityCompat.requestPermissions(activity, perms, permsRequestCode);
                    }
                    // Genderrr is not opened here. The permission result decides whether it opens.
                    return;
                }
                Intent intent = new Intent(StartActivity.this, Genderrr.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                StartActivity.this.startActivity(intent);
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text ends with a store link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this Hot Live Video call app. Download and share with your friends: \n\n https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName());
                shareIntent.setType("text/plain");
                StartActivity.this.startActivity(Intent.createChooser(shareIntent, "Choose one"));
            }
        });
        findViewById(R.id.img_rate).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                // The market URI needs an app that handles it. Without one,
                // ActivityNotFoundException is caught and the web store page is opened instead.
                try {
                    StartActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StartActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    StartActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName())));
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                StartActivity.this.startActivity(new Intent(StartActivity.this, WebPrivacy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }




    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Both grantResults entries are read, which matches the two permissions requested
            // above. A sum of 0 means both were granted. An interrupted request gives empty arrays
            // and changes nothing.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] == 0) {
                Intent intent = new Intent(this, Genderrr.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (grantResults.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // shouldShowRequestPermissionRationale returns false for a permission the user has
                // told the system not to ask about again. Only when it is false for both
                // permissions does the dialog point to settings.
                if (!(shouldShowRequestPermissionRationale(permissions[0]) || shouldShowRequestPermissionRationale(permissions[1]))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Change Permissions in Settings");
                    builder.setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app");
                    // With cancelable set to false the dialog cannot be cancelled, so it stays until
                    // SETTINGS is tapped.
                    builder.setCancelable(false);
                    builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", StartActivity.this.getPackageName(), null));
                            // Returning from settings runs onResume, which only checks the
                            // network, so the user has to tap Start again for permissions to be
                            // checked.
                            StartActivity.this.startActivityForResult(intent, 1000);
                        }
                    });
                    builder.create().show();
                }
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // The timeout, the ad and the dialogs go with the screen, so no static field keeps it.
        exitTimeoutHandler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        exitDialog = null;
        nativeAd = null;
        nativeAdContainer = null;
        nativeAdView = null;
    }

    public void onResume() {
        super.onResume();
        // Each resume without a connection builds and shows a new dialog that cannot be cancelled.
        // Its Ok button is handled by RetryClickListener.
        if (!isNetworkConnected()) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_internet_seven_hot);
            dialog.setCancelable(false);
            dialog.show();
            dialog.findViewById(R.id.Ok).setOnClickListener(new RetryClickListener(this, dialog));
        }
    }

    /**
     * Reads the dialog from the static exitDialog field, so exitDialog must hold the dialog built
     * by onBackPressed. onDestroy sets it to null.
     */
    public static void populateNativeAd(NativeAd fbNativeAd2, Activity context) {
        // Unregistering first detaches the ad from any views it was registered with before it is
        // bound to the new ones.
        fbNativeAd2.unregisterView();
        nativeAdContainer = exitDialog.findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false uses the container's layout params without adding the
        // view. The addView call that follows does that once.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        LinearLayout articleContainer = exitDialog.findViewById(R.id.ad_choices_container);
        AdOptionsView fbAdOpts = new AdOptionsView(context, fbNativeAd2, nativeAdContainer);
        // Clearing the container first leaves exactly one AdOptionsView in it.
        articleContainer.removeAllViews();
        articleContainer.addView(fbAdOpts, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(fbNativeAd2.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd2.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(fbNativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd2.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd2.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The title and call-to-action button are the only views in the clickable list. The media
        // and icon views are passed to the SDK separately.
        fbNativeAd2.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public final boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as not
        // connected.
        NetworkInfo ni = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
