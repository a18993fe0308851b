/*
 * Each test starts the settings replacement as the app's HTTP proxy and stops it afterwards. The
 * answer arrives from the network, so waitFor idles the main looper in real time until a condition
 * holds. That idle runs tasks already due without advancing the simulated clock, so the splash's 3
 * s hand-over stays pending until a test advances it explicitly. The cache tests then clear an
 * AdConfig field and call loadAdData again to prove the value comes from the adview row, not
 * memory.
 */
package com.brivaro.hot.romantic.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;



import com.brivaro.hot.romantic.call.Activity.PrivacyActivity;
import com.brivaro.hot.romantic.call.Activity.SplashActivity;
import com.brivaro.hot.romantic.call.Activity.StartActivity;

import adsettings.AdSettingsServer;
import app.module.ads.core.support.callback.AdRequestListener;
import app.module.ads.core.support.helper.AdConfig;
import app.module.ads.core.support.helper.AdDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 1: the launcher screen's ad settings, its hand-over after 3 s, and its back. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AdSettingsServer server;

    @Before
    public void pointAppAtSettingsReplacement() throws Exception {
        // AdConfig is static, so values left by earlier tests are cleared first; otherwise a wait
        // for "1" could pass at once.
        AdConfig.column12 = "";
        AdConfig.column41 = "";
        server = new AdSettingsServer(AdSettingsServer.SETTINGS);
        server.useAsHttpProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answeredSettingsAreStoredAndAppliedThenConsentScreenOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The replacement's answer sets column41 to "1"; waiting on that value marks the answer as
        // applied.
        waitFor(() -> "1".equals(AdConfig.column41));

        assertEquals("native-placement", AdConfig.column12);
        // Clearing the field and reloading proves the "1" comes from the adview row, not from the
        // earlier assignment.
        AdConfig.column41 = "";
        splash.loadAdData();
        assertEquals("the answer is cached in adview", "1", AdConfig.column41);

        // Nothing stored under "Privacy", so after 3 s of simulated time the splash hands over to
        // the consent screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerThatIsNoObjectKeepsCachedSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> "1".equals(AdConfig.column41));

        // Feeds an answer that is no JSON object straight to the listener; reloading afterwards
        // must still give the cached "1".
        new AdRequestListener(splash).onResponse("<html>busy</html>");
        AdConfig.column41 = "";
        splash.loadAdData();
        assertEquals("1", AdConfig.column41);
    }

    @Test
    public void loadingCachedSettingsClosesItsCursor() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<Cursor> queried = new ArrayList<>();
        // A fresh helper whose cursor factory records every cursor the splash opens through it.
        splash.dbHelper = new AdDatabaseHelper(splash);
        splash.dbHelper.setOpenParams(new SQLiteDatabase.OpenParams.Builder()
                .setCursorFactory((db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    queried.add(cursor);
                    return cursor;
                }).build());
        splash.loadAdData();
        // The query in loadAdData is the first cursor recorded, and it must be closed by the time
        // loadAdData returns.
        assertTrue(queried.get(0).isClosed());
    }

    @Test
    public void unknownPackageKeepsCachedSettingsAndStoredConsentOpensHome() throws Exception {
        // Restarts the replacement with settings only for some other package, so this app's
        // request gets nothing usable. The test then waits for AdErrorListener's warning.
        server.stop();
        Path otherSettings = Files.createTempFile("settings", ".json");
        Files.writeString(otherSettings, "{\"some.other.app\": {\"column41\": \"1\"}}");
        server = new AdSettingsServer(otherSettings);
        server.useAsHttpProxy();
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the cache with column41 = "0" before launch; try-with-resources closes the helper,
        // and its onCreate has already made the table.
        ContentValues cached = new ContentValues();
        cached.put("column41", "0");
        try (AdDatabaseHelper cache = new AdDatabaseHelper(context)) {
            cache.getWritableDatabase().insert("adview", null, cached);
        }
        // commit writes synchronously, so the stored consent is in place before the splash reads
        // it.
        context.getSharedPreferences("MyPrefs", 0).edit().putString("Privacy", "accept").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // "0" right after setup shows the cached row is applied at start, before any answer.
        assertEquals("0", AdConfig.column41);
        // Waits for the failed request's warning; the cached "0" must survive it.
        waitFor(() -> !ShadowLog.getLogsForTag("AdErrorListener").isEmpty());
        assertEquals("0", AdConfig.column41);

        // With consent stored, the hand-over after 3 s goes to the home screen instead of the
        // consent screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backExitsAndCancelsThePendingScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back on the splash kills the process. Since the kill is only recorded here, the 3 s idle
        // checks that the pending hand-over was also dropped.
        splash.onBackPressed();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Runs the main looper until the settings request has been answered. */
    private static void waitFor(BooleanSupplier answered) {
        // A 20 s real-time deadline bounds the wait. Each pass runs due main-looper tasks, such as
        // Volley's delivery, then yields so the network thread can progress.
        long deadline = System.currentTimeMillis() + 20000;
        while (!answered.getAsBoolean()) {
            assertTrue("no answer to the settings request", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
