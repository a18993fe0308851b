/*
 * Runs the real launch path rather than asserting anything. The launcher comes from the package
 * manager's launch intent, so the manifest decides which screen starts. The main looper is then
 * driven in real time so the network answer can arrive during the splash's 3 s. Finally it prints
 * the applied connect mode and the screen the splash hands over to.
 */
package com.brivaro.hot.romantic.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adsettings.AdSettingsServer;
import app.module.ads.core.support.helper.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here (README: mvn -q test -Dtest=LaunchApp): runs the
 * ad-settings replacement of stubs/ and points the app at it, launches the manifest's launcher
 * activity, lets its 3 s pass and prints the screen that comes up. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AdSettingsServer server = new AdSettingsServer(AdSettingsServer.SETTINGS);
        server.useAsHttpProxy();
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent makes the manifest, not this test, pick
        // the first screen.
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("launcher screen: " + launcher.getLocalClassName());
        // Thirty steps of 100 ms real sleep plus 100 ms simulated time. The settings answer from
        // the network can arrive while the splash's 3 s pass, whereas a single 3 s idle would run
        // the hand-over before any answer.
        for (int tenth = 0; tenth < 30; tenth++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Still "" if no answer was applied within those 3 s.
        System.out.println("ad settings answered: connect mode (column41) = \"" + AdConfig.column41 + "\"");
        // The splash's hand-over was only recorded, so it is built here to print its class.
        System.out.println("screen after 3 s: " + start(shadowOf(launcher).getNextStartedActivity()).getLocalClassName());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
