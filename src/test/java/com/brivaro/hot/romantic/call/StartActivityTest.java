/*
 * Each test builds one StartActivity and keeps its controller to drive pause, resume and destroy.
 * The exit dialog and its native ad live in static StartActivity fields, so tests read them from
 * the class and check that teardown clears them. Permission results are fed straight to
 * onRequestPermissionsResult with request code 123. Timeouts and posted work run by advancing the
 * main looper's simulated clock, and each started screen is popped with getNextStartedActivity.
 */
package com.brivaro.hot.romantic.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.brivaro.hot.romantic.call.Activity.Agee;
import com.brivaro.hot.romantic.call.Activity.G_CatActivityy;
import com.brivaro.hot.romantic.call.Activity.Genderrr;
import com.brivaro.hot.romantic.call.Activity.SelectActivityy;
import com.brivaro.hot.romantic.call.Activity.StartActivity;
import com.brivaro.hot.romantic.call.Activity.WebPrivacy;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Jobs 3 to 10: the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The two permissions that the start button requires.
     */
    private static final String[] CAMERA_AND_MIC = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
    private final StartActivity home = controller.get();

    /**
     * Pops the next recorded start, so consecutive calls see consecutive starts.
     */
    private String nextScreen() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noticeShowsUntilAccepted() {
        // A first launch shows the notice. After accept, a new instance reads the stored
        // acceptance and never creates its dialog, leaving the field null.
        assertTrue(home.noticeDialog.isShowing());
        home.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(home.noticeDialog.isShowing());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(again.noticeDialog);
    }

    @Test
    public void startWithCameraAndMicGrantedOpensGender() {
        // With both permissions already granted, start opens the gender screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA_AND_MIC);
        home.findViewById(R.id.start).performClick();
        assertEquals(Genderrr.class.getName(), nextScreen());
    }

    @Test
    public void startWithoutPermissionsAsksAndGrantedOpensGender() {
        // Without permissions, start asks the system for them with request code 123.
        home.findViewById(R.id.start).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        // Empty result arrays, as from a cancelled request, start nothing.
        home.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Both granted: the gender screen opens from the result callback.
        home.onRequestPermissionsResult(123, CAMERA_AND_MIC,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Genderrr.class.getName(), nextScreen());
    }

    @Test
    public void refusedForGoodOffersSettingsOfThisApp() {
        // Camera denied: nothing starts, and a dialog offers the settings instead.
        home.onRequestPermissionsResult(123, CAMERA_AND_MIC,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(home).getNextStartedActivity());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper must run
        // before the listener's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // The app-details settings page for this package, opened for a result.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.getData());
    }

    @Test
    public void shareOffersAChooserWithTheStoreLink() {
        home.findViewById(R.id.img_share).performClick();
        // The chooser wraps the share intent in EXTRA_INTENT; its text ends with the store listing
        // address for this package.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        // Without activity checking, the store-app intent is accepted as started.
        home.findViewById(R.id.img_rate).performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here, starting an intent nobody resolves throws. Only the web address is
        // registered, so the store-app intent fails and the screen falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.img_rate).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyOpensThePrivacyPage() {
        home.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebPrivacy.class.getName(), intent.getComponent().getClassName());

        // The page is built with the recorded intent and must load the bundled privacy asset.
        WebPrivacy page = Robolectric.buildActivity(WebPrivacy.class, intent).setup().get();
        assertEquals("file:///android_asset/ppandtu.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.privacyweb)).getLastLoadedUrl());
    }

    @Test
    public void backShowsExitDialogWithNativeAdNoClosesItYesClosesHome() {
        // The idle lets the dialog and its native ad finish setting up before the views are
        // checked.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = StartActivity.exitDialog;
        assertTrue(exit.isShowing());
        ViewGroup placeholder = exit.findViewById(R.id.fl_adplaceholder);
        // The placeholder's first child is the static native ad view, and the ad choices container
        // holds an AdOptionsView.
        assertEquals(StartActivity.nativeAdView, placeholder.getChildAt(0));
        assertTrue(((ViewGroup) exit.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        // 4 is View.INVISIBLE: the call-to-action button is hidden.
        assertEquals(4, exit.findViewById(R.id.native_ad_call_to_action).getVisibility());

        // No closes the dialog and leaves home running.
        exit.findViewById(R.id.noo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // A second back opens a dialog again; yes closes it and finishes home.
        home.onBackPressed();
        StartActivity.exitDialog.findViewById(R.id.yesss).performClick();
        assertFalse(StartActivity.exitDialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitDialogClosesAfterFifteenMinutes() {
        home.onBackPressed();
        // At 14 minutes the dialog is still up, and the 15th minute closes it through
        // ExitTimeoutTask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(StartActivity.exitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(StartActivity.exitDialog.isShowing());
    }

    @Test
    public void laterBackDropsEarlierTimeoutAndLeavingClearsExitDialogAndAd() {
        // The first dialog, opened at 0 and closed with no, has a timeout due at 15 minutes. The
        // second, opened at 14, must still be up at 16. That holds only if opening a new dialog
        // removes the earlier timeout, because ExitTimeoutTask reads whichever dialog is current.
        home.onBackPressed();
        StartActivity.exitDialog.findViewById(R.id.noo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(StartActivity.exitDialog.isShowing());

        Dialog exit = StartActivity.exitDialog;
        // Destroy closes the dialog and nulls the static dialog and ad fields. The 15-minute idle
        // then passes only if the pending timeout was removed, since ExitTimeoutTask would
        // dereference the now-null dialog.
        controller.pause().stop().destroy();
        assertFalse(exit.isShowing());
        assertNull(StartActivity.exitDialog);
        assertNull(StartActivity.nativeAd);
        assertNull(StartActivity.nativeAdView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
    }

    @Test
    public void offlineOnResumeShowsDialogWhoseOkRetries() {
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // No active network; pausing and resuming repeats the check that onResume makes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());

        // Ok while still offline leaves the dialog up.
        offline.findViewById(R.id.Ok).performClick();
        assertTrue("still offline", offline.isShowing());

        // A connected Wi-Fi network; Ok now closes the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        offline.findViewById(R.id.Ok).performClick();
        assertFalse(offline.isShowing());
    }

    @Test
    public void bannerLandsInEachBannerScreen() {
        // Home and three more banner screens each put an AdView into the container adMobView11 as
        // its first child.
        for (android.app.Activity screen : new android.app.Activity[] {home,
                Robolectric.buildActivity(Agee.class).setup().get(),
                Robolectric.buildActivity(SelectActivityy.class).setup().get(),
                Robolectric.buildActivity(G_CatActivityy.class).setup().get()}) {
            ViewGroup banner = screen.findViewById(R.id.adMobView11);
            assertTrue(screen.getLocalClassName(), banner.getChildAt(0) instanceof AdView);
        }
    }
}
