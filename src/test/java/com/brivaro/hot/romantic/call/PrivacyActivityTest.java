/*
 * Each test gets a freshly built consent screen from the field initializer, because JUnit creates
 * a new instance of the class per test method. Consent is read back from the "MyPrefs" file under
 * "Privacy", the same key SplashActivityTest sets to skip this screen. Back presses are checked
 * through ShadowProcess, which records a kill rather than ending the test's JVM.
 */
package com.brivaro.hot.romantic.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.widget.CheckBox;

import com.brivaro.hot.romantic.call.Activity.PrivacyActivity;
import com.brivaro.hot.romantic.call.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the consent screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private final PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

    @Test
    public void showsTermsAndAcceptWithBothBoxesStoresConsentAndOpensHome() {
        // The terms WebView loads the same bundled page as WebPrivacy.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(privacy.termsWebView).getLastLoadedUrl());
        ((CheckBox) privacy.findViewById(R.id.first_check)).setChecked(true);
        ((CheckBox) privacy.findViewById(R.id.second_check)).setChecked(true);
        privacy.findViewById(R.id.accept_button).performClick();

        // "accept" under "Privacy" is what lets a later launch skip this screen and open
        // StartActivity.
        assertEquals("accept", privacy.getSharedPreferences("MyPrefs", 0).getString("Privacy", ""));
        assertEquals(StartActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptWithABoxUntickedOnlyToasts() {
        ((CheckBox) privacy.findViewById(R.id.first_check)).setChecked(true);
        // Only one box is ticked: the toast appears, no screen starts, and nothing is stored (""
        // is the default read back).
        privacy.findViewById(R.id.accept_button).performClick();

        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertEquals("", privacy.getSharedPreferences("MyPrefs", 0).getString("Privacy", ""));
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        // The first back only warns, and the process is not killed yet.
        privacy.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // No clock moves between the presses, so the second falls within the two seconds: the
        // process is killed and the screen finishes.
        privacy.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(privacy.isFinishing());
    }
}
